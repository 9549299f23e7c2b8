// Stand-in for the TapTap SDK's region type (the SDK is served by no registry); the game runs in CN.
package com.taptap.sdk.initializer.api.model

enum class RegionType { CN }

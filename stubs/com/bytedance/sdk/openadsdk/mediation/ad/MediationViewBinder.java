// Stand-in for the GroMore mediation's view binder of a self-rendered ad (the ids of the app's layout; none read here).
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
}

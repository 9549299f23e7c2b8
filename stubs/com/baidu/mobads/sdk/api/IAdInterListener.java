// Plain stand-in for the Baidu Mobads SDK's internal ad delegate (no member is called here).
package com.baidu.mobads.sdk.api;

public interface IAdInterListener {
}

// Stand-in for the ToBid (WindMill) mediation's image of a native ad.
package com.windmill.sdk.natives;

public interface WMImage {
    String getImageUrl();
}

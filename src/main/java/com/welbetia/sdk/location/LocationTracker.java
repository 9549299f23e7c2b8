package com.welbetia.sdk.location;

/**
 * Where the last press on an ad view went down and came up, in view and screen coordinates.
 */
public class LocationTracker {
    private float rawDownX;
    private float rawDownY;
    private float rawUpX;
    private float rawUpY;
    private float downX;
    private float downY;
    private float upX;
    private float upY;

    public void setRawDownX(float rawDownX) {
        this.rawDownX = rawDownX;
    }

    public void setRawDownY(float rawDownY) {
        this.rawDownY = rawDownY;
    }

    public void setRawUpX(float rawUpX) {
        this.rawUpX = rawUpX;
    }

    public void setRawUpY(float rawUpY) {
        this.rawUpY = rawUpY;
    }

    public void setDownX(float downX) {
        this.downX = downX;
    }

    public void setDownY(float downY) {
        this.downY = downY;
    }

    public void setUpX(float upX) {
        this.upX = upX;
    }

    public void setUpY(float upY) {
        this.upY = upY;
    }
}

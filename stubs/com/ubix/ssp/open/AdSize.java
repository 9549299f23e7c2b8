// Plain stand-in for the UBiX SSP SDK's ad size.
package com.ubix.ssp.open;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

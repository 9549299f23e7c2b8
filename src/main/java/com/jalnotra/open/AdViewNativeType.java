package com.jalnotra.open;

/**
 * Plain int codes 1 to 4 rather than an enum, so no other int is rejected here.
 */
public class AdViewNativeType {


    public static final int NATIVE_TYPE_IMAGE = 1;
    public static final int NATIVE_VIDEO_DEV_RENDER = 2;
    public static final int NATIVE_VIDEO_SDK_RENDER = 3;
    public static final int NATIVE_TEMPLATE = 4;

}

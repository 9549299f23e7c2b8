package com.jalnotra.open;

import com.jalnotra.ad.AdBannerManager;
import com.jalnotra.ad.InstlManagerImpl;
import com.jalnotra.ad.NativeManagerImpl;
import com.jalnotra.ad.SpreadManagerImpl;
import com.jalnotra.ad.VideoManagerImpl;

/**
 * Static factory for each ad kind. Every call returns a new manager, so listeners and state are
 * never shared between two calls.
 */
public class AdManager {

    public AdManager() {
    }

    public static BannerManager createBannerAd() {
        return new AdBannerManager();
    }
    public static InstlManager createInstlAd() {
        return new InstlManagerImpl();
    }
    public static SpreadManager createSpreadAd() {
        return new SpreadManagerImpl();
    }
    public static VideoManager createVideoAd() {
        return new VideoManagerImpl();
    }
    public static NativeManager createNativeAd() {
        return new NativeManagerImpl();
    }

    public static final int DISPLAYMODE_DEFAULT = 0;
    public static final int DISPLAYMODE_POPUPWINDOWS = 1;
    public static final int DISPLAYMODE_DIALOG = 2;


    public static final int NOTIFY_COUNTER_NUM = 1;
    public static final int NOTIFY_COUNTER_TEXT = 2;
    /**
     * These are the distinct bits 1, 2 and 4, so a combination such as 1 | 4 = 5 can still be told
     * apart. needConfirmClicked stores any int unchecked.
     */
    public static final int CLICK_CONFIRM_WITHOUT_WIFI = 1;
    public static final int CLICK_CONFIRM_WITH_DOWNLOAD = 2;
    public static final int CLICK_CONFIRM_ALL_TIME = 4;

    /**
     * Status codes run from 1 to 6 with no overlap.
     */
    public static final int VIDEO_STATUS_START = 1;
    public static final int VIDEO_STATUS_MEDIUM = 2;
    public static final int VIDEO_STATUS_END = 3;
    public static final int VIDEO_STATUS_STOP = 4;
    public static final int VIDEO_STATUS_RESUME = 5;
    public static final int VIDEO_STATUS_ERROR = 6;

    public static final int BANNER_SMART = 5;


}

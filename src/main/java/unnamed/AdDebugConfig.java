/*
 * Holds process-wide debug switches as static flags that callers read through the static getters;
 * only the debug and show-data flags have setters, while the public fields can also be assigned
 * directly.
 */
package unnamed;

public final class AdDebugConfig {

    private AdDebugConfig() {
    }

    public static final void setDebug(boolean z) {
        isDebug = z;
    }

    public static final boolean isDebug() {
        return isDebug;
    }

    public static final void setShowData(boolean z) {
        isShowData = z;
    }

    public static final boolean isOutBid() {
        return isOutBid;
    }

    public static final boolean isShowData() {
        return isShowData;
    }

    public static final boolean isShowPrice() {
        return isShowPrice;
    }

    public static final boolean isTest() {
        return isTest;
    }

    public static boolean isDebug = false;
    /**
     * Private and never assigned anywhere else in this class, so isOutBid() returns true.
     */
    private static boolean isOutBid = true;
    private static boolean isShowData = false;
    public static boolean isShowPrice = false;
    public static boolean isTest = false;

    public static final AdDebugConfig INSTANCE = new AdDebugConfig();

}

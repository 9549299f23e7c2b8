// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api;

public final class AdBidLossInfo {
    public final int loseType;
    public final String winPrice;
    public String adnName;

    public AdBidLossInfo(int loseType, String winPrice) {
        this.loseType = loseType;
        this.winPrice = winPrice;
    }

    public void setAdnName(String adnName) { this.adnName = adnName; }

    public static final class AdLoseType {
        public static final Companion Companion = new Companion();

        public static final class Companion {
            public int getLowEcpm() { return 1; }

            public int getTimeout() { return 2; }
        }
    }

    public static final class AdLoseAdn {
        public static final Companion Companion = new Companion();

        public static final class Companion {
            public int getOTHER() { return 0; }
        }
    }
}

// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api;

public final class SYAdInitConfig {
    public String appId;
    public String appSecret;
    public boolean debug;
    public SYCustomController customController;

    public static final class Builder {
        private final SYAdInitConfig config = new SYAdInitConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }

        public Builder setAppSecret(String appSecret) { config.appSecret = appSecret; return this; }

        public Builder setDebug(boolean debug) { config.debug = debug; return this; }

        public Builder setCustomController(SYCustomController controller) { config.customController = controller; return this; }

        public SYAdInitConfig build() { return config; }
    }
}

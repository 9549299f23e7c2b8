// Plain stand-in for the AdVista SDK's load request.
package com.jiaads.advista.sdk;

public class AdLoadParams {
    public String sposId;

    public static class Builder {
        private final AdLoadParams params = new AdLoadParams();

        public Builder setSposId(String sposId) {
            params.sposId = sposId;
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            return this;
        }

        public Builder setMute(boolean mute) {
            return this;
        }

        public Builder setShakeButton(boolean shake) {
            return this;
        }

        public Builder setLoadTimeOut(int millis) {
            return this;
        }

        public AdLoadParams build() {
            return params;
        }
    }
}

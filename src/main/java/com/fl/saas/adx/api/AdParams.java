package com.fl.saas.adx.api;

/** A native request: the key and the express width (0 = not set). */
public class AdParams {
    private final String key;
    private final int expressWidth;

    private AdParams(Builder b) {
        key = b.key;
        expressWidth = b.expressWidth;
    }

    public String getKey() {
        return key;
    }

    public int getExpressWidth() {
        return expressWidth;
    }

    public static class Builder {
        private final String key;
        private int expressWidth;

        public Builder(String key) {
            this.key = key;
        }

        public Builder setExpressWidth(int expressWidth) {
            this.expressWidth = expressWidth;
            return this;
        }

        /** The form the custom adapters call, with the mediation's float size. */
        public Builder setExpressWidth(float expressWidth) {
            return setExpressWidth((int) expressWidth);
        }

        /** The express height; the stand-in's plain ad takes its container's height anyway. */
        public Builder setExpressHeight(float expressHeight) {
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}

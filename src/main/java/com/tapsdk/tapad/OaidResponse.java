package com.tapsdk.tapad;

/**
 * The outcome of an OAID (device advertising id) request: a result code (0 = got one) and whether the
 * OAID SDK is supported and initialized.
 */
public final class OaidResponse {
    public final int code;
    public final boolean supported;
    public final boolean initialized;

    public OaidResponse(OaidResponseBuilder builder) {
        this.code = builder.code;
        this.supported = builder.supported;
        this.initialized = builder.initialized;
    }

    public static final class OaidResponseBuilder {
        public int code;
        public boolean supported;
        public boolean initialized;

        public OaidResponseBuilder markSupported() {
            supported = true;
            return this;
        }

        public OaidResponseBuilder markInitialized() {
            initialized = true;
            return this;
        }

        public OaidResponse build() {
            return new OaidResponse(this);
        }
    }
}

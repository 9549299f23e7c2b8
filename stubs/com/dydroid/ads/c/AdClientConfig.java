// Plain stand-in for the Dydroid ad SDK's client settings (the caller sets none).
package com.dydroid.ads.c;

public class AdClientConfig {

    public static class Builder {
        public AdClientConfig build() {
            return new AdClientConfig();
        }
    }
}

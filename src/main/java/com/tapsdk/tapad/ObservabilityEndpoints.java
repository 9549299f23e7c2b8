package com.tapsdk.tapad;

/** Stand-in address of the network's observability server: this machine. */
public final class ObservabilityEndpoints {
    public static final String defaultUrl = "http://127.0.0.1/tapad/observability";
}

package com.milavex.sdk.api;

/**
 * The SDK's settings; customController decides which device data it may read.
 */
public class MilaVexSdkConfig {
    public CustomController customController;
}

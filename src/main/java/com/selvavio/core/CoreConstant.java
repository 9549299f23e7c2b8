package com.selvavio.core;

/**
 * Values that init takes from the config answer, plus the secret that the config is encrypted with.
 */
public class CoreConstant {
    /** Key of the config request and answer encryption (AES, see sa.util.AesCrypto). */
    public static String APP_SECRET = "";
    public static int MEDIA_ID;
    public static String APP_ID = "";
    /** Bidding timeout in milliseconds; 0 means no timeout. */
    public static int TIMEOUT;
}

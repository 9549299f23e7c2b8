package com.tapsdk.tapad;

/** Stand-in addresses of the TapAd ad server: this machine (the network's own hosts are not called). */
public final class ApiConfig {
    public static final String mainApiUrl = "http://127.0.0.1/tapad/";
    public static final String baseUrl = mainApiUrl;
    public static final String[] whiteListHosts = {"127.0.0.1"};
    public static final String webHost = "http://127.0.0.1/tapad-web";
    public static final String GOOGLE_EXIT_PATH = "google_exit";

    public static String buildUrl(String host, String path) {
        return host + path;
    }
}

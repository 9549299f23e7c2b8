package com.talnobex;

/**
 * The user agent that monitoring requests carry: the system's HTTP agent.
 */
final class UserAgents {
    private UserAgents() {
    }

    static String get() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }
}

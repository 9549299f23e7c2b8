package com.talnobex;

/**
 * The monitor's log level, shared by every config.
 */
final class Settings {
    private static int logLevel;

    private Settings() {
    }

    static int getLogLevel() {
        return logLevel;
    }

    static void setLogLevel(int level) {
        logLevel = level;
    }
}

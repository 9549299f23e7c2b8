package com.fl.saas;

// Stand-in for the FunLink statistics service: no FunLink server is reachable, so a report of an image fetch is only logged.

import com.fl.saas.adx.util.LogcatUtil;

public class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void report(String url, int type) {
        LogcatUtil.d("flsdk-StatsReporter", "image fetch, type " + type + ": " + url);
    }
}

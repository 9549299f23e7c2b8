package com.selvavio.feedback;

import com.google.gson.Gson;
import com.selvavio.core.bean.ConfigBean;

/**
 * Reads the SDK config (app settings and slot settings) from its JSON; the keys are ConfigBean's
 * field names.
 */
public final class ConfigParser {
    public static ConfigBean parse(String json) {
        return new Gson().fromJson(json, ConfigBean.class);
    }
}

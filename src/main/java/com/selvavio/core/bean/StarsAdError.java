package com.selvavio.core.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * An SDK error: a code, its message and, where one was caught, the exception behind it.
 */
public class StarsAdError {
    /** Messages for the codes that the SDK raises by code alone (parseErr(code)). */
    private static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("9900", "SDK初始化失败");
        MESSAGES.put("9901", "initAD failed");
        MESSAGES.put("9902", "广告加载异常");
        MESSAGES.put("9903", "广告展示异常");
        MESSAGES.put("9904", "广告渲染失败");
        MESSAGES.put("9905", "无可用广告源");
        MESSAGES.put("9906", "广告源选择异常");
        MESSAGES.put("9907", "广告位ID错误");
        MESSAGES.put("9913", "当前activity已被销毁");
        MESSAGES.put("9915", "广告展示失败");
        MESSAGES.put("9917", "广告源初始化失败");
        MESSAGES.put("9998", "SDK请求超时");
        MESSAGES.put("9999", "SDK无广告返回");
    }

    public String code;
    public String msg;
    public Throwable exception;

    public StarsAdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** A numeric code, as the ad server sends it. */
    public StarsAdError(int code, String msg) {
        this(String.valueOf(code), msg);
    }

    public static StarsAdError parseErr(String code) {
        String msg = MESSAGES.get(code);
        return new StarsAdError(code, msg == null ? "" : msg);
    }

    public static StarsAdError parseErr(String code, String msg) {
        return new StarsAdError(code, msg);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Throwable getException() {
        return exception;
    }
}

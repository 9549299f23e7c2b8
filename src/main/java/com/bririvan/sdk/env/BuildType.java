/*
 * Lists the build environments, each with a numeric code and a display label, and finds one from
 * its code.
 */
package com.bririvan.sdk.env;

public enum BuildType {
    RELEASE(0, "正式"),
    DEBUG(1, "测试"),
    PRE_RELEASE(2, "预发布");

    public final int code;
    public final String label;

    BuildType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Any unknown code maps to RELEASE: fromCode(5) and fromCode(-1) both return RELEASE, and only
     * 1 and 2 give other values.
     */
    public static BuildType fromCode(int code) {
        switch (code) {
            case 1:
                return DEBUG;
            case 2:
                return PRE_RELEASE;
            case 0:
            default:
                return RELEASE;
        }
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}

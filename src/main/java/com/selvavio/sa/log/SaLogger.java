/*
 * Static helpers that write warning-level lines through Timber and decide on each call whether the
 * line also goes to file. The file switch comes from the shared logConfig debug flag; for tagged
 * calls, tagSwitches is checked first. Both static fields are read on every call and are never
 * assigned in this class.
 */
package com.selvavio.sa.log;

import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;

import java.util.LinkedHashMap;

public abstract class SaLogger {

    public static ConfigBean.LogConfig logConfig;
    public static LinkedHashMap tagSwitches;// 单个 Tag 的开关状态(可选, 配置了则优先级高于总开关)

    public static void warn(String msg, Object... args) {
        // With no logConfig the file flag is false.
        Timber.isWriteFile(logConfig != null && logConfig.isDebugLog()).w(msg, args);
    }

    public static void logError(StarsAdError e, String msg) {
        if (e != null) {
            // When the error carries an exception, it is passed to Timber so its stack trace is
            // logged along with the code and message.
            if (e.getException() != null) {
                Timber.isWriteFile(logConfig != null && logConfig.isDebugLog()).w(e.getException(), msg + ", code:" + e.getCode() + ",message:" + e.getMsg());
            } else {
                Timber.isWriteFile(logConfig != null && logConfig.isDebugLog()).w(msg + ", code:" + e.getCode() + ",message:" + e.getMsg());
            }
        } else {
            // A null error logs only the message.
            Timber.isWriteFile(logConfig != null && logConfig.isDebugLog()).w(msg);
        }
    }

    public static void logErrorWithTag(String tag, StarsAdError e, String msg) {
        // e is dereferenced directly, so unlike logError it must not be null.
        if (e.getException() != null) {
            Timber.isWriteFile(isTagEnabled(tag)).w(e.getException(), msg + ", code:" + e.getCode() + ",message:" + e.getMsg());
        } else {
            Timber.isWriteFile(isTagEnabled(tag)).w(msg + ", code:" + e.getCode() + ",message:" + e.getMsg());
        }
    }

    public static boolean isTagEnabled(String tag) {
        Boolean enabled = null;
        if (tagSwitches != null) {
            // A tag entry takes priority over the global flag. With tagSwitches {"net": false} and
            // debug logging on, "net" gives false and an unlisted tag gives true.
            enabled = (Boolean) tagSwitches.get(tag);
        }
        if (enabled == null) {
            enabled = logConfig != null && logConfig.isDebugLog();
        }
        return enabled;
    }

}

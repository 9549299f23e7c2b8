package com.selvavio.open.logging;

import com.selvavio.core.bean.ConfigBean;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.logging.Timber;
import com.selvavio.core.logging.TimberImpl;

import java.util.LinkedHashMap;

public class StarsLog {
    /**
     * Both fields stay null until init runs, so every overload that reads them needs init first.
     * The v, e and hiddenInPrint calls do not read them.
     */
    private static LinkedHashMap<Long, Boolean> slotLogConfigMap;
    private static ConfigBean.LogConfig logConfig;

    /**
     * Keeps the given references, so later changes to the map are seen by the slot overloads.
     */
    public static void init(LinkedHashMap<Long, Boolean> slotLogConfigMapParam, ConfigBean.LogConfig logConfigParam) {
        slotLogConfigMap = slotLogConfigMapParam;
        logConfig = logConfigParam;
    }

    /**
     * A slot id missing from the map gives false, so unknown slots use the non-writing path.
     */
    private static boolean getSlotDebugLog(long slotId) {
        Boolean debugLog = slotLogConfigMap.get(slotId);
        return debugLog == null ? false : debugLog;
    }

    public static TimberImpl hiddenInPrint() {
        return Timber.hiddenInPrint();
    }

    /**
     * Log a verbose message with optional format args.
     */
    public static void v(String message, Object... args) {
        // Goes straight to Timber without isWriteFile, so it ignores both the global flag and the
        // slot flags.
        Timber.v(message, args);
    }

    /**
     * Log a debug message with optional format args.
     */
    public static void d(String message, Object... args) {

        // Passes the global debug flag from logConfig to isWriteFile before logging.
        Timber.isWriteFile(logConfig.isDebugLog()).d(message, args);

    }

    /**
     * Log a debug message with optional format args.
     */
    public static void d(long slotId, String message, Object... args) {
        // Passes this slot's own flag instead of the global one.
        Timber.isWriteFile(getSlotDebugLog(slotId)).d(message, args);
    }


    /**
     * Log an info message with optional format args.
     */
    public static void i(String message, Object... args) {

        Timber.isWriteFile(logConfig.isDebugLog()).i(message, args);
    }

    /**
     * Log an info message with optional format args.
     */
    public static void i(long slotId, String message, Object... args) {
        Timber.isWriteFile(getSlotDebugLog(slotId)).i(message, args);
    }

    public static void w(String message, Object... args) {

        Timber.isWriteFile(logConfig.isDebugLog()).w(message, args);

    }

    public static void w(long slotId, String message, Object... args) {
        Timber.isWriteFile(getSlotDebugLog(slotId)).w(message, args);
    }

    /**
     * Log an error message with optional format args.
     */
    public static void e(String message, Object... args) {
        // Error logging skips isWriteFile, so it does not depend on the debug flags.
        Timber.e(message, args);
    }

    /**
     * Log an error exception and a message with optional format args.
     */
    public static void e(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /**
     * Log an error with just an exception.
     */
    public static void e(Throwable t) {
        Timber.e(t);
    }

    /**
     * Log an error message with the ad error's code and message.
     */
    public static void e(StarsAdError starsAdError, String message) {
        // A null error logs only the message. Otherwise the text ends with the error's code and
        // message, for example "load, code:3,message:timeout".
        if (starsAdError != null) {
            // Passes the carried exception as the throwable so its stack trace is logged with the
            // text.
            if (starsAdError.getException() != null) {
                Timber.e(starsAdError.getException(), message + ", code:" + starsAdError.getCode() + ",message:" + starsAdError.getMsg());
            } else {
                Timber.e(message + ", code:" + starsAdError.getCode() + ",message:" + starsAdError.getMsg());
            }
        } else {
            Timber.e(message);
        }

    }


    /**
     * Log a verbose exception and a message with optional format args.
     */
    public static void v(Throwable t, String message, Object... args) {
        Timber.v(t, message, args);
    }


    /**
     * Log a verbose exception.
     */
    public static void v(Throwable t) {
        Timber.v(t);
    }

    /**
     * Log a debug exception and a message with optional format args.
     */
    public static void d(Throwable t, String message, Object... args) {

        Timber.isWriteFile(logConfig.isDebugLog()).d(t, message, args);

    }

    public static void w(Throwable t) {
        Timber.isWriteFile(logConfig.isDebugLog()).w(t);
    }

    public static void w(Throwable t, String message, Object... args) {
        Timber.isWriteFile(logConfig.isDebugLog()).w(t, message, args);
    }

    public static void w(long slotId, Throwable t) {
        Timber.isWriteFile(getSlotDebugLog(slotId)).w(t);
    }

    public static void w(long slotId, Throwable t, String message, Object... args) {
        Timber.isWriteFile(getSlotDebugLog(slotId)).w(t, message, args);
    }

    /**
     * Same layout as the StarsAdError form of e, but at warn level and gated by the global debug
     * flag.
     */
    public static void w(StarsAdError starsAdError, String message) {
        if (starsAdError != null) {
            if (starsAdError.getException() != null) {
                Timber.isWriteFile(logConfig.isDebugLog()).w(starsAdError.getException(), message + ", code:" + starsAdError.getCode() + ",message:" + starsAdError.getMsg());
            } else {
                Timber.isWriteFile(logConfig.isDebugLog()).w(message + ", code:" + starsAdError.getCode() + ",message:" + starsAdError.getMsg());
            }
        } else {
            Timber.isWriteFile(logConfig.isDebugLog()).w(message);
        }
    }


    /**
     * Same as the warn form above, but gated by this slot's flag.
     */
    public static void w(long slotId, StarsAdError starsAdError, String message) {
        if (starsAdError != null) {
            if (starsAdError.getException() != null) {
                Timber.isWriteFile(getSlotDebugLog(slotId)).w(starsAdError.getException(), message + ", code:" + starsAdError.getCode() + ",message:" + starsAdError.getMsg());
            } else {
                Timber.isWriteFile(getSlotDebugLog(slotId)).w(message + ", code:" + starsAdError.getCode() + ",message:" + starsAdError.getMsg());
            }
        } else {
            Timber.isWriteFile(getSlotDebugLog(slotId)).w(message);
        }

    }

    /**
     * Log a debug exception and a message with optional format args.
     */
    public static void d(long slotId, Throwable t, String message, Object... args) {
        Timber.isWriteFile(getSlotDebugLog(slotId)).d(t, message, args);
    }


    /**
     * Log a debug exception.
     */
    public static void d(Throwable t) {
        Timber.isWriteFile(logConfig.isDebugLog()).d(t);
    }

    /**
     * Log a debug exception.
     */
    public static void d(long slotId, Throwable t) {
        Timber.isWriteFile(getSlotDebugLog(slotId)).d(t);
    }

    /**
     * Log an info exception and a message with optional format args.
     */
    public static void i(Throwable t, String message, Object... args) {
        Timber.isWriteFile(logConfig.isDebugLog()).i(t, message, args);
    }

    /**
     * Log an info exception and a message with optional format args.
     */
    public static void i(long slotId, Throwable t, String message, Object... args) {
        Timber.isWriteFile(getSlotDebugLog(slotId)).i(t, message, args);
    }

    /**
     * Log an info exception.
     */
    public static void i(Throwable t) {
        Timber.isWriteFile(logConfig.isDebugLog()).i(t);
    }

    /**
     * Log an info exception.
     */
    public static void i(long slotId, Throwable t) {
        Timber.isWriteFile(getSlotDebugLog(slotId)).i(t);
    }

}

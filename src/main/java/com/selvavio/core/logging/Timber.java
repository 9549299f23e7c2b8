/*
 * Static front for logging: each method fetches the shared instance through
 * TimberImpl.getInstance() and forwards the call unchanged. Every error-level overload first calls
 * isWrite(true), which the existing comments describe as also writing the entry to file; warn and
 * the other levels never set it. The tag, hiddenInPrint and isWriteFile methods return the
 * instance, so a caller can chain a log call on it. The StarsAdError overloads fold the error's
 * code and message into the text.
 */
package com.selvavio.core.logging;

import com.selvavio.core.StarsCoreSdk;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.stu.log.DebugLogTree;
import com.selvavio.stu.log.LogTree;

public class Timber {

    public static final String TAG = "Timber";
    public static final String CRASH = "crash";
    /**
     * The tag that hiddenInPrint applies.
     */
    public static final String ONLY_US = "only_us";
    public static final String RUNTIME = "runtime";

    /**
     * 日志按照 debug 级别打印
     */
    public static void d(String message, Object... args) {
        TimberImpl.getInstance().d(message, args);
    }

    /**
     * 日志按照 E 级别打印，并写入文件
     */
    public static void e(String message, Object... args) {
        // isWrite(true) is set on the shared instance before e is called, so file writing is tied
        // to the error level here rather than left to the caller.
        TimberImpl.getInstance().isWrite(true).e(message, args);
    }

    /**
     * 设置tag ： only_us
     */
    public static TimberImpl hiddenInPrint() {
        // Returns the tagged instance so a log call can be chained on it.
        return TimberImpl.getInstance().tag(ONLY_US);
    }

    /**
     * 日志按照 i 级别打印
     */
    public static void i(String message, Object... args) {
        TimberImpl.getInstance().i(message, args);
    }

    /**
     * 设置是否将写入文件
     *
     * @param isWriteFile 是否将写入文件
     */
    public static TimberImpl isWriteFile(boolean isWriteFile) {
        return TimberImpl.getInstance().isWrite(isWriteFile);
    }

    /**
     * 日志按照priority 级别打印
     */
    public static void log(int priority, String message, Object... args) {
        TimberImpl.getInstance().log(priority, message, args);
    }

    /**
     * 添加一个日志树
     */
    public static void plant(LogTree tree) {
        TimberImpl.getInstance().plant(tree);
    }


    /**
     * tag可以筛选打印出来的日志
     */
    public static TimberImpl tag(String tag) {
        return TimberImpl.getInstance().tag(tag);
    }

    public static void uprootAll() {
        TimberImpl.getInstance().uprootAll();
    }

    /**
     * 日志按照verbose 级别打印
     */
    public static void v(String message, Object... args) {
        TimberImpl.getInstance().v(message, args);
    }

    /**
     * 日志按照warn 级别打印
     */
    public static void w(String message, Object... args) {
        TimberImpl.getInstance().w(message, args);
    }


    /**
     * 日志按照What a Terrible Failure 级别打印
     */
    public static void wtf(String message, Object... args) {
        TimberImpl.getInstance().wtf(message, args);
    }

    /**
     * 日志按照 debug 级别打印
     */
    public static void d(Throwable t, String message, Object... args) {
        TimberImpl.getInstance().d(t, message, args);
    }

    /**
     * 日志按照 E 级别打印，并写入文件
     */
    public static void e(StarsAdError error, String message) {
        // Builds "message, code:<code>,message:<msg>", attaching the error's exception when there
        // is one. For example, "load failed" with code 3 and msg "timeout" logs "load failed,
        // code:3,message:timeout". A null error logs the message alone.
        if (error != null) {
            if (error.getException() != null) {
                TimberImpl.getInstance().isWrite(true).e(error.getException(), message + ", code:" + error.getCode() + ",message:" + error.getMsg());
            } else {
                TimberImpl.getInstance().isWrite(true).e(message + ", code:" + error.getCode() + ",message:" + error.getMsg());
            }
        } else {
            TimberImpl.getInstance().isWrite(true).e(message);
        }
    }

    /**
     * 日志按照 i 级别打印
     */
    public static void i(Throwable t, String message, Object... args) {
        TimberImpl.getInstance().i(t, message, args);
    }

    /**
     * 日志按照priority 级别打印
     */
    public static void log(int priority, Throwable t, String message, Object... args) {
        TimberImpl.getInstance().log(priority, t, message, args);
    }

    /**
     * 添加多个日志树，调试模式下另外添加调试日志树
     */
    public static void plant(LogTree... trees) {
        TimberImpl.getInstance().plant(trees);
        // The debug tree is planted after the given trees, and only when the SDK reports debug
        // mode, with a new DebugLogTree on each call. A call with a single tree resolves to
        // plant(LogTree) and never adds one.
        if (StarsCoreSdk.getInstance().isDebug())
            plant(new DebugLogTree());
    }

    /**
     * 日志按照verbose 级别打印
     */
    public static void v(Throwable t, String message, Object... args) {
        TimberImpl.getInstance().v(t, message, args);
    }

    /**
     * 日志按照warn 级别打印
     */
    public static void w(StarsAdError error, String message) {
        // Same message format as e(StarsAdError, String), but without isWrite(true).
        if (error != null) {
            if (error.getException() != null) {
                TimberImpl.getInstance().w(error.getException(), message + ", code:" + error.getCode() + ",message:" + error.getMsg());
            } else {
                TimberImpl.getInstance().w(message + ", code:" + error.getCode() + ",message:" + error.getMsg());
            }
        } else {
            TimberImpl.getInstance().w(message);
        }
    }

    /**
     * 日志按照What a Terrible Failure 级别打印
     */
    public static void wtf(Throwable t, String message, Object... args) {
        TimberImpl.getInstance().wtf(t, message, args);
    }

    public static void d(Throwable t) {
        TimberImpl.getInstance().d(t);
    }

    public static void i(Throwable t) {
        TimberImpl.getInstance().i(t);
    }

    public static void log(int priority, Throwable t) {
        TimberImpl.getInstance().log(priority, t);
    }

    public static void v(Throwable t) {
        TimberImpl.getInstance().v(t);
    }

    public static void wtf(Throwable t) {
        TimberImpl.getInstance().wtf(t);
    }

    /**
     * 日志按照 E 级别打印，并写入文件
     */
    public static void e(Throwable t, String message, Object... args) {
        TimberImpl.getInstance().isWrite(true).e(t, message, args);
    }

    /**
     * 日志按照warn 级别打印
     */
    public static void w(Throwable t, String message, Object... args) {
        TimberImpl.getInstance().w(t, message, args);
    }

    /**
     * Even with only a Throwable, the error level still sets isWrite(true) first.
     */
    public static void e(Throwable t) {
        TimberImpl.getInstance().isWrite(true).e(t);
    }

    public static void w(Throwable t) {
        TimberImpl.getInstance().w(t);
    }
}

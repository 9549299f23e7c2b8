package com.selvavio.core.logging;

import android.util.Log;

import com.selvavio.stu.log.LogTree;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hands each log call to every planted tree. tag and isWrite set the tag and the write-to-file flag
 * for the calls that follow.
 */
public class TimberImpl {
    private final List<LogTree> forest = new ArrayList<>();
    private String tag = Timber.TAG;
    private boolean writeFile;

    public static TimberImpl getInstance() {
        return TimberHolder.timber;
    }

    public TimberImpl tag(String tag) {
        this.tag = tag;
        return this;
    }

    public TimberImpl isWrite(boolean writeFile) {
        this.writeFile = writeFile;
        return this;
    }

    public boolean isWriteFile() {
        return writeFile;
    }

    public synchronized void plant(LogTree tree) {
        forest.add(tree);
    }

    public synchronized void plant(LogTree... trees) {
        forest.addAll(Arrays.asList(trees));
    }

    public synchronized void uprootAll() {
        forest.clear();
    }

    public void v(String message, Object... args) { log(Log.VERBOSE, null, message, args); }

    public void v(Throwable t, String message, Object... args) { log(Log.VERBOSE, t, message, args); }

    public void v(Throwable t) { log(Log.VERBOSE, t, null); }

    public void d(String message, Object... args) { log(Log.DEBUG, null, message, args); }

    public void d(Throwable t, String message, Object... args) { log(Log.DEBUG, t, message, args); }

    public void d(Throwable t) { log(Log.DEBUG, t, null); }

    public void i(String message, Object... args) { log(Log.INFO, null, message, args); }

    public void i(Throwable t, String message, Object... args) { log(Log.INFO, t, message, args); }

    public void i(Throwable t) { log(Log.INFO, t, null); }

    public void w(String message, Object... args) { log(Log.WARN, null, message, args); }

    public void w(Throwable t, String message, Object... args) { log(Log.WARN, t, message, args); }

    public void w(Throwable t) { log(Log.WARN, t, null); }

    public void e(String message, Object... args) { log(Log.ERROR, null, message, args); }

    public void e(Throwable t, String message, Object... args) { log(Log.ERROR, t, message, args); }

    public void e(Throwable t) { log(Log.ERROR, t, null); }

    public void wtf(String message, Object... args) { log(Log.ASSERT, null, message, args); }

    public void wtf(Throwable t, String message, Object... args) { log(Log.ASSERT, t, message, args); }

    public void wtf(Throwable t) { log(Log.ASSERT, t, null); }

    public void log(int priority, String message, Object... args) { log(priority, null, message, args); }

    public void log(int priority, Throwable t) { log(priority, t, null); }

    public synchronized void log(int priority, Throwable t, String message, Object... args) {
        if (forest.isEmpty()) return;
        String text = message == null ? "" : (args != null && args.length > 0 ? String.format(message, args) : message);
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            text = text.isEmpty() ? sw.toString() : text + "\n" + sw;
        }
        for (LogTree tree : forest) {
            tree.log(priority, tag, text, t);
        }
    }
}

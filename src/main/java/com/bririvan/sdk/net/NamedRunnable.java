/*
 * Runs execute with the current thread renamed to the task name, which is formatted once at
 * construction. The previous name is restored in a finally block, even when execute throws.
 */
package com.bririvan.sdk.net;

/**
 * 运行时替换线程名称，运行后恢复旧名称
 */
public abstract class NamedRunnable implements Runnable {

    public final String taskName;

    public NamedRunnable(String format, Object... args) {
        this.taskName = ByteStringUtil.format(format, args);
    }

    public abstract void execute();

    @Override
    public final void run() {
        String threadName = Thread.currentThread().getName();
        Thread.currentThread().setName(taskName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(threadName);
        }
    }
}

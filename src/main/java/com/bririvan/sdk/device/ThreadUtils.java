package com.bririvan.sdk.device;

/**
 * 后台线程
 */
public class ThreadUtils {

    /** 在以 name 命名的新线程上执行 */
    public static void runAsync(Runnable task, String name) {
        new Thread(task, name).start();
    }
}

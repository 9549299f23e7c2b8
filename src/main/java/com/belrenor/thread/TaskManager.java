package com.belrenor.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the module's background tasks; the type names the kind of task. */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task, int type) {
        executor.execute(task);
    }
}

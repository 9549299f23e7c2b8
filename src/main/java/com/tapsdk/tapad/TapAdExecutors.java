/*
 * Holds two bounded thread pools, one for I/O and one for network work, plus a main-thread
 * Handler, all created once in the static initialiser. Work is submitted through helpers that
 * increment shared atomic counters. When a pool and its queue are both full, the shared rejection
 * handler counts the rejection and runs the task on the submitting thread. CancellableTask
 * delivers results or errors to the main thread through runOnMainThread unless it has been
 * cancelled, and CancellableTaskGroup cancels tasks and futures together.
 */
package com.tapsdk.tapad;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 内部实现：线程池管理器。
 * </p>
 * 该类针对 I/O 任务与网络任务分别提供线程池封装。
 * 它支持异步执行、[Future] 提交、结果回调到主线程，以及可取消的任务组合管理。
 * </p>
 * 主要功能：
 * 1. 线程策略：
 *    维护独立的 I/O 线程池 [ioExecutor] 与网络线程池 [networkExecutor]，并根据系统处理器核数动态调整线程规模与队列容量。
 * 2. 任务管理：
 *    支持任务的拒绝处理 [rejectedExecution]，支持跨线程的执行结果回传与异常捕获。
 */
public final class TapAdExecutors {

    public static final ThreadPoolExecutor ioExecutor;
    public static final ThreadPoolExecutor networkExecutor;
    public static final Handler mainHandler;
    /**
     * Every submission helper, for both pools, increments this counter, and so does
     * CancellableTask, giving one shared sequence.
     */
    public static final AtomicInteger taskCounter = new AtomicInteger(0);
    public static final AtomicLong ioSubmitCount = new AtomicLong(0);
    public static final AtomicLong ioRejectCount = new AtomicLong(0);
    public static final AtomicLong networkSubmitCount = new AtomicLong(0);
    public static final AtomicLong networkRejectCount = new AtomicLong(0);


    static {
        int cpuCount = Runtime.getRuntime().availableProcessors();

        // 拒绝执行处理器
        RejectedExecutionHandler rejectedExecutionHandler =
                (r, executor) -> {
                    // One handler serves both pools; comparing the executor decides which reject
                    // counter grows.
                    String executorName = "Unknown";
                    if (executor == TapAdExecutors.ioExecutor) {
                        executorName = "IO";
                    } else if (executor == TapAdExecutors.networkExecutor) {
                        executorName = "Network";
                    }

                    // 统计拒绝次数
                    if ("IO".equals(executorName)) {
                        ioRejectCount.incrementAndGet();
                    } else if ("Network".equals(executorName)) {
                        networkRejectCount.incrementAndGet();
                    }

                    // 记录拒绝统计信息
                    ioRejectCount.get();
                    networkRejectCount.get();

                    // 线程池与队列已满时，由提交线程直接执行任务
                    if (!executor.isShutdown()) {
                        r.run();
                    }
                };

        // IO 线程池
        int ioCorePoolSize = Math.max(2, Math.min(cpuCount / 2, 4));        // 2-4个核心线程
        // With 8 processors the I/O pool gets core 4, max 8 and queue 32; with 2 processors it
        // gets core 2, max 4 and queue 16. Threads beyond the core count start only once the queue
        // is full.
        int ioMaxPoolSize = Math.max(4, Math.min(cpuCount, 8));            // 4-8个最大线程
        int ioKeepAliveSeconds = 60;                                    // 60秒保持时间
        int ioQueueCapacity = Math.max(16, Math.min(cpuCount * 4, 32));          // 队列大小 16-32

        ioExecutor = new ThreadPoolExecutor(
                ioCorePoolSize,
                ioMaxPoolSize,
                ioKeepAliveSeconds,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(ioQueueCapacity),
                createThreadFactory("TapAd-IO"),
                rejectedExecutionHandler
        );

        // 网络线程池
        int networkCorePoolSize = Math.max(2, Math.min(cpuCount / 2, 4));   // 2-4个核心线程
        // With 8 processors the network pool gets core 4, max 6 and queue 16; with 2 processors it
        // gets core 2, max 4 and queue 8.
        int networkMaxPoolSize = Math.max(4, Math.min(cpuCount, 6));       // 4-6个最大线程
        int networkKeepAliveSeconds = 60;                               // 60秒保持时间
        int networkQueueCapacity = Math.max(8, Math.min(cpuCount * 2, 16));      // 队列大小 8-16

        networkExecutor = new ThreadPoolExecutor(
                networkCorePoolSize,
                networkMaxPoolSize,
                networkKeepAliveSeconds,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(networkQueueCapacity),
                createThreadFactory("TapAd-Net"),
                rejectedExecutionHandler
        );

        // 主线程Handler，用于在主线程执行回调
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 创建线程工厂（非守护线程）
     */
    public static ThreadFactory createThreadFactory(String namePrefix) {
        // Every thread from one factory uses the prefix as its full name and is non-daemon.
        return r -> {
            Thread thread = new Thread(r, namePrefix);
            thread.setDaemon(false);
            return thread;
        };
    }

    /**
     * 在IO线程池执行任务
     */
    public static void executeIo(Runnable runnable) {
        // 任务计数
        int taskId = taskCounter.incrementAndGet();

        Thread.currentThread().getName();

        // Because execute is used, a Throwable rethrown here reaches the worker thread's
        // uncaught-exception handler rather than a Future.
        ioExecutor.execute(() -> {
            Thread.currentThread().getName();

            try {
                runnable.run();
            } catch (Throwable e) {
                e.getMessage();
                throw e;
            }
        });
    }

    /**
     * 提交IO任务
     */
    public static <T> void submitIo(Callable<T> callable) {
        // 统计IO任务提交
        ioSubmitCount.incrementAndGet();

        int taskId = taskCounter.incrementAndGet();

        Thread.currentThread().getName();
        ioSubmitCount.get();

        // 记录IO线程池状态
        ioExecutor.getQueue().size();

        // The Future from submit is not returned, so the call's result, and any exception it
        // throws, stay inside that Future and the caller sees neither.
        ioExecutor.submit(() -> {
            Thread.currentThread().getName();

            // 记录IO线程池状态
            ioExecutor.getActiveCount();
            ioExecutor.getPoolSize();

            try {
                return callable.call();
            } catch (Exception e) {
                e.getMessage();
                throw e;
            }
        });
    }

    /**
     * 提交网络任务并返回Future
     */
    public static <T> Future<T> submitNetwork(Callable<T> callable) {
        // 统计网络任务提交
        networkSubmitCount.incrementAndGet();

        int taskId = taskCounter.incrementAndGet();

        Thread.currentThread().getName();
        networkSubmitCount.get();

        // 记录网络线程池状态
        networkExecutor.getQueue().size();

        // Failures surface only through get() as ExecutionException; a submission made while the
        // pool and queue are full runs on the calling thread before its Future is returned.
        return networkExecutor.submit(() -> {
            Thread.currentThread().getName();

            // 记录网络线程池状态
            networkExecutor.getActiveCount();
            networkExecutor.getPoolSize();

            try {
                return callable.call();
            } catch (Exception e) {
                e.getMessage();
                throw e;
            }
        });
    }

    /**
     * 在主线程执行任务
     */
    public static void runOnMainThread(Runnable runnable) {
        // On the main looper the runnable runs inline and synchronously; from any other thread it
        // is queued on mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 结果回调接口
     */
    public interface ResultCallback<T> {
        /**
         * CancellableTask calls both methods on the main thread, and calls neither once its
         * cancelled flag is set.
         */
        void onSuccess(T result);

        void onError(Exception e);
    }

    /**
     * 可取消的任务包装器
     */
    public static final class CancellableTask<T> {
        public final Callable<T> callable;
        /**
         * Assigned only after executor.submit returns, so it is null until then; cancelAll skips a
         * null future.
         */
        public Future<T> future;
        /**
         * Volatile, so a flag set by cancelAll on one thread is seen both by the worker and by the
         * callback posted to the main thread.
         */
        public volatile boolean cancelled = false;

        public CancellableTask(Callable<T> callable) {
            this.callable = callable;
        }

        /**
         * 在给定线程池执行并支持取消
         */
        public void submit(ThreadPoolExecutor executor, ResultCallback<T> callback) {
            // 统计任务提交
            int taskId = taskCounter.incrementAndGet();

            AtomicInteger counter = taskCounter;
            Thread.currentThread().getName();

            future = executor.submit(() -> {
                Thread.currentThread().getName();

                try {
                    T result = callable.call();
                    // The flag is checked before posting and again inside the posted runnable,
                    // because cancellation can happen between the two.
                    if (!cancelled && callback != null) {
                        runOnMainThread(() -> {
                            if (!cancelled) {
                                callback.onSuccess(result);
                            }
                        });
                    }
                    return result;
                } catch (Exception e) {
                    if (!cancelled && callback != null) {
                        runOnMainThread(() -> {
                            e.getMessage();
                            if (!cancelled) {
                                callback.onError(e);
                            }
                        });
                    }
                    e.getMessage();
                    // The exception is still rethrown after the callback is scheduled, so
                    // Future.get also reports it, wrapped in an ExecutionException.
                    throw e;
                }
            });
        }
    }

    /**
     * 任务组管理器
     */
    public static final class CancellableTaskGroup {
        public final ArrayList<CancellableTask<?>> tasks = new ArrayList<>();
        public final ArrayList<Future<?>> futures = new ArrayList<>();

        /**
         * 取消所有任务
         */
        public synchronized void cancelAll() {
            for (CancellableTask<?> task : tasks) {
                // The flag is set before cancel(true), so a result that is computed but not yet
                // delivered on the main thread is suppressed; cancel(true) also interrupts a
                // running call.
                task.cancelled = true;
                if (task.future != null) {
                    task.future.cancel(true);
                }
            }
            // After clearing, a second cancelAll does nothing, and the synchronized modifier stops
            // two callers of this method from interleaving.
            tasks.clear();

            for (Future<?> future : futures) {
                future.cancel(true);
            }
            futures.clear();
        }

    }
}

/*
 * Hands the IBinder delivered to this service connection to one caller that blocks waiting for it.
 * onServiceConnected posts a BinderOfferTask to the shared executor, which offers the binder into
 * a one-slot queue. takeBinder takes from that queue, and may be called only once per instance.
 */
package com.tapsdk.tapad;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BinderServiceConnection implements ServiceConnection {
    /**
     * At most three threads run, idle ones end after 60 seconds, and up to 2048 tasks can wait;
     * past that, DiscardPolicy drops the task silently, so its binder never reaches the queue.
     */
    public static final ThreadPoolExecutor callbackExecutor = new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(2048), new ThreadPoolExecutor.DiscardPolicy());
    public boolean bound = false;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);

    public BinderServiceConnection() {
    }

    public final IBinder takeBinder() throws InterruptedException {
        if (this.bound) {
            throw new IllegalStateException();
        } else {
            // The flag is set before blocking, so a second call throws even while the first is
            // still waiting.
            this.bound = true;
            return this.binderQueue.take();
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        callbackExecutor.execute(new BinderServiceConnection.BinderOfferTask(this, service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        long now = System.currentTimeMillis();
    }

    public static final class BinderOfferTask implements Runnable {
        public final BinderServiceConnection owner;
        public final IBinder binder;

        @Override
        public final void run() {
            try {
                long now = System.currentTimeMillis();
                // offer never blocks; if the single slot is already full, this binder is dropped.
                this.owner.binderQueue.offer(this.binder);
            } catch (Throwable e) {
                Log.w("PPSSerivceConnection", "onServiceConnected  " + e.getClass().getSimpleName());
            }

        }

        public BinderOfferTask(BinderServiceConnection owner, IBinder binder) {
            this.owner = owner;
            this.binder = binder;
        }
    }
}

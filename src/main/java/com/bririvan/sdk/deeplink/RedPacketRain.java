/*
 * Runs a falling red-packet animation on a FrameLayout and uses its own Handler base as the timer.
 * initPool fills a shared queue with randomly sized image views. start2 sizes the fall to the
 * screen and orientation, then schedules a repeating task that takes a pooled view, drops it from
 * a random x position down the screen height, and puts it back in the pool when the animation
 * ends. activeCount caps the views falling at once at 20. destroy sets stopped, clears pending
 * posts and pools every child. initPool must run before start2, or takeFromPool returns null and
 * nothing falls.
 */
package com.bririvan.sdk.deeplink;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bririvan.sdk.device.ImageLoader;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.platform.utils.OpenUtils;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 红包雨容器
 */
public class RedPacketRain extends Handler {

    /**
     * The instance is built when InstanceHolder is first used. The no-argument Handler constructor
     * binds it to that thread's Looper, so the first use must come from a thread that has one.
     */
    public static class InstanceHolder {
        public static final RedPacketRain INSTANCE = new RedPacketRain();

        public static RedPacketRain getInstance() {
            return INSTANCE;
        }
    }

    public static RedPacketRain getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * start2 overwrites both timings on each run, based on orientation.
     */
    public int fallDuration = 4000;  //默认4秒
    public int spawnInterval = 350;//每350ms新增一个红包
    public int screenWidth = 0;
    public int screenHeight = 0;
    public boolean stopped = false;

    /**
     * View 线程安全的View缓存池
     */
    public static LinkedBlockingQueue<View> viewPool = new LinkedBlockingQueue<>(30);
    /**
     * Static and shared by every run: it counts views currently falling, raised in
     * spawnFallingView and lowered in recycleView.
     */
    public static AtomicInteger activeCount = new AtomicInteger(0);
    public static Random random = new Random();

    //红包雨初始化View缓存池
    public void initPool(Context context) {
        try {
            if (context == null || viewPool == null) {
                Logger.error("红包雨初始化失败,对象为空");
                return;
            }

            int size = viewPool.size();
            Logger.debug("红包雨初始化View对象池大小: " + size);

            // Tops the pool up to 20 only. size grows even when creation fails, so the loop always
            // ends; a pool holding 5 gets 15 more.
            while (size < 20) {
                View view = createFallingView(context);
                if (null != view) viewPool.offer(view);
                size++;
            }
        } catch (Throwable e) {
            Logger.error("红包雨初始化异常: " + e);
        }
    }

    //红包雨启动
    public void start2(Context context, final FrameLayout layout) {
        try {
            if (context == null || layout == null || activeCount == null) {
                Logger.error("红包雨对象为空,无法开启");
                return;
            }

            stopped = false;
            // Reset because views from an earlier run may never have lowered the count.
            activeCount.set(0);
            screenWidth = OpenUtils.getScreenWidth(context);
            screenHeight = OpenUtils.getScreenHeight(context);

            //动态调整下落参数
            if (OpenUtils.isVertical(context)) {
                fallDuration = 4000;
                spawnInterval = 350;
            } else {
                fallDuration = 2000;
                spawnInterval = 200;
            }

            // The first spawn comes after 200 ms, then every spawnInterval. The task reposts
            // itself until destroy removes callbacks; an exception skips the repost and ends the
            // schedule.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        //同时下落的红包最多20个
                        if (activeCount.get() < 20) spawnFallingView(layout);
                        // spawnInterval is read on every repost, so a later start2 changes the
                        // pace.
                        RedPacketRain.this.postDelayed(this, spawnInterval);
                    } catch (Throwable e) {
                        Logger.error("红包雨定时新增异常: " + e);
                    }
                }
            }, 200L);

            //全屏操作
            ViewUtils.setFullScreen(layout);
        } catch (Throwable e) {
            Logger.error("红包雨启动异常: " + e);
        }
    }

    public final void spawnFallingView(FrameLayout layout) {
        try {
            final View v = takeFromPool();
            if (v == null) return;

            if (layout != null) {
                // 随机水平位置
                float startX = random.nextInt(screenWidth - v.getLayoutParams().width);
                v.setTranslationX(startX);
                v.setTranslationY(0);
                // The view must be detached before reuse. recycleView and destroy remove it from
                // the layout before putting it back in the pool.
                layout.addView(v);
                activeCount.incrementAndGet();

                // The view falls by one screen height at constant speed. After destroy has set
                // stopped, the end action does nothing, because destroy has already pooled the
                // view.
                v.animate().translationY(screenHeight).setDuration(fallDuration).setInterpolator(new LinearInterpolator()).withEndAction(() -> {
                    if (!stopped) recycleView(layout, v);
                }).start();
            }

        } catch (Throwable e) {
            Logger.error("红包雨页面追加view并开启动画异常: " + e);
        }
    }

    public final View takeFromPool() {
        // poll can still return null if another caller emptied the queue after the isEmpty check.
        if (null != viewPool && !viewPool.isEmpty()) return viewPool.poll();
        return null;
    }

    public final void recycleView(FrameLayout layout, View v) {
        try {
            if (v != null) {
                v.animate().setListener(null).cancel();

                if (layout != null) {
                    layout.removeView(v);
                } else {
                    // With no layout given, the view is detached from whatever parent it has.
                    ViewUtils.removeFromParent(v);
                }

                if (viewPool != null) viewPool.offer(v);
            }

            // 减少并发数量
            int count = getActiveCount().get();
            // The guard keeps the count from going below zero, for example when a view ends after
            // start2 reset it.
            if (count > 0) getActiveCount().decrementAndGet();
        } catch (Throwable e) {
            Logger.error("红包雨回收View异常: " + e);
        }
    }

    public final View createFallingView(Context context) {
        try {
            // 红包雨生成
            ImageView iv = new ImageView(context);
            // Width is 40–49 dp and height keeps a 120:204 ratio. If dp2px gives 135 px, the
            // height is (int)(135*204/120) = 229.
            int width = OpenUtils.dp2px(context, random.nextInt(10) + 40);
            int height = (int) (width * 204f / 120f);

            ImageLoader.load(context, iv, width, height);
            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            iv.setLayoutParams(lp);
            return iv;
        } catch (Throwable e) {
            Logger.error("红包雨ImageView创建异常: " + e);
        }
        return null;
    }

    //停止红包雨并回收所有view
    public void destroy(FrameLayout layout) {
        try {
            // stopped is set first, so any end action that still runs does not pool a view a
            // second time.
            stopped = true;
            removeCallbacksAndMessages(null);

            // 停止所有动画，清除所有控件
            if (layout != null) {
                // Walking backwards keeps removals from shifting the children not yet visited.
                // Every child goes back to the pool, not only red packets.
                for (int i = layout.getChildCount() - 1; i >= 0; i--) {
                    View child = layout.getChildAt(i);
                    if (child != null) {
                        child.animate().setListener(null).cancel();
                        layout.removeView(child);
                        if (viewPool != null) viewPool.offer(child);
                    }
                }
                layout.removeAllViews();
            }

            ViewUtils.clearLayout(layout);
            activeCount.set(0);
        } catch (Throwable e) {
            Logger.error("销毁红包雨时发生异常: " + e);
        }
    }

    public static AtomicInteger getActiveCount() {
        return activeCount;
    }
}

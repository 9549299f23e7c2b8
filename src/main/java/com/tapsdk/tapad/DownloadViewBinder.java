/*
 * Keeps an ad's button, app icon and banner in step with a DownloadPresenter's status. A binder
 * registers an InteractionStateListener on the presenter, and each presenter callback reaches
 * refreshDownloadViews through a weak reference. That method reads status and progress, then
 * updates the icon overlay and the button text; some callbacks also notify the button views or
 * post a banner task. detach removes the listener and drops presenter and view references, and a
 * standalone binder sends a CancelAction to its presenter before that.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.tapsdk.tapad.internal.ui.views.DownloadProgressOverlay;
import com.tapsdk.tapad.internal.ui.views.TapAdAppIconView;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.lang.ref.WeakReference;

/**
 * 把 DownloadPresenter 的下载状态同步到广告按钮、应用图标与横幅视图。
 *
 * 可使用现有的下载 Presenter，也可创建不带 Presenter 的独立绑定（standalone）。
 */
public final class DownloadViewBinder {
    /**
     * Held weakly so the binder does not keep the context alive; appContext is the fallback once
     * it is cleared.
     */
    public final WeakReference<Context> contextRef;
    public final Context appContext;
    public final AdInfo adInfo;
    public final boolean standalone;

    /**
     * Presenter whose status drives the views; the standalone constructor leaves it null, and
     * detach clears it.
     */
    public DownloadPresenter interactionHandler;
    public AdButtonViews buttonViews;
    public BannerViewComponent bannerComponent;

    public InteractionStateListener stateListener;
    /**
     * Stops the listener from being added twice: attachInteraction returns early while it is true,
     * and detach resets it.
     */
    public boolean listenerAttached;

    // === 生命周期管理 ===

    /**
     * 使用现有的下载 Presenter 连接视图。
     */
    public DownloadViewBinder(Context context, DownloadPresenter interactionPresenter, AdInfo adInfo) {
        this.contextRef = new WeakReference<>(context);
        this.appContext = context.getApplicationContext();
        this.adInfo = adInfo;
        this.interactionHandler = interactionPresenter;
        this.standalone = false;

        attachInteraction(interactionPresenter);
    }

    /**
     * 创建不带 Presenter 的独立绑定。
     */
    public DownloadViewBinder(Context context, AdInfo adInfo) {
        this.contextRef = new WeakReference<>(context);
        this.appContext = context.getApplicationContext();
        this.adInfo = adInfo;
        this.standalone = true;
    }

    /**
     * A null presenter or an already attached binder is a no-op, and the contains check avoids a
     * duplicate entry. The interactionHandler field is not changed, so refreshes read whichever
     * presenter that field holds.
     */
    public final void attachInteraction(DownloadPresenter interactionPresenter) {
        if (interactionPresenter == null) {
            return;
        }
        if (listenerAttached) {
            return;
        }

        if (stateListener == null) {
            stateListener = new InteractionStateListener(this);
        }

        if (stateListener != null && !interactionPresenter.listeners.contains(stateListener)) {
            interactionPresenter.listeners.add(stateListener);
        }
        listenerAttached = true;
    }

    /**
     * 刷新所有视图以反映当前下载状态。
     */
    public final void refreshDownloadViews() {
        // Default label, kept if the text source cannot produce button text.
        String text = "下载";
        // Without bound views or a presenter there is nothing to refresh.
        if (this.buttonViews == null) {
            return;
        }

        if (this.interactionHandler == null) {
            return;
        }

        int statusCode = this.interactionHandler.getStatusCode();
        int progress = this.interactionHandler.getProgress();
        // Status 2 counts as downloading and 3 as paused; every other code hides the icon
        // progress.
        boolean isDownloading = (statusCode == 2);
        boolean isPaused = (statusCode == 3);

        AdButtonViews views = this.buttonViews;

        // 更新应用图标进度覆盖层
        TapAdAppIconView iconView = views.appIconView;
        if (iconView != null) {
            if (!isDownloading && !isPaused) {
                // Resets the overlay to zero and cancels its pending progress task before hiding
                // it, so a queued update does not keep running for a hidden overlay.
                DownloadProgressOverlay overlay = iconView.progressOverlay;
                overlay.progress = 0f;
                if (overlay.running.get()) {
                    Runnable task = overlay.progressTask;
                    if (task != null) {
                        Handler handler = overlay.handler;
                        if (handler != null) {
                            handler.removeCallbacks(task);
                        }
                    }
                    overlay.running.set(false);
                }
                iconView.progressOverlay.setVisibility(View.GONE);
                iconView.showingProgress = false;
                iconView.progressDone = false;
            } else {
                iconView.progressOverlay.setVisibility(View.VISIBLE);
                iconView.showingProgress = true;
                iconView.progressDone = false;
                // Progress is a percentage scaled to 0..1; e.g. 45 becomes 0.45, drawn with the
                // paused flag.
                views.appIconView.setProgress(progress / 100f, isPaused);
            }
        }

        // 更新按钮文本可见性
        if (views.actionButton != null) {
            // The button is hidden only while downloading; paused and every other status keep it
            // visible with fresh text.
            int v = (isDownloading && !isPaused) ? View.GONE : View.VISIBLE;
            views.actionButton.setVisibility(v);
            if (v == View.VISIBLE && views.actionButton != null) {
                AdButtonViews.TextSource textSource = views.textSource;
                if (textSource != null) {
                    try {
                        // Expects a BinderTextSource; another type, or any failure while building
                        // the text, throws into the empty catch and the default label is used.
                        BinderTextSource source = (BinderTextSource) textSource;
                        DownloadViewBinder binder = source.binder;
                        if (binder.interactionHandler != null) {
                            // Prefers the live context and falls back to the application context
                            // once the weak one is cleared.
                            Context ctx = binder.contextRef.get();
                            if (ctx == null) {
                                ctx = binder.appContext;
                            }
                            if (ctx != null) {
                                text = new AdConfig2(ctx, binder.interactionHandler, binder.adInfo).getButtonText();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    views.actionButton.setText(text);
                    // Runs after each text change, so the views can react to the new label.
                    views.onButtonTextChanged(views.actionButton);
                }
            }
        }
    }

    /**
     * Order matters: the listener is removed while interactionHandler is still set, and a
     * standalone binder sends CancelAction before the presenter reference is dropped.
     */
    public final void detach() {
        if (interactionHandler != null && stateListener != null && listenerAttached) {
            interactionHandler.listeners.remove(stateListener);
        }
        listenerAttached = false;

        // standalone 模式下通知 Presenter 取消
        if (standalone) {
            if (interactionHandler != null) {
                interactionHandler.handleEvent(new CancelAction());
            }
        }

        // 清理状态变更监听器
        if (stateListener != null) {
            // Clearing the listener's weak owner makes any callback the presenter still delivers a
            // no-op for this binder.
            stateListener.ownerRef.clear();
            stateListener = null;
        }

        // 清除活跃的 Presenter 与视图引用
        interactionHandler = null;
        buttonViews = null;
        bannerComponent = null;

        // Only the weak context is cleared; appContext stays set.
        contextRef.clear();
    }

    // === 内部类 ===

    /**
     * DownloadPresenter 事件的监听器，状态变化时刷新所绑定的视图。
     */
    public static final class InteractionStateListener implements DownloadPresenter.StartListener {
        /**
         * Weak, so a presenter holding the listener does not keep the binder alive; each callback
         * does nothing once it is cleared.
         */
        public final WeakReference<DownloadViewBinder> ownerRef;

        public InteractionStateListener(DownloadViewBinder owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        /**
         * Start and install also call onStateChanged on the button views after refreshing.
         */
        @Override
        public final void onStartDownload() {
            DownloadViewBinder owner = ownerRef.get();
            if (owner != null) {
                owner.refreshDownloadViews();
                if (owner.buttonViews != null) {
                    owner.buttonViews.onStateChanged();
                }
            }
        }

        @Override
        public final void onProgressChanged(int progress) {
            DownloadViewBinder owner = ownerRef.get();
            if (owner != null) {
                owner.refreshDownloadViews();
            }
        }

        /**
         * Complete, install and pause post a banner task after 100 ms, but only while the banner
         * container is visible.
         */
        @Override
        public final void onComplete() {
            DownloadViewBinder owner = ownerRef.get();
            if (owner != null) {
                owner.refreshDownloadViews();
                if (owner.bannerComponent != null && owner.bannerComponent.container != null) {
                    if (owner.bannerComponent.container.getVisibility() == View.VISIBLE) {
                        owner.bannerComponent.container.postDelayed(new RunnableDelegate(owner.bannerComponent), 100L);
                    }
                }
            }
        }

        @Override
        public final void onInstall() {
            DownloadViewBinder owner = ownerRef.get();
            if (owner != null) {
                owner.refreshDownloadViews();
                if (owner.buttonViews != null) {
                    owner.buttonViews.onStateChanged();
                }
                if (owner.bannerComponent != null && owner.bannerComponent.container != null) {
                    if (owner.bannerComponent.container.getVisibility() == View.VISIBLE) {
                        owner.bannerComponent.container.postDelayed(new RunnableDelegate(owner.bannerComponent), 100L);
                    }
                }
            }
        }

        @Override
        public final void onPause() {
            DownloadViewBinder owner = ownerRef.get();
            if (owner != null) {
                owner.refreshDownloadViews();

                if (owner.bannerComponent != null && owner.bannerComponent.container != null) {
                    if (owner.bannerComponent.container.getVisibility() == View.VISIBLE) {
                        owner.bannerComponent.container.postDelayed(new RunnableDelegate(owner.bannerComponent), 100L);
                    }
                }
            }
        }

        /**
         * Failure, like progress changes, only refreshes the views.
         */
        @Override
        public final void onFail() {
            DownloadViewBinder owner = ownerRef.get();
            if (owner != null) {
                owner.refreshDownloadViews();
            }
        }
    }
}

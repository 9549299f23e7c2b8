/*
 * Connects banner component events to a BrowserActivity. When a download ad is shown, an action is
 * chosen from the connection type. Clicks go to the shared click handler, and closing hides the
 * image container. Layout-ready pauses and dismiss resumes the presenter held by the activity's
 * view binder, and the download views are refreshed after each.
 */
package com.tapsdk.tapad;

import android.view.View;

import com.tapsdk.tapad.internal.ui.views.web.BrowserActivity;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * 内部实现：详情页横幅组件回调监听器。
 * </p>
 * 该类持有目标 [BrowserActivity] 的引用，响应横幅组件的展示、点击、关闭与布局事件。
 * </p>
 * 主要功能：
 * 1. 视图反馈：
 *    响应布局就绪事件 [onLayoutReady] 以及页面关闭事件 [onAdDismissed]，并据此刷新下载视图与覆盖层。
 * 2. 交互协调：
 *    集成内部点击分发机制 [onAdClicked]，以及展示时的下载交互处理 [onAdShown]。
 */
public final class BrowserActivityCallback
        implements BannerViewComponent.ComponentListener {

    public final BrowserActivity activity;

    public BrowserActivityCallback(BrowserActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdShown(AdInfo adInfo) {
        // 1. 安全提取下载处理器
        DownloadPresenter presenter = activity.downloadPresenter;
        // The activity's own presenter is used first; the view binder's handler is only a
        // fallback, and with neither, nothing happens.
        if (presenter == null) {
            DownloadViewBinder binder = activity.viewBinder;
            presenter = binder != null ? binder.interactionHandler : null;
        }

        if (presenter == null) {
            return;
        }

        // 2. 执行处理逻辑
        if (!AdClickUtils.isDownloadInteraction(adInfo)) {
            InteractionHandler.handleInteraction(activity, false, adInfo, presenter);
        } else {
            AdConfig2 config = new AdConfig2(activity, presenter, adInfo);
            InteractionActionHandler manager = new InteractionActionHandler(activity, config, presenter, adInfo);

            // Connection index maps to action as follows: 0 gives 1, 1 and 5 give 2, 3 gives 3, 4
            // gives 4, 6 gives 6, and 2 or any other value gives 7.
            int strategy = ConnectionTypeMapper.toIndex(config.getConnectionType());
            int action;
            switch (strategy) {
                case 0:
                    action = 1;
                    break;

                case 1:
                case 5:
                    action = 2;
                    break;

                case 3:
                    action = 3;
                    break;

                case 4:
                    action = 4;
                    break;

                case 6:
                    action = 6;
                    break;

                default:
                    action = 7;
                    break;
            }

            // When the action handler returns false, a download start event is sent to the
            // presenter found above instead.
            if (!manager.handleAction(action)) {
                // 使用预先获取的 presenter
                presenter.handleEvent(new DownloadPresenter.DownloadStartEvent(adInfo));
            }
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        // Uses only the activity's presenter, without the view binder fallback that onAdShown
        // uses.
        AdClickUtils.handleClick(activity, adInfo, activity.downloadPresenter, 1, true, true, null);
    }

    @Override
    public void onAdClosed() {
        View adImageContainer = activity.adImageContainer;
        if (adImageContainer != null) {
            adImageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdDismissed() {
        DownloadViewBinder binder = activity.viewBinder;
        if (binder == null) return;

        // 1. 没有下载处理器时不做处理
        DownloadPresenter presenter = binder.interactionHandler;
        // The resume event sent below undoes the pause sent by onLayoutReady.
        if (presenter == null) {
            return;
        }

        // 2. 触发恢复事件
        presenter.handleEvent(new DownloadPresenter.ResumeEvent());


        // 3. 刷新内部控制层
        binder.refreshDownloadViews();
        if (binder.buttonViews != null) {
            binder.buttonViews.onStateChanged();
        }
        BannerViewComponent endCardHolder = binder.bannerComponent;
        // The delayed runnable is posted only while the component container is visible, and it
        // runs on the UI thread 100 ms later.
        if (endCardHolder != null && endCardHolder.container != null
                && endCardHolder.container.getVisibility() == View.VISIBLE) {
            // 延迟 100ms 执行
            endCardHolder.container.postDelayed(new RunnableDelegate(endCardHolder), 100);
        }
    }

    @Override
    public void onLayoutReady() {
        DownloadViewBinder binder = activity.viewBinder;

        if (binder == null) {
            return;
        }

        // 1. 没有下载处理器时不做处理
        DownloadPresenter presenter = binder.interactionHandler;
        // The pause sent below is undone by the resume in onAdDismissed, so both events go to this
        // same binder handler.
        if (presenter == null) {
            return;
        }

        // 2. 触发暂停事件
        presenter.handleEvent(new DownloadPresenter.PauseEvent());

        // 3. 刷新下载视图
        binder.refreshDownloadViews();

        if (binder.buttonViews != null) {
            binder.buttonViews.onStateChanged();
        }
    }
}

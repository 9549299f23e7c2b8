/*
 * Implements a banner ad. It builds the banner view once and caches it, then attaches it to an
 * Activity's content frame at the top or bottom. Bidding wins and losses are reported through the
 * injected callback, and expiry is checked against ScreenUtils' clock. The ad's banner style picks
 * the view kind; the default style also wires the shared DownloadViewBinder, which links the
 * presenter, button views and component so later callbacks can refresh them. After dispose, the
 * next getBannerView call builds a new layout.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tapsdk.tapad.internal.ui.views.banner.TrainBannerView;
import com.tapsdk.tapad.internal.ui.views.banner.WavesBannerView;
import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 内部实现：[TapBannerAd]。
 * </p>
 * 主要功能：
 * 1. 核心展示：
 *    管理广告视图的获取与渲染 [getBannerView]，根据广告配置的 BannerStyle 实例化视觉组件。
 *    支持将广告嵌入宿主页面 [show]，自动处理布局参数与边距。
 * 2. 业务逻辑：
 *    上报竞价结果 [sendWinNotification]、[sendLossNotification]，并判断广告是否过期 [isValid]。
 * 3. 交互控制：
 *    转发交互监听 [BannerInteractionListener]；
 *    通过 [DownloadViewBinder] 处理广告下载相关的状态同步。
 */
public final class BannerAdImpl implements TapBannerAd {

    /**
     * Receives win and loss reports; both notification methods pass AdType.Banner and this ad's
     * AdInfo, along with the caller's extra map.
     */
    public interface BiddingCallback {
        void reportBiddingResult(AdType adType, boolean win, AdInfo adInfo, Map<String, Object> extInfo);
    }

    /**
     * The reference is weak, so the ad does not keep the Activity alive; once it is cleared,
     * getBannerView returns null.
     */
    public final WeakReference<Context> contextRef;
    public final AdInfo adInfo;
    public final BiddingCallback biddingCallback;
    /**
     * 内部交互控制器
     * 处理下载状态与覆盖层逻辑
     */
    public final DownloadViewBinder controller;

    /**
     * Cached result of getBannerView; it stays null until a build succeeds and becomes null again
     * after dispose.
     */
    public RelativeLayout bannerLayout;
    public BannerInteractionListener interactionListener;


    public BannerAdImpl(Context context, AdInfo adInfo, BiddingCallback biddingCallback) {
        this.contextRef = new WeakReference<>(context);
        this.adInfo = adInfo;
        this.biddingCallback = biddingCallback;
        this.controller = new DownloadViewBinder(context, adInfo);
    }

    @Override
    public View getBannerView() {
        // Repeated calls return the same layout, and the listener is captured at build time, so
        // setBannerInteractionListener must be called before the first successful build.
        if (bannerLayout != null) {
            return bannerLayout;
        }

        Context context = contextRef.get();
        if (context == null) {
            return null;
        }

        // 将当前的业务配置捕获为局部变量
        RelativeLayout layout;
        AdInfo info = this.adInfo;
        BannerInteractionListener listener = this.interactionListener;
        DownloadViewBinder binderUtil = this.controller;

        // 安全转型检查
        if (!(context instanceof Activity)) {
            // A non-Activity context yields null, and since null is what gets cached, the next
            // call tries to build again.
            TapADLogger.e("BannerAdFactory: Context must be an Activity instance");
            layout = null;
        } else {
            Activity activity = (Activity) context;

            // 根据不同的 BannerStyle，注入该样式专属的渲染层
            switch (info.getBannerStyle()) {
                // Styles 2 and 1 use views that bind the ad and listener themselves; these
                // branches do not touch the download binder.
                case 2:
                    WavesBannerView wavesBannerView = new WavesBannerView(activity);
                    wavesBannerView.bind(activity, info, listener);
                    layout = wavesBannerView;
                    break;

                case 1:
                    TrainBannerView trainBannerView = new TrainBannerView(activity);
                    trainBannerView.bind(activity, info, listener);
                    layout = trainBannerView;
                    break;

                default:
                    // 复用已有的下载处理器，或在上下文可用时新建
                    DownloadPresenter presenter = binderUtil.interactionHandler;
                    // A presenter kept from an earlier build is reattached. Otherwise a new Banner
                    // presenter is created from the binder's live context, falling back to its
                    // application context; if both are null, no presenter is created.
                    if (presenter != null) {
                        binderUtil.attachInteraction(presenter);
                    } else {
                        Context binderContext = binderUtil.contextRef.get();
                        if (binderContext == null) {
                            binderContext = binderUtil.appContext;
                        }
                        if (binderContext != null) {
                            if (binderUtil.stateListener == null) {
                                // The state listener is created once and reused for every
                                // presenter created later.
                                binderUtil.stateListener = new DownloadViewBinder.InteractionStateListener(binderUtil);
                            }
                            binderUtil.interactionHandler = new DownloadPresenter(binderContext,
                                    binderUtil.stateListener, binderUtil.adInfo, AdType.Banner);
                            binderUtil.listenerAttached = true;
                        }
                    }

                    // 装载横向与纵向的差异化元数据
                    BannerViewComponent.ComponentConfig config =
                            new BannerViewComponent.ComponentConfig();
                    // Orientation 1 means horizontal with no close control; every other value,
                    // including 0, gives vertical with close enabled.
                    boolean isHorizontal = info.renderStyles.orientation == 1;
                    if (isHorizontal) {
                        config.layoutType = BannerViewComponent.Orientation.HORIZONTAL;
                        config.closeEnabled = false;
                    } else {
                        config.layoutType = BannerViewComponent.Orientation.VERTICAL;
                        config.closeEnabled = true;
                    }

                    BannerLoadResult loadResultHandler = new BannerLoadResult(binderUtil);
                    // This one-slot array is filled after the layout is built, so the click
                    // handler, which is constructed first, can still reach the final view.
                    View[] layoutInj = new View[1];
                    BannerClickHandler actionHandler =
                            new BannerClickHandler(activity, binderUtil, listener, layoutInj);

                    BannerViewComponent.Builder builder =
                            new BannerViewComponent.Builder(activity, info);
                    builder.layoutConfig = config;
                    builder.listener = actionHandler;
                    builder.renderListener = loadResultHandler;
                    builder.bannerListener = listener;

                    // 构建最终的原生视图
                    BannerViewComponent wrapper = new BannerViewComponent(builder);
                    // buildView runs only if the constructor has not already produced a container.
                    if (wrapper.container == null) {
                        wrapper.container = wrapper.buildView();
                    }
                    layout = wrapper.container;
                    layoutInj[0] = layout;

                    // 绑定内部控制器与横幅实例
                    AdButtonViews overlayHolder = wrapper.bannerView;
                    // A null button holder leaves any holder already on the binder in place.
                    if (overlayHolder != null) {
                        binderUtil.buttonViews = overlayHolder;
                    }
                    binderUtil.bannerComponent = wrapper;

                    break;
            }
        }

        this.bannerLayout = layout;
        return bannerLayout;
    }

    @Override
    public void setBannerInteractionListener(BannerInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void show(Activity activity, int position, int offset) {
        View bannerView = getBannerView();
        if (bannerView == null) {
            return;
        }

        FrameLayout.LayoutParams layoutParams;

        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        // 设置相对于屏幕顶部/底部的偏移
        int gravity;
        // Position 0 pins the banner to the top, with offset as the top margin; any other value
        // pins it to the bottom, with offset as the bottom margin. For example, (1, 24) gives
        // Gravity.BOTTOM and a 24 px bottom margin.
        if (position == 0) {
            gravity = Gravity.TOP;
            layoutParams.setMargins(0, offset, 0, 0);
        } else {
            gravity = Gravity.BOTTOM;
            layoutParams.setMargins(0, 0, 0, offset);
        }
        layoutParams.gravity = gravity;

        View decorView = activity.getWindow().getDecorView();
        FrameLayout contentFrame = decorView.findViewById(android.R.id.content);
        // The cached view must have no parent here, because ViewGroup.addView throws for a child
        // that already has one; call dispose, or remove the view, before showing it again.
        contentFrame.addView(bannerView, layoutParams);
    }

    @Override
    public long getPrice() {
        return adInfo.bidPrice;
    }

    @Override
    public void sendWinNotification(Map<String, Object> extInfo) {
        biddingCallback.reportBiddingResult(AdType.Banner, true, adInfo, extInfo);
    }

    @Override
    public boolean isValid() {
        // expireTime is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic;
        // for example, 100 becomes 100000, and the ad stays valid while that exceeds
        // ScreenUtils.getBeijingTimeMillis().
        long expireTime = adInfo.expireTime * 1000L;
        return expireTime > ScreenUtils.getBeijingTimeMillis();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return adInfo.mediaExtraInfoMap;
    }

    @Override
    public void sendLossNotification(Map<String, Object> extInfo) {
        this.biddingCallback.reportBiddingResult(AdType.Banner, false, this.adInfo, extInfo);
    }

    @Override
    public void dispose() {
        // The view is detached from whatever parent show added it to before the references are
        // dropped.
        if (bannerLayout != null && bannerLayout.getParent() != null) {
            ((ViewGroup) bannerLayout.getParent()).removeView(bannerLayout);
        }
        // 清理引用
        bannerLayout = null;
        interactionListener = null;

        // 控制器层释放
        controller.detach();
    }
}

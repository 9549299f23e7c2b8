/*
 * Exposes Java methods to JavaScript running in the Activity's WebView, so ad or playable content
 * can signal game lifecycle events, open links or videos, close the page and report audio and
 * exposure changes. Game signals go to the optional gameListener. Most API calls are first
 * reported through ObservabilityManager with the request, track and ad type ids of the optional
 * h5MraidTracker, and any error while reporting is logged and swallowed. Work that touches the
 * Activity is posted with runOnUiThread, because bridge methods are called on a WebView background
 * thread rather than the UI thread. The getters return fixed JSON strings or the current screen
 * size.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.tapsdk.tapad.log.TapADLogger;

import java.util.HashMap;

/**
 * Mraid JS接口类，为Mraid JS提供对应的接口
 */
final public class MraidJsBridge {
    /**
     * Host Activity, used for resources, starting intents, toasts and finish, with UI work posted
     * to its UI thread.
     */
    public final Activity activity;
    /**
     * WebView that evaluateJavascript targets when a callback name is registered.
     */
    public final WebView webView;

    /**
     * 游戏关闭回调
     */
    @JavascriptInterface
    public void onGameClose() {
        // 游戏关闭事件回调
        showToast("🚪 监听到游戏关闭调用");
    }

    /**
     * 游戏结束回调
     */
    @JavascriptInterface
    public void onGameEnd() {
        // 游戏结束事件回调
        showToast("🎮 监听到游戏结束调用");

        // 通知游戏监听器
        if (this.gameListener != null) {
            this.gameListener.onGameEnd();
        }
    }

    /**
     * 游戏重试回调
     */
    @JavascriptInterface
    public void onGameRetry() {
        // 游戏重试事件回调
        showToast("🔄 监听到游戏重试调用");
    }

    /**
     * 游戏准备就绪回调
     */
    @JavascriptInterface
    public void onGameReady() {
        // 游戏准备就绪事件回调
        showToast("🎯 监听到游戏准备就绪调用");

        // 通知游戏监听器
        if (this.gameListener != null) {
            this.gameListener.onGameReady();
        }
    }

    /**
     * 安装调用事件回调
     */
    @JavascriptInterface
    public void onInstall() {
        // 安装游戏调用事件回调
        showToast("📱 监听到安装游戏调用");

        // 回调游戏下载
        if (this.gameListener != null) {
            // Install requests from the page become an install click on the listener, and
            // superHtmlDownload does the same.
            this.gameListener.onInstallClick();
        }
    }

    /**
     * MRAID 就绪回调
     */
    @JavascriptInterface
    public void onMraidReady() {
        // MRAID 准备就绪事件回调
    }

    /**
     * 渲染失败回调
     */
    @JavascriptInterface
    public void onRenderFail() {
        // MRAID 渲染失败事件回调
        showToast("❌ 监听到渲染失败调用");

        // 通知游戏监听器
        if (this.gameListener != null) {
            // Render failures go only to the listener; unlike open or close, they are not reported
            // as an event.
            this.gameListener.onRenderFail();
        }
    }

    /**
     * 环境信息
     * @return 环境信息
     */
    @JavascriptInterface
    public String getEnvironmentDetails() {
        // Fixed JSON that does not depend on device or ad state.
        return "{\"version\":\"3.0\",\"sdk\":\"PlayableDemo\",\"sdkVersion\":\"1.0\"}";
    }

    /**
     * 获取当前位置信息
     * @return 位置信息，-1表示不可用
     */
    @JavascriptInterface
    public String getLocation() {
        // A fixed "-1" tells the page that location is unavailable.
        return "-1";
    }

    /**
     * 获取展开属性
     * @return 展开属性信息
     */
    @JavascriptInterface
    public String getExpandProperties() {
        // Full display size in pixels, read from the Activity's resources on each call, e.g. a
        // 1080x2400 screen yields {"width":1080,"height":2400,...}, with custom close off and
        // modal on.
        return "{\"width\":" + activity.getResources().getDisplayMetrics().widthPixels +
               ",\"height\":" + activity.getResources().getDisplayMetrics().heightPixels +
               ",\"useCustomClose\":false,\"isModal\":true}";
    }

    /**
     * 游戏结束回调
     */
    @JavascriptInterface
    public void superHtmlGameEnd() {
        // Alternative entry point that, like onGameEnd, forwards to the listener's onGameEnd.
        showToast("游戏结束");
        if (this.gameListener != null) {
            this.gameListener.onGameEnd();
        }
    }

    /**
     * 游戏准备就绪
     */
    @JavascriptInterface
    public void superHtmlGameReady() {
        // Same listener call as onGameReady.
        showToast("游戏准备就绪");
        if (this.gameListener != null) {
            this.gameListener.onGameReady();
        }
    }

    /**
     * 下载事件
     */
    @JavascriptInterface
    public void superHtmlDownload() {
        // Same listener call as onInstall.
        showToast("游戏下载");
        if (this.gameListener != null) {
            this.gameListener.onInstallClick();
        }
    }

    /**
     * 打开链接
     * @param url 链接地址
     */
    @JavascriptInterface
    public void open(String url) {
        // 上报mraid_api_call事件
        H5MraidEventTracker tracker = this.h5MraidTracker;
        // Without a tracker the report is skipped, but the URL is still opened below. A failure
        // while building or sending the report is logged, so it cannot stop the navigation.
        if (tracker != null) {
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("request_id", tracker.requestId);
                params.put("track_id", tracker.trackId);
                params.put("ad_type", tracker.adType);
                params.put("api_method", "open");
                params.put("open_url", url);
                // open, playVideo, expand, close and unload share this event key. They differ only
                // in api_method and in the optional URL field they add.
                ObservabilityManager.getInstance().report("f5bd3c3e", params);
            } catch (Exception e) {
                TapADLogger.e("H5MraidEventTracker: Error tracking mraid_api_call", e);
            }
        }

        // startActivity runs on the UI thread. If building or starting the intent throws, for
        // example when no app handles the URL, the error is logged and a short toast is shown
        // instead of the exception reaching the bridge thread.
        activity.runOnUiThread(() -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                TapADLogger.e("MRAIDInterface: Error opening URL: " + url, e);
                Toast.makeText(activity, "无法打开链接", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 播放视频
     * @param url 视频地址
     */
    @JavascriptInterface
    public void playVideo(String url) {
        // 上报mraid_api_call事件
        H5MraidEventTracker tracker = this.h5MraidTracker;
        // Same report as open, except the URL goes under video_url.
        if (tracker != null) {
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("request_id", tracker.requestId);
                params.put("track_id", tracker.trackId);
                params.put("ad_type", tracker.adType);
                params.put("api_method", "playVideo");
                params.put("video_url", url);
                ObservabilityManager.getInstance().report("f5bd3c3e", params);
            } catch (Exception e) {
                TapADLogger.e("H5MraidEventTracker: Error tracking mraid_api_call", e);
            }
        }

        activity.runOnUiThread(() -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                activity.startActivity(intent);
            } catch (Exception e) {
                TapADLogger.e("MRAIDInterface: Error playing video: " + url, e);
                Toast.makeText(activity, "无法播放视频", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 存储图片（空实现）
     * @param url 图片地址
     */
    @JavascriptInterface
    public void storePicture(String url) {
        activity.runOnUiThread(() -> {
        });
    }

    /**
     * 展开广告
     * @param url 展开链接
     */
    @JavascriptInterface
    public void expand(String url) {
        // 上报mraid_api_call事件
        H5MraidEventTracker tracker = this.h5MraidTracker;
        if (tracker != null) {
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("request_id", tracker.requestId);
                params.put("track_id", tracker.trackId);
                params.put("ad_type", tracker.adType);
                params.put("api_method", "expand");
                // expand_url is added only when a URL was passed, while open and playVideo always
                // include theirs.
                if (url != null) {
                    params.put("expand_url", url);
                }
                ObservabilityManager.getInstance().report("f5bd3c3e", params);
            } catch (Exception e) {
                TapADLogger.e("H5MraidEventTracker: Error tracking mraid_api_call", e);
            }
        }

        // 处理广告展开逻辑
        if (url != null && !url.isEmpty()) {
            // A missing or empty URL only reports the call. Otherwise expanding means opening the
            // URL, and open reports a second event with api_method "open".
            open(url);
        }
    }

    /**
     * 关闭广告
     */
    @JavascriptInterface
    public void close() {
        // 上报mraid_api_call事件
        H5MraidEventTracker tracker = this.h5MraidTracker;
        if (tracker != null) {
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("request_id", tracker.requestId);
                params.put("track_id", tracker.trackId);
                params.put("ad_type", tracker.adType);
                params.put("api_method", "close");
                ObservabilityManager.getInstance().report("f5bd3c3e", params);
            } catch (Exception e) {
                TapADLogger.e("H5MraidEventTracker: Error tracking mraid_api_call", e);
            }
        }

        // Closing the ad finishes the whole host Activity.
        activity.runOnUiThread(() -> {
            activity.finish();
        });
    }

    /**
     * 卸载广告
     */
    @JavascriptInterface
    public void unload() {
        // 上报mraid_api_call事件
        H5MraidEventTracker tracker = this.h5MraidTracker;
        if (tracker != null) {
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("request_id", tracker.requestId);
                params.put("track_id", tracker.trackId);
                params.put("ad_type", tracker.adType);
                params.put("api_method", "unload");
                ObservabilityManager.getInstance().report("f5bd3c3e", params);
            } catch (Exception e) {
                TapADLogger.e("H5MraidEventTracker: Error tracking mraid_api_call", e);
            }
        }

        // unload ends the same way as close, by finishing the Activity.
        activity.runOnUiThread(() -> {
            activity.finish();
        });
    }

    @JavascriptInterface
    public String googleExitApiGetExitUrl() {
        // Plain concatenation of the configured base URL and path, so any separator has to come
        // from one of the two values.
        return ApiConfig.baseUrl + ApiConfig.GOOGLE_EXIT_PATH;
    }

    // ==================== Google Exit API 实现 ====================

    /**
     * Google Exit API: 处理广告点击事件
     * @param url 点击的URL
     * @param exitId 退出ID
     */
    @JavascriptInterface
    public void googleExitApiExit(String url, String exitId) {
        // 上报google_exit_api事件
        H5MraidEventTracker tracker = this.h5MraidTracker;
        // Tracking needs both a tracker and an exitId. Without them the exit below still runs.
        if (tracker != null && exitId != null) {
            try {
                tracker.trackGoogleExitApi(exitId, url);
            } catch (Exception e) {
                TapADLogger.e("MRAIDInterface: Error tracking Google Exit API", e);
            }
        }

        // 处理退出逻辑
        activity.runOnUiThread(() -> {
            // On the UI thread the order is: report the exit, open the URL if one was given, then
            // finish the Activity. If starting the URL throws, finish is skipped and a toast is
            // shown instead.
            try {
                // 报告退出事件
                googleExitApiReportExit(exitId);

                // 如果有URL，尝试打开
                if (url != null && !url.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                }

                // 关闭当前Activity
                activity.finish();

            } catch (Exception e) {
                TapADLogger.e("MRAIDInterface: Google Exit API error: " + e.getMessage(), e);
                Toast.makeText(activity, "退出失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Google Exit API: 获取退出策略
     * @return JSON字符串格式的退出策略
     */
    @JavascriptInterface
    public String googleExitApiGetExitPolicy() {
        // Fixed policy JSON whose scheme list matches the check in googleExitApiValidateExit.
        return "{\"allowedSchemes\":[\"http\",\"https\"],\"requiresUserGesture\":true,\"trackingEnabled\":true,\"maxRedirects\":3}";
    }

    /**
     * Google Exit API: 验证退出URL
     * @param exitUrl 需要验证的URL
     * @return 是否允许退出
     */
    @JavascriptInterface
    public boolean googleExitApiValidateExit(String exitUrl) {
        // 简单的URL验证逻辑
        try {
            // Null or empty input is rejected before parsing.
            if (exitUrl == null || exitUrl.isEmpty()) {
                return false;
            }

            Uri uri = Uri.parse(exitUrl);
            String scheme = uri.getScheme();

            // 只允许http和https
            return "https".equals(scheme) || "http".equals(scheme);

        } catch (Exception e) {
            TapADLogger.e("MRAIDInterface: Error validating exit URL: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Google Exit API: 报告退出事件（空实现）
     * @param exitData 退出事件数据
     */
    @JavascriptInterface
    public void googleExitApiReportExit(String exitData) {
    }

    /**
     * Google Exit API: 设置退出回调
     * @param callbackName 回调函数名
     */
    @JavascriptInterface
    public void googleExitApiSetExitCallback(String callbackName) {
        // Only a non-empty name is used, and it is inserted into the script unchanged, so it has
        // to be a valid JavaScript identifier or expression.
        if (callbackName != null && !callbackName.isEmpty()) {

            // 在WebView中执行回调函数
            final String js = "if(typeof " + callbackName + " === 'function') { " +
                            callbackName + "({status: 'callback_set'}); }";

            // The typeof guard stops an undefined name from throwing in the page, and the null
            // result callback discards the return value.
            webView.evaluateJavascript(js, null);
        }
    }

    /**
     * Google Exit API: 追踪退出事件
     * @param url 退出URL
     * @param trackingId 跟踪ID
     */
    @JavascriptInterface
    public void googleExitApiTrackExit(String url, String trackingId) {
        try {
            long currentTime = System.currentTimeMillis();
        } catch (Exception e) {
            TapADLogger.e("MRAIDInterface: Error tracking exit: " + e.getMessage(), e);
        }
    }

    /**
     * 设置展开属性（空实现）
     * @param properties 属性
     */
    @JavascriptInterface
    public void setExpandProperties(String properties) {
    }

    /**
     * 显示提示信息
     * @param message 提示消息
     */
    @JavascriptInterface
    public void showToast(String message) {
        activity.runOnUiThread(() -> {
        });
    }

    /**
     * 获取当前音量
     * @return 音量百分比 (0.0-1.0)
     */
    @JavascriptInterface
    public double getCurrentAudioVolume() {
        // 默认返回最大音量
        return 1.0;
    }

    /**
     * 报告音频音量变化
     * @param percent 音量百分比
     */
    @JavascriptInterface
    public void onAudioVolumeChange(float percent) {
        // 音频音量变化事件回调
        H5MraidEventTracker tracker = this.h5MraidTracker;
        // With no tracker the volume is neither stored nor reported.
        if (tracker != null) {
            try {
                // The previous value is read before it is overwritten, so each report carries the
                // change. For example, after a call with 0.5, a call with 0.2 reports
                // volume_percentage 0.2 and previous_volume 0.5.
                float previousVolume = tracker.lastVolume;
                tracker.lastVolume = percent;
                HashMap<String, Object> params = new HashMap<>();
                params.put("request_id", tracker.requestId);
                params.put("track_id", tracker.trackId);
                params.put("ad_type", tracker.adType);
                // Widening float to double keeps the float's binary value, so 0.2f arrives as
                // about 0.2000000030 rather than exactly 0.2.
                params.put("volume_percentage", (double) percent);
                params.put("previous_volume", (double) previousVolume);
                ObservabilityManager.getInstance().report("d86e024e", params);
            } catch (Exception e) {
                TapADLogger.e("H5MraidEventTracker: Error tracking mraid_audio_volume_change", e);
            }
        }
    }

    /**
     * 报告曝光变化
     * @param percent 曝光百分比
     */
    @JavascriptInterface
    public void onExposureChange(float percent) {
        // 曝光变化事件回调
        H5MraidEventTracker tracker = this.h5MraidTracker;
        if (tracker != null) {
            try {
                // Same before-and-after pattern as volume: the last exposure is sent as
                // previous_percentage and then replaced by the new value.
                float previousPercentage = tracker.lastExposure;
                tracker.lastExposure = percent;
                HashMap<String, Object> params = new HashMap<>();
                params.put("request_id", tracker.requestId);
                params.put("track_id", tracker.trackId);
                params.put("ad_type", tracker.adType);
                params.put("exposed_percentage", (double) percent);
                params.put("previous_percentage", (double) previousPercentage);
                ObservabilityManager.getInstance().report("a152f840", params);
            } catch (Exception e) {
                TapADLogger.e("H5MraidEventTracker: Error tracking mraid_exposure_change", e);
            }
        }
    }

    /**
     * Optional receiver of game-ready, game-end, install and render-failure signals. While it is
     * null, those signals go nowhere.
     */
    public PlayableGameListener gameListener;
    /**
     * Optional holder of the request, track and ad type ids and of the last volume and exposure
     * values. While it is null, no event reporting from this bridge happens.
     */
    public H5MraidEventTracker h5MraidTracker;

    /**
     * Keeps only the Activity and WebView; the listener and tracker are assigned separately after
     * construction.
     */
    public MraidJsBridge(Activity htmlWebViewActivity, WebView webView) {
        this.activity = htmlWebViewActivity;
        this.webView = webView;
    }
}

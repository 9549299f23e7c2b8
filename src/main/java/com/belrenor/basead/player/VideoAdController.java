/*
 * Wraps an ad's video player view so the rest of the ad code can start, pause, mute, swap and tear
 * it down through one object. The constructor finds the player and its container inside the given
 * ad view by resource name. initPlayerView installs an internal listener that turns each player
 * callback into event notifications, tracking sends and calls to an optional outer listener. The
 * tracking sends need a PlayDataProvider, and the event notifications need an AdEventListener or
 * web container; each is set through a setter. The start time and start position saved when
 * playback begins feed the PlayReport built later.
 */
package com.belrenor.basead.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.belrenor.adinfo.AdInfo;
import com.belrenor.audio.AudioFocusHelper;
import com.belrenor.core.OfferConfig;
import com.belrenor.core.TrackingManager;
import com.belrenor.event.AdEventListener;
import com.belrenor.model.PlayConfig;
import com.belrenor.model.PlayData;
import com.belrenor.model.PlayError;
import com.belrenor.model.PlayReport;
import com.belrenor.offer.Offer;
import com.belrenor.offer.OfferSetting;
import com.belrenor.offer.ServerOffer;
import com.belrenor.options.PlayerOptions;
import com.belrenor.request.RequestRecord;
import com.belrenor.request.RequestRecordManager;
import com.belrenor.sdk.api.IOfferClickHandler;
import com.belrenor.sdk.basead.ui.RoundCornerRelativeLayout;
import com.belrenor.sdk.basead.ui.animplayerview.AlbumScaleAnimPlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.BaseAnimPlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.BasePlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.EmptyAnimPlayer;
import com.belrenor.sdk.basead.ui.animplayerview.GuideToClickAnimPlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.RedPacketAnimPlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.ViewPagerAnimPlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.WebLandpagePlayerView;
import com.belrenor.sdk.basead.webtemplet.WTWebContainerView;
import com.belrenor.state.OfferStateManager;
import com.belrenor.stats.PlayEventUploader;
import com.belrenor.thread.TaskManager;
import com.belrenor.util.CommonUtil;
import com.belrenor.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoAdController {
    public final String logTag = "a";

    /**
     * Supplies fresh play data and play settings each time a tracking send is made; with no
     * provider set, every report method does nothing.
     */
    public static interface PlayDataProvider {
        PlayData getPlayData();

        PlayConfig getPlayConfig();
    }

    BasePlayerView playerView;
    boolean muted;
    PlayDataProvider dataProvider;
    Context context;
    long playStartTime;
    AdInfo adInfo;
    Offer adItem;
    int displayType;
    long lastPosition;
    BasePlayerView.PlayerListener playerListener;
    /**
     * Set only by initPlayerView; reloadVideo puts it back on the player, so it is null there if
     * initPlayerView has not run.
     */
    BasePlayerView.PlayerListener internalListener;

    public View getContainerView() {
        return containerView;
    }

    private View containerView;
    private boolean playEnabled;
    private boolean useAudioFocus;
    private AudioFocusHelper audioFocus;

    public BasePlayerView getPlayerView() {
        return playerView;
    }

    private WTWebContainerView webContainer;

    /**
     * Uses the screen orientation read from the view's context as the display type.
     */
    public VideoAdController(View myofferAdView, AdInfo adInfo, Offer offerItem) {
        this(myofferAdView, adInfo, offerItem, CommonUtil.getScreenOrientation(myofferAdView.getContext()));
    }

    public boolean isWebLandpage() {
        return playerView != null && playerView instanceof WebLandpagePlayerView;
    }

    /**
     * The view is detached and the reference cleared only when it has a parent; with no parent the
     * reference is kept.
     */
    public void removePlayerView() {
        if (null != playerView) {
            if (playerView.getParent() != null) {
                ((ViewGroup) playerView.getParent()).removeView(playerView);
                playerView = null;
            }
        }
    }

    /**
     * The stop event is sent even when nothing is playing, but the view is stopped, emptied and
     * the stop is reported only while it is playing.
     */
    public void stopPlayback() {
        notifyEvent(124);
        if (playerView != null && playerView.isPlaying()) {
            playerView.stop();
            playerView.removeAllViews();
            reportStop();
        }
    }

    /**
     * adView must be non-null, since its context is read first; either looked-up view may be null
     * if the id is absent from the layout.
     */
    public VideoAdController(View adView, AdInfo adInfo, Offer adItem,
                             int displayType) {
        this.context = adView.getContext();
        this.adInfo = adInfo;
        this.adItem = adItem;
        this.displayType = displayType;
        playerView = (BasePlayerView) adView.findViewById(ResourceUtil.getResId(context, "myoffer_player_view_id", "id"));
        this.useAudioFocus = OfferConfig.needAudioFocus(this.adItem, this.adInfo);
        this.containerView = adView.findViewById(ResourceUtil.getResId(context, "myoffer_player_view_container_id", "id"));
        // A round-corner container gets radius 0, so the player shows with square corners.
        if (null != this.containerView && this.containerView instanceof RoundCornerRelativeLayout) {
            ((RoundCornerRelativeLayout) this.containerView).setRadius(0);
        }
        // Playback starts allowed; resumePlayback returns early whenever this flag is false.
        playEnabled = true;
    }

    private void releaseAudioFocus() {
        if (null != audioFocus) {
            audioFocus.abandonFocus();
            audioFocus = null;
        }
    }

    /**
     * Two tracking codes, 5 and then 31, are sent with the same PlayData object.
     */
    private void reportPlayEnd() {
        if (dataProvider != null) {
            PlayData data = dataProvider.getPlayData();
            TrackingManager.send(5, adItem, data);
            TrackingManager.send(31, adItem, data);
        }
    }

    private void reportVideoLoaded() {
        if (dataProvider != null) {
            PlayData data = dataProvider.getPlayData();
            TrackingManager.send(35, adItem, data);
        }
    }

    /**
     * The report is built with complete set to false; buildPlayReport returns null when the view
     * holds no video, so the error can be sent with no report attached.
     */
    private void reportPlayError() {
        if (dataProvider != null) {
            PlayData data = dataProvider.getPlayData();
            data.playReport = this.buildPlayReport(false);
            TrackingManager.send(17, adItem, data);
        }
    }

    private void reportStop() {
        if (dataProvider != null) {
            PlayData data = dataProvider.getPlayData();
            data.playConfig = dataProvider.getPlayConfig();
            TrackingManager.send(16, adItem, data);
        }
    }

    private void reportPlaySeek() {
        if (dataProvider != null) {
            PlayData data = dataProvider.getPlayData();
            data.playConfig = dataProvider.getPlayConfig();
            TrackingManager.send(14, adItem, data);
        }
    }

    private void reportPause() {
        if (dataProvider != null) {
            PlayData data = dataProvider.getPlayData();
            TrackingManager.send(11, adItem, data);
        }
    }

    /**
     * When unmuting, audio focus is requested before the flag and the view change, so sound starts
     * with focus already held.
     */
    public void setMuted(boolean muted) {
        if(!muted) {
            this.requestAudioFocus();
        }
        this.muted = muted;
        if (playerView != null) {
            playerView.setMute(muted);
        }
    }

    public void setVisibility(int visibility) {
        if (playerView != null) {
            playerView.setVisibility(visibility);
        }
    }

    /**
     * Reads the view's own state rather than the muted field, so it reports false when there is no
     * view even if muted was set true.
     */
    public boolean isMuted() {

        if (playerView != null) {
            return playerView.isMute();
        }
        return false;
    }

    public boolean isPlayCompletion() {
        if (playerView != null) {
            return playerView.isPlayCompletion();
        }
        return false;
    }

    public boolean isPlaying() {
        if (playerView != null)
            return playerView.isPlaying();
        else
            return false;

    }

    /**
     * Only 25, 50 and 75 send anything; other percentages, including 100, are ignored here because
     * the end is reported by onVideoEnd.
     */
    private void reportProgressMilestone(int percent) {
        if (dataProvider != null) {
            PlayData data = dataProvider.getPlayData();
            switch (percent) {
                case 25:
                    TrackingManager.send(2, adItem, data);
                    break;

                case 50:
                    TrackingManager.send(3, adItem, data);
                    break;
                case 75:
                    TrackingManager.send(4, adItem, data);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Does nothing unless the offer config asked for audio focus; the helper is created once and
     * reused until releaseAudioFocus clears it.
     */
    private void requestAudioFocus() {
        if(this.useAudioFocus) {
            if(null == audioFocus) {
                audioFocus = new AudioFocusHelper();
                audioFocus.init(context);
            }
            audioFocus.requestFocus();
        }
    }

    private void reportStart() {
        if (dataProvider != null) {
            PlayData data = dataProvider.getPlayData();
            TrackingManager.send(1, adItem, data);
        }
    }

    /**
     * Start time and start position are recorded only when a data provider is set, so without one
     * buildPlayReport keeps the earlier values.
     */
    private void markPlayStart() {
        if (dataProvider != null) {
            playStartTime = System.currentTimeMillis();
            lastPosition = playerView.getCurrentPosition();
            // A non-zero start position means playback continues from an earlier point
            if (lastPosition != 0) {
                PlayData data = dataProvider.getPlayData();
                TrackingManager.send(15, adItem, data);
            }

        }
    }

    /**
     * Pauses whatever value is passed; passing true does not restart playback, which needs
     * resumePlayback or setEnabledAndStart.
     */
    public void setPlayEnabled(boolean enabled) {
        this.playEnabled = enabled;
        pausePlayback();
    }

    public void setViewType(int type) {
        if (playerView != null)
            playerView.setViewType(type);
    }

    public void pausePlayback() {
        if (playerView != null) {
            if(playerView.isPlaying()){
                reportPause();
            }
            playerView.pause();
        }
    }

    /**
     * Playing state is read before pausing, because pausePlayback makes isPlaying false and
     * nothing would be uploaded.
     */
    public void uploadPlayEvent(final int displayType) {
        final boolean isPlaying = isPlaying();
        pausePlayback();
        if (isPlaying) {
            // Position and length are read on the task thread after the pause, so they describe
            // the point where playback stopped.
            TaskManager.getInstance().execute(new Runnable() {
                public void run() {
                    long position = VideoAdController.this.getCurrentPosition();
                    long videoLength = VideoAdController.this.getVideoLength();

                    long requestTime = 0;
                    long firstRequestId = 0;

                    // Request time and first request id stay 0 when there is no offer or no stored
                    // record for its id.
                    if (adItem != null) {

                        RequestRecord record = RequestRecordManager.getInstance().getRecord(adItem.getOfferId());
                        if (null != record) {
                            requestTime = record.getRequestTime();
                            firstRequestId = record.getFirstRequestId();
                        }
                    }

                    PlayEventUploader.upload(adInfo, adItem, displayType, position, requestTime, videoLength, firstRequestId);
                }
            }, 8);
        }
    }

    /**
     * Only true changes the flag; passing false leaves it as it was, and resumePlayback then
     * decides from that value whether to start.
     */
    public void setEnabledAndStart(boolean enabled) {
        if (enabled)
            playEnabled = enabled;
        resumePlayback();
    }

    public long getVideoLength() {
        if (playerView != null) {
            return playerView.getVideoLength();
        }
        return 0;
    }

    public long getCurrentPosition() {
        if (playerView != null) {
            return playerView.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Clearing the provider and event listener stops all tracking sends and event notifications
     * from the replay until they are set again.
     */
    public void reloadVideo() {
        if (playerView != null) {
            dataProvider = null;
            eventListener = null;
            playerView.setListener(internalListener);
            playerView.rePlayVideo();
        }
    }

    /**
     * Code 12 is sent on mute (silent true) and code 13 on unmute; both carry the current play
     * settings.
     */
    private void reportVolumeChange(boolean silent) {
        if (dataProvider != null) {
            if (silent) {
                PlayData data = dataProvider.getPlayData();
                data.playConfig = dataProvider.getPlayConfig();
                TrackingManager.send(12, adItem, data);
            } else {
                PlayData data = dataProvider.getPlayData();
                data.playConfig = dataProvider.getPlayConfig();
                TrackingManager.send(13, adItem, data);
            }
        }
    }

    public void releasePlayer(int playProgress) {
        if (playerView != null) {
            playerView.release(playProgress);
        }
    }

    public void setNeedInterruptRelease(boolean need) {
        if (playerView != null) {
            playerView.setNeedInterruptRelease(need);
        }
    }

    /**
     * markPlayStart runs only when the view is not already playing, so a repeated resume does not
     * reset the start time or start position used in reports.
     */
    public void resumePlayback() {
        if (!playEnabled)
            return;
        if (playerView != null && playerView.hasVideo()) {
            if (!playerView.isPlaying()) {
                markPlayStart();
            }
            playerView.start();
            if(!this.muted) {
                this.requestAudioFocus();
            }
        }
    }

    public void release() {
        releaseAudioFocus();
    }

    /**
     * Stores the muted flag even when there is no player view, and returns that view, which may be
     * null.
     */
    public BasePlayerView initPlayerView(boolean isMuted, List<Bitmap> bitmaps, PlayerOptions otherData) {

        this.muted = isMuted;
        if (null != this.playerView) {

            // Callbacks first store extras on the event listener, then notify, then track, then
            // forward to the outer listener, so the web container receives the extras that match
            // the event.
            this.playerView.setListener(internalListener = new BasePlayerView.PlayerListener() {
                @Override
                public void onVideoError(PlayError error) {
                    if (null != eventListener) {
                        Map<String, Object> extra = new HashMap<>();
                        extra.put("video_play_fail_message", error.getMessage());
                        eventListener.putExtras(extra);
                    }
                    notifyEvent(108);
                    reportPlayError();
                    if (null != playerListener) {
                        playerListener.onVideoError(error);
                    }
                }

                @Override
                public void onVideoProgress(long currentMillis) {
                    if (null != eventListener) {
                        Map<String, Object> extra = new HashMap<>();
                        extra.put("video_progress", currentMillis);
                        eventListener.putExtras(extra);
                    }
                    notifyEvent(125);
                    reportTimeMarks(currentMillis);
                    if (null != playerListener) {
                        playerListener.onVideoProgress(currentMillis);
                    }
                }

                @Override
                public void onVideoEnd() {
                    notifyEvent(107);
                    reportPlayEnd();
                    if (null != playerListener) {
                        playerListener.onVideoEnd();
                    }
                }

                @Override
                public void onVideoUnmute() {
                    reportVolumeChange(false);
                    if (null != playerListener) {
                        playerListener.onVideoUnmute();
                    }
                }

                @Override
                public void onVideoClick() {
                    OfferStateManager.getInstance().onVideoClick(adItem.getOfferId());
                    if (null != playerListener) {
                        playerListener.onVideoClick();
                    }
                }

                @Override
                public void onVideoStart() {
                    // The video length is taken from the view here because it is known once
                    // playback begins.
                    notifyEvent(101);

                    if (null != eventListener) {
                        eventListener.setVideoLength(playerView.getVideoLength());
                    }

                    // Resets the start time set by markPlayStart to the moment the player actually
                    // started.
                    playStartTime = System.currentTimeMillis();
                    reportStart();
                    if (null != playerListener) {
                        playerListener.onVideoStart();
                        // An immediate zero progress lets the outer listener draw its progress
                        // display from the start.
                        playerListener.onVideoProgress(0L);
                    }
                }

                @Override
                public void onVideoSeek(int videoStatus) {
                    reportPlaySeek();
                    if(null != playerListener)
                        playerListener.onVideoSeek(videoStatus);
                }

                @Override
                public void onVideoResume() {
                    if (null != playerListener) {
                        playerListener.onVideoResume();
                    }
                }

                @Override
                public void onVideoMute() {
                    reportVolumeChange(true);
                    if (null != playerListener) {
                        playerListener.onVideoMute();
                    }
                }

                @Override
                public void onVideoProgressPercent(int progress) {
                    reportProgressMilestone(progress);
                    if (null != playerListener) {
                        playerListener.onVideoProgressPercent(progress);
                    }
                }

                @Override
                public void onVideoPrepared(long milliseconds) {
                    if (null != eventListener) {
                        Map<String, Object> extra = new HashMap<>();
                        extra.put("video_length", milliseconds);
                        eventListener.putExtras(extra);
                    }
                    notifyEvent(123);
                    reportVideoLoaded();
                    if (null != playerListener) {
                        playerListener.onVideoPrepared(milliseconds);
                    }
                }
            });
            playerView.init(adItem, this.adInfo, muted, bitmaps, otherData);
        }
        return this.playerView;
    }

    /**
     * Styles 1 to 5 and 101 pick a view type and any other value falls back to EmptyAnimPlayer;
     * the current view must have a ViewGroup parent, or the cast and addView fail.
     */
    public void switchPlayerView(int style) {
        if (null != playerView) {
            BaseAnimPlayerView newView;
            switch (style) {
                case 1:
                    newView = new EmptyAnimPlayer(context);
                    break;
                case 5:
                    newView = new AlbumScaleAnimPlayerView(context);
                    break;
                case 4:
                    newView = new ViewPagerAnimPlayerView(context);
                    break;
                case 2:
                    newView = new GuideToClickAnimPlayerView(context);
                    break;
                case 3:
                    newView = new RedPacketAnimPlayerView(context);
                    break;
                case 101:
                    newView = new WebLandpagePlayerView(context);
                    break;
                default:
                    newView = new EmptyAnimPlayer(context);
                    break;
            }
            // The new view starts hidden and takes the old view's index and layout params, so it
            // holds the same slot once the old one is removed.
            newView.setVisibility(View.GONE);
            ViewGroup group = ((ViewGroup) playerView.getParent());
            group.addView(newView, group.indexOfChild(playerView), playerView.getLayoutParams());
            group.removeView(playerView);
            playerView = newView;
        }
    }

    /**
     * The web container gets the event together with the event listener's extras, or null extras
     * when no event listener is set.
     */
    protected void notifyEvent(int event) {
        if (null != eventListener) {
            eventListener.onEvent(event);
        }
        if (webContainer != null) {
            Map<String, Object> extra = null;
            if (null != eventListener) {
                extra = eventListener.getExtras();
            }
            webContainer.notifyInnerAdEvent(event, extra);
        }
    }

    public boolean isAttached() {
        return playerView != null && playerView.getParent() != null && playerView.getParent() instanceof ViewGroup;
    }

    public void onActivityResult2(int requestCode, int resultCode, Intent intent) {
        if (isWebLandpage()) {
            ((WebLandpagePlayerView) playerView).onActivityResult(requestCode, resultCode, intent);
        }
    }

    public boolean openInternalWebView2(String url, IOfferClickHandler clickHandler) {
        if (null != playerView && playerView instanceof WebLandpagePlayerView) {
            return ((WebLandpagePlayerView) playerView).openInternalWebView(url, clickHandler);
        }
        return false;
    }

    /**
     * Marks each time-tracking second already sent; entries are only added, so each mark goes out
     * at most once per controller.
     */
    ConcurrentHashMap<Integer, Boolean> reportedSeconds;

    /**
     * Only server offers with a non-empty time-tracking map report. For example, at 12500 ms the
     * second is 12, so marks 5 and 10 are sent if not yet reported, while 15 waits for a later
     * call.
     */
    private void reportTimeMarks(long playedMillis) {
        if (adItem instanceof ServerOffer) {
            OfferSetting config = ((ServerOffer) adItem).getOfferSetting();
            if (config == null) return;
            Map<Integer, String> reports = config.getTimeTrackingMap();
            if (reports == null || reports.size() <= 0) return;
            if (this.reportedSeconds == null)
                reportedSeconds = new ConcurrentHashMap<>();
            long second = playedMillis / 1000;
            for (Integer time : reports.keySet()) {
                // A mark is recorded only when it is actually sent, so marks reached while no
                // provider is set are sent on a later progress call.
                if ((reportedSeconds.get(time) == null || !reportedSeconds.get(time)) && time <= second) {
                    if (dataProvider != null) {
                        reportedSeconds.put(time, true);
                        PlayData data = dataProvider.getPlayData();
                        data.playReport.timeMark = time;
                        TrackingManager.send(32, adItem, data);
                    }
                }
            }
        }
    }

    /**
     * Returns null when a view exists without a video; with no view at all, a report with zero
     * positions and length is still built.
     */
    public PlayReport buildPlayReport(boolean complete) {

        if ((playerView != null && !(playerView.hasVideo())))
            return null;

        PlayReport r = new PlayReport();
        // displayType 2 maps to scene 4 and any other value to scene 1.
        r.scene = (this.displayType == 2 ? 4 : 1);
        r.behavior = 1;
        // Positions and length are whole seconds by integer division, so a length of 30500 ms
        // gives 30; positionMillis keeps full milliseconds.
        r.videoLength = (playerView != null ? playerView.getVideoLength() / 1000 : 0);
        r.beginPosition = lastPosition / 1000;
        r.endPosition = playerView != null ? playerView.getCurrentPosition() / 1000 : 0;
        // A start position of 0 gives playFromStart 1 and playType 1; a resumed start gives 0 and
        // 2.
        r.playFromStart = lastPosition == 0 ? 1 : 0;
        r.playType = lastPosition == 0 ? 1 : 2;
        // playToEnd is 1 only when position and length are exactly equal in milliseconds.
        r.playToEnd = (playerView != null && (playerView.getCurrentPosition() == playerView.getVideoLength()) ? 1 : 0);
        // A complete report has status 0 and any other has status 2.
        r.status = complete ? 0 : 2;
        r.startTime = playStartTime;
        r.endTime = System.currentTimeMillis();
        r.positionMillis = playerView != null ? playerView.getCurrentPosition() : 0;
        r.toString();
        return r;
    }

    /**
     * Also written to by reloadVideo, which clears it.
     */
    AdEventListener eventListener;

    public void setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setPlayerListener(BasePlayerView.PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setWebContainer(WTWebContainerView container) {
        this.webContainer = container;
    }

    public void setDataProvider(PlayDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }
}

/*
 * Turns an ad record into VAST XML and plays it as a rewarded video. handleAd either fills a
 * template from the AdBean's fields, through buildVastXml, buildTrackingTags and
 * buildTrackersFromMap, or falls back to the bean's ready-made VAST XML, then hands the result to
 * startVideoPlayer. VideoPlayer events are relayed to the base adapter's notifications, and a
 * finished VAST parse triggers the video download. The adBean and videoPlayer fields are shared by
 * every later call, so handleAd must run before playVideo, getVideoData or the win/loss price
 * reports. Win and loss prices are reported by GET requests to the bean's URLs on a shared
 * scheduler.
 */
package com.jalnotra.ad.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.ad.view.video.player.VideoPlayer;
import com.jalnotra.collector.bean.AdBean;
import com.jalnotra.collector.bean.AdData2;
import com.jalnotra.collector.bean.VideoBean;
import com.jalnotra.interfaces.AdLoadListener;
import com.jalnotra.net.HttpTask;
import com.jalnotra.net.tracking.TrackingReporter;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executors;

/**
 * Adapter that owns one VideoPlayer per loaded ad and grants the reward at most once per instance.
 */
public class VastVideoAd extends AdBaseAdapter {

    // Codes telling buildTrackingTags which VAST element to emit
    private final int startEventCode = 1;
    private final int midpointEventCode = 2;
    private final int completeEventCode = 3;
    private final int durationCode = 4;
    private final int mediaFileCode = 5;
    private final int impressionCode = 6;
    private final int clickThroughCode = 7;
    private final int clickTrackingCode = 8;
    private final int extensionCode = 9;
    /**
     * Like the codes above, this must stay final with a literal initializer because every code is
     * a case label in buildTrackingTags. The duration, media file, extension and skip offset codes
     * read their inputs by position; the other codes emit one tag per value.
     */
    private final int skipOffsetCode = 10;

    // Placeholders in the VAST template that get replaced with generated tags
    private String skipOffsetToken = "__SKIP_OFFSET__";
    private String startEventToken = "__START_EVENT__";
    private String middleEventToken = "__MIDDLE_EVENT__";
    private String endEventToken = "__END_EVENT__";
    private String durationToken = "__DURATION__";
    private String mediaFileToken = "__MEDIAFILE__";
    private String impressionToken = "__IMPRESSION__";
    /**
     * String.replace matches this text literally, so it must equal the placeholder in the template
     * exactly, or the placeholder is left in the output unchanged.
     */
    private String clickThroughToken = "__CLICKTHROUGHT__";
    private String clickTrackingToken = "__CLICKTRACKING__";
    private String extensionToken = "__EXTENSION__";

    private VideoPlayer videoPlayer;
    /**
     * Either built from the bean or copied from it; whether it is empty decides between starting
     * the player and reporting failure.
     */
    private String vastXml;

    private String appId = "";
    private AdBean adBean;

    /**
     * Set only by attach; while it is null, the price reports use AdUtils.getActivity() instead.
     */
    private Context appContext;

    // The reward is granted only once, on the first finished playback
    private boolean rewardPending;


    public VastVideoAd() {
        // Cleared after the first onRewarded, so a replayed video does not reward again.
        rewardPending = true;
    }

    @Override
    protected void attach(Context context) {
        // Keeps the application context rather than the caller's, so the field does not hold an
        // Activity reachable.
        appContext = context.getApplicationContext();
    }


    @Override
    public void handleAd(Context applicationContext, Bundle extras) {
        try {
            // The load listener travels in the extras as a Serializable under "interface" and
            // supplies the AdBean that every later step reads.
            AdLoadListener adListener = (AdLoadListener) extras.getSerializable("interface");
            adBean = adListener.getAdsBean();
            appId = adBean.getAppId();
            try {
                // Only beans with XML type 2 are rebuilt from their fields. Any exception in this
                // block, such as a missing bgColor extra, is swallowed, and the bean's own VAST
                // XML is used instead.
                if (adBean.getXmlType() == 2) {
                    final String bgColor = extras.getString("bgColor");
                    // The "#undefine" marker means the caller set no colour, so the bean's colour
                    // is written back into the same extras that startVideoPlayer later reads.
                    if (bgColor.equals("#undefine") && !TextUtils.isEmpty(adBean.getAdBgColor())) {
                        extras.putString("bgColor", adBean.getAdBgColor());
                    }
                    if (adBean.getVideoBean().isValidBean()) {
                        vastXml = buildVastXml(adBean);
                    }
                }
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
            // Covers three cases: the type is not 2, the video bean is invalid, or building threw.
            if (TextUtils.isEmpty(vastXml)) {
                vastXml = adBean.getVastXml();
            }
            if (!TextUtils.isEmpty(vastXml)) {
                startVideoPlayer(applicationContext, extras, vastXml);
            } else {
                // Neither source produced XML, so the load is reported as failed rather than
                // starting a player with no content.
                notifyAdFailed("EMPTY BODY");
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void notifyWinPrice(Object networkWon, long winPrice) {
        super.notifyWinPrice(networkWon, winPrice);
        if (adBean != null) {
            adBean.setWinPrice(winPrice);
        }
        // The long price is narrowed to int for the player.
        videoPlayer.updatePrice((int) winPrice);
        // The scheduler is static and shared. It is created with four threads on first use, and
        // again whenever a previous pool has terminated.
        if (AdUtils.repScheduler == null || AdUtils.repScheduler.isTerminated()) {
            AdUtils.repScheduler = Executors.newScheduledThreadPool(4);
        }
        // The win URL's hot keys are filled from the bean and context, and the request runs on the
        // scheduler, off the calling thread.
        AdUtils.repScheduler.execute(new HttpTask("", TrackingReporter.replaceHotKeys(adBean.getWurl(),
                TrackingReporter.getHK_Values(appContext == null ? AdUtils.getActivity() : appContext, -999, -999, false, false, adBean)), "GET"));
    }

    @Override
    public void notifyLossPrice(Object networkLoss, long lossPrice) {
        super.notifyLossPrice(networkLoss, lossPrice);
        if (AdUtils.repScheduler == null || AdUtils.repScheduler.isTerminated()) {
            AdUtils.repScheduler = Executors.newScheduledThreadPool(4);
        }
        // Same path as the win report, but with the loss URL; the bean and player are left
        // unchanged.
        AdUtils.repScheduler.execute(new HttpTask("", TrackingReporter.replaceHotKeys(adBean.getLurl(),
                TrackingReporter.getHK_Values(appContext == null ? AdUtils.getActivity() : appContext, -999, -999, false, false, adBean)), "GET"));
    }

    private void startVideoPlayer(Context applicationContext, Bundle videoExtras, String vastXmlStr) {
        Bundle params = new Bundle();
        // Only these extras reach the player. needConfirm defaults to true when absent, while the
        // other booleans default to false and the orientation to 0.
        params.putInt("cacheTime", 30);
        params.putInt("vastOrientation", videoExtras.getInt("vastOrientation"));
        params.putString("bgColor", videoExtras.getString("bgColor"));
        params.putBoolean("closeable", videoExtras.getBoolean("closeable"));
        params.putBoolean("needConfirm", videoExtras.getBoolean("needConfirm", true));
        videoPlayer = new VideoPlayer(applicationContext, params);
        videoPlayer.setVideoListener(new AdLoadListener() {
            @Override
            public void onRewarded(String str) {
            }

            @Override
            public void onAdFailed(AdData2 data, String message, boolean closed) {
            }

            @Override
            public void onDisplay(AdData2 data, boolean closed) {
            }

            @Override
            public void onReady(AdData2 data, boolean closed) {
            }

            @Override
            public void onReceived(AdData2 data, boolean closed) {
            }

            @Override
            public void onVideoClicked(AdData2 data) {
                AdUtils.logInfo("onVideoClicked");
                // The click position is passed as -999 for both coordinates, the same values the
                // price reports pass.
                onAdClick(null, null, -999, -999);
            }

            @Override
            public void onVideoPlayFinished(AdData2 data) {
                AdUtils.logInfo("onVideoPlayFinished");
                onVideoFinished();
                // The base notification for a finished video fires on every finish, but onRewarded
                // fires only on the first one.
                if (rewardPending) {
                    VastVideoAd.this.onRewarded("");
                    rewardPending = false;
                }
            }

            @Override
            public void onVideoPlayStarted(AdData2 data) {
                AdUtils.logInfo("onVideoPlayStarted");
                notifyVideoStarted();
            }

            @Override
            public void onVideoReceived(String videoUrl) {
            }

            @Override
            public void onDownloadCancel() {
                AdUtils.logInfo("onDownloadCancel");
                notifyDownloadCancel();
            }

            @Override
            public void onDownloadStart() {
                AdUtils.logInfo("onDownloadStart");
                onVideoDownloadStart();
            }

            @Override
            public void onDownloadReady() {
                AdUtils.logInfo("onDownloadReady");
                notifyDownloadReady();
            }

            @Override
            public void onVastParseDone() {
                AdUtils.logInfo("onVastParseDone");
                notifyVastParseDone();
                // The download is started only after the VAST parse is done, so the media file URL
                // comes from the parsed XML.
                videoPlayer.downloadVideo();
            }

            @Override
            public void rotatedAd(Message message) {
            }

            @Override
            public AdBean getAdsBean() {
                // This listener only receives player events; it supplies no bean.
                return null;
            }

            @Override
            public void onDownloadExist() {
                AdUtils.logInfo("onDownloadExist");
                notifyDownloadExist();
            }

            @Override
            public void onError(String errorInfo) {
                AdUtils.logInfo("onError=" + errorInfo);
                // A "{play_error}" is logged but not reported as a load failure; any other error
                // string is passed on to notifyAdFailed.
                if (errorInfo.equals("{play_error}")) {
                    return;
                }
                notifyAdFailed(errorInfo);
            }

            @Override
            public void onCloseBtnClicked() {
                notifyCloseClicked();
            }
        });
        // The listener is registered before this call, so it is in place when loading begins.
        videoPlayer.loadVideoWithData(vastXmlStr);
    }

    private String buildVastXml(AdBean bean) {
        VideoBean videoBean = bean.getVideoBean();
        // The template is decoded with StringUtils.getJsFromBase64, and each placeholder token is
        // then replaced by generated tags.
        String vastXmlTemplate = StringUtils.getJsFromBase64("PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0idXRmLTgiIHN0YW5kYWxvbmU9InllcyI/Pgo8VkFTVCB2ZXJzaW9uPSIzLjAiPgogICAgPEFkPgogICAgICAgIDxJbkxpbmU+CiAgICAgICAgICAgIDxBZFN5c3RlbS8+CiAgICAgICAgICAgIDxBZFRpdGxlPgogICAgICAgICAgICA8L0FkVGl0bGU+CiAgICAgICAgICAgICAgIF9fSU1QUkVTU0lPTl9fCiAgICAgICAgICAgIDxDcmVhdGl2ZXM+CiAgICAgICAgICAgICAgICA8Q3JlYXRpdmU+CiAgICAgICAgICAgICAgICAgICAgPExpbmVhciBfX1NLSVBfT0ZGU0VUX18+CiAgICAgICAgICAgICAgICAgICAgICAgIF9fRFVSQVRJT05fXwogICAgICAgICAgICAgICAgICAgICAgICA8VHJhY2tpbmdFdmVudHM+CiAgICAgICAgICAgICAgICAgICAgICAgICAgICBfX1NUQVJUX0VWRU5UX18KICAgICAgICAgICAgICAgICAgICAgICAgICAgIF9fTUlERExFX0VWRU5UX18KICAgICAgICAgICAgICAgICAgICAgICAgICAgIF9fRU5EX0VWRU5UX18KICAgICAgICAgICAgICAgICAgICAgICAgPC9UcmFja2luZ0V2ZW50cz4KICAgICAgICAgICAgICAgICAgICAgICAgPFZpZGVvQ2xpY2tzPgogICAgICAgICAgICAgICAgICAgICAgICAgICAgX19DTElDS1RIUk9VR0hUX18KICAgICAgICAgICAgICAgICAgICAgICAgICAgIF9fQ0xJQ0tUUkFDS0lOR19fCiAgICAgICAgICAgICAgICAgICAgICAgIDwvVmlkZW9DbGlja3M+CiAgICAgICAgICAgICAgICAgICAgICAgIDxNZWRpYUZpbGVzPgogICAgICAgICAgICAgICAgICAgICAgICAgICAgX19NRURJQUZJTEVfXwogICAgICAgICAgICAgICAgICAgICAgICA8L01lZGlhRmlsZXM+CiAgICAgICAgICAgICAgICAgICAgPC9MaW5lYXI+CiAgICAgICAgICAgICAgICA8L0NyZWF0aXZlPgogICAgICAgICAgICA8L0NyZWF0aXZlcz4KICAgICAgICAgICAgPEV4dGVuc2lvbnM+CiAgICAgICAgICAgICAgICA8RXh0ZW5zaW9uPgogICAgICAgICAgICAgICAgICAgIF9fRVhURU5TSU9OX18KICAgICAgICAgICAgICAgIDwvRXh0ZW5zaW9uPgogICAgICAgICAgICA8L0V4dGVuc2lvbnM+CiAgICAgICAgPC9JbkxpbmU+CiAgICA8L0FkPgo8L1ZBU1Q+Cg==");
        // The skip offset is emitted as an attribute fragment and not as an element; it is empty
        // when the jump time is "-1".
        vastXmlTemplate = vastXmlTemplate.replace(skipOffsetToken, buildTrackingTags(skipOffsetCode, videoBean.getJumpStartTime() + ""));

        vastXmlTemplate = vastXmlTemplate.replace(durationToken, buildTrackingTags(durationCode, videoBean.getDuration() + ""));
        vastXmlTemplate = vastXmlTemplate.replace(impressionToken, buildTrackingTags(impressionCode, bean.getExtSRpt()));

        // Each tracker map may hold several URL arrays, and every URL becomes its own Tracking
        // element for that event.
        vastXmlTemplate = vastXmlTemplate.replace(startEventToken, buildTrackersFromMap(startEventCode, bean.getSpTrackers()));
        vastXmlTemplate = vastXmlTemplate.replace(middleEventToken, buildTrackersFromMap(midpointEventCode, bean.getMpTrackers()));
        vastXmlTemplate = vastXmlTemplate.replace(endEventToken, buildTrackersFromMap(completeEventCode, bean.getCpTrackers()));

        vastXmlTemplate = vastXmlTemplate.replace(clickThroughToken, buildTrackingTags(clickThroughCode, bean.getAdLink()));
        vastXmlTemplate = vastXmlTemplate.replace(clickTrackingToken, buildTrackingTags(clickTrackingCode, bean.getExtCRpt()));

        // Height goes in as the second value and width as the third, matching the positions that
        // the media file case reads.
        vastXmlTemplate = vastXmlTemplate.replace(mediaFileToken, buildTrackingTags(mediaFileCode, videoBean.getVideoUrl(), videoBean.getHeight() + "", videoBean.getWidth() + ""));

        // The positional order here must match tracks[0] to tracks[28] in the extension case. A
        // null end type becomes "0", and the arrays are flattened by Arrays.toString into text
        // such as "[a, b]".
        vastXmlTemplate = vastXmlTemplate.replace(extensionToken, buildTrackingTags(extensionCode, videoBean.getEndHtml(), videoBean.getEndImgUrl(), videoBean.getEndIconUrl(), videoBean.getEndDesc(), videoBean.getEndTitle(),
                videoBean.getEndButtonText(), videoBean.getEndButtonUrl(), (videoBean.getEndType() == null ? "0" : videoBean.getEndType() + ""), videoBean.getEndUrl(), videoBean.getIconUrl(), videoBean.getTitle(),
                videoBean.getDesc(), videoBean.getIconStartTime() + "", videoBean.getIconEndTime() + "", videoBean.getIconButtonText(), videoBean.getEndhtmlcharset(),
                Arrays.toString(bean.getIaUrl()), Arrays.toString(bean.getSaUrl()), Arrays.toString(bean.getFaUrl()),
                bean.getAdIconUrl(), bean.getAdLogoUrl(), bean.getAdAct() + "", bean.getAlType() + "", bean.getDeeplink() + "",
                bean.getGdtConversionLink() + "",
                Arrays.toString(bean.getDlSuc()), Arrays.toString(bean.getDlFail()),
                bean.getCdt() + "",
                bean.getWurl()
        ));


        return vastXmlTemplate;
    }

    private String buildTrackersFromMap(int eventCode, HashMap<String, String[]> map) {
        StringBuilder trackersBuilder = new StringBuilder();
        // Tags are appended in the HashMap's key iteration order, so tracker order in the XML is
        // not fixed. The String[] value is passed straight through as the varargs array.
        for (Object o : map.keySet()) {
            trackersBuilder.append(buildTrackingTags(eventCode, map.get(o)));
        }
        return trackersBuilder.toString();
    }

    private String buildTrackingTags(int eventCode, String... tracks) {
        StringBuilder tagsStringBuilder = new StringBuilder();
        // For the start, midpoint, complete, impression, click-through and click-tracking codes,
        // each value yields one tag, with the URL wrapped in CDATA. Other codes fall to default
        // here and are handled by the switch below.
        for (String track : tracks) {
            switch (eventCode) {
                case startEventCode:
                    tagsStringBuilder.append("<Tracking event=\"start\">\n <![CDATA[").append(track)
                            .append("]]> ").append("</Tracking>");
                    break;
                case midpointEventCode:
                    tagsStringBuilder.append("<Tracking event=\"midpoint\">\n <![CDATA[")
                            .append(track).append("]]> ").append("</Tracking>");
                    break;
                case completeEventCode:
                    tagsStringBuilder.append("<Tracking event=\"complete\">\n <![CDATA[")
                            .append(track).append("]]> ").append("</Tracking>");
                    break;
                case impressionCode:
                    tagsStringBuilder.append("<Impression>\n  <![CDATA[")
                            .append(track).append("]]> ").append("</Impression>");
                    break;
                case clickThroughCode:
                    tagsStringBuilder.append("<ClickThrough>\n  <![CDATA[")
                            .append(track).append("]]> ").append("</ClickThrough>");
                    break;
                case clickTrackingCode:
                    tagsStringBuilder.append("<ClickTracking>\n  <![CDATA[")
                            .append(track).append("]]> ").append("</ClickTracking>");
                    break;
                default:
                    break;
            }
        }
        // Only the positional codes match here; the per-value codes have no case and return what
        // the loop built.
        switch (eventCode) {
            case skipOffsetCode:
                // Example: "75" gives sec 15, min 1, hour 0 and m 1, so the output is
                // skipoffset="0:1:15". An empty value or "-1" adds nothing, and the placeholder
                // becomes blank.
                if (!TextUtils.isEmpty(tracks[0]) && !tracks[0].equals("-1")) {
                    final int dur = Integer.valueOf(tracks[0]);
                    final int sec = dur % 60;
                    final int min = dur / 60;
                    final int hour = min / 24;
                    int m = min % 60;
                    tagsStringBuilder.append("skipoffset=\"").append(hour + ":" + m + ":" + sec).append("\"");
                } else
                    tagsStringBuilder.append("");
                break;
            case durationCode:
                // Unlike the skip offset, there is no empty check. Example: 3725 gives sec 5, min
                // 62, hour 62/24 = 2 and m 2, so the output is "<Duration>2:2:5</Duration>".
                final int dur = Integer.valueOf(tracks[0]);
                final int sec = dur % 60;
                final int min = dur / 60;
                final int hour = min / 24;
                int m = min % 60;
                tagsStringBuilder.append("<Duration>").append(hour + ":" + m + ":" + sec).append("</Duration>");
                break;
            case mediaFileCode:
                // The width attribute takes tracks[2] and the height takes tracks[1], and the
                // video URL in tracks[0] goes in CDATA.
                tagsStringBuilder.append("<MediaFile type=\"video/mp4\" width=\"")
                        .append(tracks[2]).append("\" height=\"")
                        .append(tracks[1]).append("\">\n <![CDATA[")
                        .append(tracks[0]).append("]]>\n </MediaFile>");
                break;
            case extensionCode:

                // Each of the 29 positions is emitted only when non-empty. Numbers converted with
                // + "" are never empty, so tags such as Ky_IconStartTime, Ky_AdAct and Ky_CDT
                // always appear.
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[0]) ? "" : ("<Ky_EndHtml><![CDATA[" + tracks[0] + "]]></Ky_EndHtml>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[1]) ? "" : ("<Ky_EndImage><![CDATA[" + tracks[1] + "]]></Ky_EndImage>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[2]) ? "" : ("<Ky_EndIconUrl><![CDATA[" + tracks[2] + "]]></Ky_EndIconUrl>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[3]) ? "" : ("<Ky_EndDesc><![CDATA[" + tracks[3] + "]]></Ky_EndDesc>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[4]) ? "" : ("<Ky_EndTitle><![CDATA[" + tracks[4] + "]]></Ky_EndTitle>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[5]) ? "" : ("<Ky_EndText><![CDATA[" + tracks[5] + "]]></Ky_EndText>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[6]) ? "" : ("<Ky_EndLink><![CDATA[" + tracks[6] + "]]></Ky_EndLink>"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[7]) ? "" : ("<Ky_EndType><![CDATA[" + tracks[7] + "]]></Ky_EndType>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[8]) ? "" : ("<Ky_EndUrl><![CDATA[" + tracks[8] + "]]></Ky_EndUrl>"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[9]) ? "" : ("<Ky_IconUrl><![CDATA[" + tracks[9] + "]]></Ky_IconUrl>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[10]) ? "" : ("<Ky_IconTitle><![CDATA[" + tracks[10] + "]]></Ky_IconTitle>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[11]) ? "" : ("<Ky_IconDesc><![CDATA[" + tracks[11] + "]]></Ky_IconDesc>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[12]) ? "" : ("<Ky_IconStartTime><![CDATA[" + tracks[12] + "]]></Ky_IconStartTime>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[13]) ? "" : ("<Ky_IconEndTime><![CDATA[" + tracks[13] + "]]></Ky_IconEndTime>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[14]) ? "" : ("<Ky_IconButtonText><![CDATA[" + tracks[14] + "]]></Ky_IconButtonText>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[15]) ? "" : ("<Ky_HtmlHeader><![CDATA[" + tracks[15] + "]]></Ky_HtmlHeader>\n"));

                // These three hold the bracketed Arrays.toString output of the installed,
                // download-start and download-finished URL arrays.
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[16]) ? "" : ("<Ky_InstalledUrl><![CDATA[" + tracks[16] + "]]></Ky_InstalledUrl>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[17]) ? "" : ("<Ky_DownloadStartUrl><![CDATA[" + tracks[17] + "]]></Ky_DownloadStartUrl>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[18]) ? "" : ("<Ky_DownloadFinishedUrl><![CDATA[" + tracks[18] + "]]></Ky_DownloadFinishedUrl>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[19]) ? "" : ("<Ky_AdIconUrl><![CDATA[" + tracks[19] + "]]></Ky_AdIconUrl>\n"));

                tagsStringBuilder.append(TextUtils.isEmpty(tracks[20]) ? "" : ("<Ky_AdLogoUrl><![CDATA[" + tracks[20] + "]]></Ky_AdLogoUrl>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[21]) ? "" : ("<Ky_AdAct><![CDATA[" + tracks[21] + "]]></Ky_AdAct>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[22]) ? "" : ("<Ky_AlType><![CDATA[" + tracks[22] + "]]></Ky_AlType>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[23]) ? "" : ("<Ky_DeepLink><![CDATA[" + tracks[23] + "]]></Ky_DeepLink>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[24]) ? "" : ("<Ky_Gdt_conversion_link><![CDATA[" + tracks[24] + "]]></Ky_Gdt_conversion_link>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[25]) ? "" : ("<Ky_DLSucUrl><![CDATA[" + tracks[25] + "]]></Ky_DLSucUrl>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[26]) ? "" : ("<Ky_DLFailUrl><![CDATA[" + tracks[26] + "]]></Ky_DLFailUrl>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[27]) ? "" : ("<Ky_CDT><![CDATA[" + tracks[27] + "]]></Ky_CDT>\n"));
                tagsStringBuilder.append(TextUtils.isEmpty(tracks[28]) ? "" : ("<Ky_WURL><![CDATA[" + tracks[28] + "]]></Ky_WURL>\n"));


                break;


        }
        // Codes that match neither switch return an empty string.
        return tagsStringBuilder.toString();
    }

    @Override
    public boolean playVideo(Context context) {
        try {
            if (videoPlayer != null) {
                // Plays only if handleAd created a player; otherwise the call just logs.
                videoPlayer.play(context);
            } else {
                AdUtils.logInfo("video occurred error");
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        // Returns true whether or not playback was started or threw.
        return true;
    }

    @Override
    public Intent getVideoData() {
        // Delegates to the player created in handleAd.
        return videoPlayer.getVideoData();
    }

    @Override
    public void destroyAd() {
        // No player-specific cleanup happens here; only the base adapter's teardown runs.
        super.destroyAd();
    }

    @Override
    public View getAdView() {
        // The video is shown by the player, so there is no inline view.
        return null;
    }
}

package com.jalnotra.ad.view.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jalnotra.collector.bean.AdApplyBean;
import com.jalnotra.collector.bean.AdBean;
import com.jalnotra.ad.Ad;
import com.jalnotra.interfaces.VideoAdListener;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.ContextHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * 视频帮助类
 */

public class VideoAdUtils {
	
	/**
	 * Short JSON keys of the ad response; isSuccessResponse reads RESULT.
	 */
	public static final String MESSAGE = "mg";
	public static final String RESULT = "res";
	public static final String ADID = "adi";
	public static final String AD  = "ad";
	public static final String ADCOUNT  = "ac";
	public static final String ADTYPE  = "at";
	public static final String ADSIZE  = "as";
	public static final String ROUTE   = "ro";
	public static final String ADLINK  = "al";
	public static final String DOWNAPPNAME  = "dan";
	public static final String DOWNAPPICON  = "dai";
	public static final String DOWNPACKAGENAME  = "dpn";
	public static final String VALIDCACHE  = "vt";
	public static final String VIDEOSOURCE = "vs";
	public static final String XHTML  = "xs";

	/**
	 * 6 and 7 are ad types and also handler message ids: 6 means the video activity is missing or
	 * refused, 7 means no network. Message 1 carries a received ad and 2 any other failure.
	 */
	public static final int VIDEO_ADS_NORMAL = 6;
	public static final int VIDEO_ADS_PASTER = 7;
	public static final int RESULT_CODE_ERROR = 0;
	public static final int RESULT_CODE_OK = 1;
	
	/**
	 * The action flags are powers of two, so they can be combined; run() checks only
	 * AD_ACTION_WEB.
	 */
	public static final int AD_ACTION_WEB = 1; 
	public static final int AD_ACTION_APP = 2;
	public static final int AD_ACTION_MAP = 4;
	public static final int AD_ACTION_SMS = 8;
	public static final int AD_ACTION_CALL = 32; 
	

	
	/**
	 * Messages 6 and 7 are sent with null data, and handleMessage never reads data for them.
	 */
	public static void sendMessages(VideoAdHandler handler, int messageId, Bundle data) {
		Message msg = new Message();
		msg.what = messageId;
		msg.setData(data);
		handler.sendMessage(msg);
	}
	
	/**
	 * Bound to the main looper, so listener callbacks run on the UI thread whatever thread runs
	 * the request.
	 */
	public static class VideoAdHandler extends Handler {
		private AdBean adData;
		private VideoAdListener listener;

		public VideoAdHandler(VideoAdListener listener) {
			super(Looper.getMainLooper());
			this.listener = listener;
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

			case RESULT_CODE_OK:

				this.adData = (AdBean) msg.getData().getSerializable("adsBean");
				try {
					// A clipboard failure is swallowed so the listener still gets the ad.
					AdUtils.copyToClipboard(adData.getCb());
				} catch (Exception e) {}
				if (this.listener != null)
					this.listener.onReceivedVideo(adData, this.adData.getVideoValidTime());
				break;

			case 2:

				try {
					// A failure message may carry no bean; adData then becomes null and the
					// listener receives null.
					this.adData = (AdBean) msg.getData().getSerializable("adsBean");
				} catch (Throwable e) {
					e.printStackTrace();
				}
				String result = msg.getData().getString("msg");
				// The listener always gets a non-empty reason.
				if (TextUtils.isEmpty(result))
					result = "Unknow Error";
				if (this.listener != null)
					this.listener.onFailedReceived(adData, 2, result);
				break;

			case VideoAdUtils.VIDEO_ADS_NORMAL:

				if (this.listener != null)
					this.listener
							.onFailedReceived(adData, 2, "VideoActivity NOT Found");
				break;

			case VideoAdUtils.VIDEO_ADS_PASTER:
				if (this.listener != null)
					this.listener.onFailedReceived(adData, 2, "No Network");
				break;
			}
		}
	}

	/**
	 * Every outcome of run() reaches the listener through resultHandler as message 1, 2, 6 or 7,
	 * except exceptions inside requestAd, which are only printed.
	 */
	public static class VideoAdRequest implements Runnable {
		private Context context = null;
		private String requestContent;
		private String appId = null;
		private String adSpaceId = null;
		private int adType = VideoAdUtils.VIDEO_ADS_NORMAL;
		private VideoAdHandler resultHandler = null;
		private String userAgent = "";

		public VideoAdRequest(Context context, String appId, String adSpaceId,
				VideoAdListener listener, int adType) {

			userAgent = AdUtils.getUserAgent(context);
			this.appId = appId;
			this.adSpaceId = adSpaceId;
			this.context = context;
			this.adType = adType;
			this.resultHandler = new VideoAdHandler(listener);
		}

		/**
		 * With prepared content, requestAd parses it and skips the network fetch and the interval
		 * check; adType stays VIDEO_ADS_NORMAL.
		 */
		public VideoAdRequest(Context context, String appId, String adSpaceId,
				VideoAdListener listener, String requestContent) {

			userAgent = AdUtils.getUserAgent(context);
			this.appId = appId;
			this.adSpaceId = adSpaceId;
			this.context = context;
			this.requestContent = requestContent;
			this.resultHandler = new VideoAdHandler(listener);
		}

		/**
		 * Only res == 1 counts as success; a missing key, any other value or text that is not JSON
		 * gives false.
		 */
		private static boolean isSuccessResponse(String response) {
			try {
				JSONObject json = new JSONObject(response);
				boolean isSuccess = json.optInt(VideoAdUtils.RESULT, RESULT_CODE_ERROR) == RESULT_CODE_OK;
				return isSuccess;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			return false;
		}
		
		private AdApplyBean buildApplyBean(Context context, String appId, String adSpaceId, int getType, int adType, int adCount){
			AdApplyBean applyBean = Ad.initCommonApplyBean(context, appId, adSpaceId, getType, 5);
			applyBean.setAdCount(adCount);
			applyBean.setAdType(adType);
			// The token is made from the bean, so it is set after count and type.
			applyBean.setToken(AdUtils.makeBIDMd5Token(applyBean));
			return applyBean;
		}
		
		@Override
		public void run() {
			try {

				if (!AdUtils.isConnectInternet(context)) {
					sendMessages(resultHandler, VideoAdUtils.VIDEO_ADS_PASTER,
							null);
					return;
				}

				// Throws when the activity class is absent; the catch below turns that into
				// message 6.
				Class.forName("com.kyview.AdViewVideoActivity");

				if (AdUtils.checkClickPermission(context,
						"com.kyview.AdViewVideoActivity",
						AD_ACTION_WEB)) {
					requestAd(this.requestContent);
					return;
				} else {
					sendMessages(resultHandler, VideoAdUtils.VIDEO_ADS_NORMAL,
							null);
					return;
				}

			} catch (Throwable e) {
				sendMessages(resultHandler, VideoAdUtils.VIDEO_ADS_NORMAL,
						null);
				e.printStackTrace();
			}
		}

		private void requestAd(String content) {
			Bundle data = new Bundle();
			try {
				// Only empty content triggers a fetch.
				if (TextUtils.isEmpty(content)) {
					
					AdApplyBean applyBean = buildApplyBean(context, appId, adSpaceId, 998, this.adType, 1);
					
					if (!AdUtils.isConnectInternet(context)) {
						data.putString("msg", "请检查网络是否流畅");
						sendMessages(resultHandler, 2, data);
						return;
					}

					SharedPreferences sp = ContextHelper.getSharedPreferences(context, "video_req");
					if (sp != null) {
						// A request within 3000 ms of the stored time is refused with message 2;
						// with no stored value (0) it never blocks.
						long ld = sp.getLong("req_time", 0);
						if (System.currentTimeMillis() - ld <= 3000) {
							data.putString("msg", "请求间隔过短");
							sendMessages(resultHandler, 2, data);
							return;
						}
					}
					content = AdUtils.getResponse(AdUtils.adbidAddr, Ad.getApplyInfoContent(applyBean));
				}
				
				AdUtils.logInfo(content);
				
				if (content != null) {
					// 开始解析内容，首先判断是否为BID返回的OuterJson数据，若是则进行BID协议。否则进行默认接口解析准备：[Default] .
					if(isSuccessResponse(content)){
						final List<AdBean> list = Ad.parseFromAds(Ad.parseBIDOuterJson(content).getAds(), 5);
						if(list != null && !list.isEmpty()){
							// 直接取第一个
							AdBean adsBean = list.get(0);
							adsBean.setAppId(appId);
							adsBean.setRawData(content);
							// Apart from type 7, an ad needs VAST XML or a video bean, otherwise
							// it is reported as a failure.
							if (adsBean.getAdType()  != 7 && TextUtils.isEmpty(adsBean.getVastXml()) && adsBean.getVideoBean() == null) {
								data.putString("msg", "GET_AD_FAILED"); 
								sendMessages(resultHandler, 2, data);
							} else {
								data.putSerializable("adsBean", adsBean);
								sendMessages(resultHandler, RESULT_CODE_OK, data);
							}
						}else{
							data.putString("msg", "NO_FILL");
							sendMessages(resultHandler, 2, data);
						}
					}else{
						// 否则非BID协议，依然不放弃到默认协议静默解析一遍数据：[NOAPI] .
						AdBean adBean = Ad.getAdData(content, null);
						// A failed response is passed with both the parsed bean and the raw
						// content as the message text.
						data.putSerializable("adsBean", adBean);
						data.putString("msg", content);
						Ad.getAdData(content, adBean);
						sendMessages(resultHandler, 2, data);
					}
				}else{
					data.putString("msg", "GET_AD_ERROR");
					sendMessages(resultHandler, 2, data);
				}

			} catch (Throwable e) {
				e.printStackTrace();
			} finally {
				// Runs on every path, including the early returns, so each attempt stores the
				// current time.
				ContextHelper.commitSharedPreferencesValue(context, "video_req", "req_time", System.currentTimeMillis());
			}
		}

	}

}

/*
 * Sends tracking events off the caller's thread. reportEvent puts the stage, the session id and,
 * when positive, the duration into a JSONObject. It passes that object through LogDataBuilder and
 * uploads it with HttpClient on a single worker thread. The process-wide sessionId is set by
 * initSessionId, so events reported earlier carry an empty id. Up to 5000 tasks can wait in the
 * queue; beyond that, each rejected task runs on its own new thread instead of being dropped.
 */
package com.bririvan.sdk.log;

import android.content.Context;

import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.debug.DebugLog2;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.env.BuildType;
import com.bririvan.sdk.http.HttpClient;
import com.bririvan.sdk.logdata.LogDataBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 日志上报封装
 */
public class LogReporter  {

	public static class InstanceHolder{
		/**
		 * Created once, when InstanceHolder is first initialized by the JVM.
		 */
		public static LogReporter instance = new LogReporter();

		public static LogReporter get() {
			return instance;
		}
	}

	public LogReporter(){
	}

	/* 本次初始化的唯一标识码 */
	public static String sessionId = "";

	public static LogReporter getInstance() {
		return InstanceHolder.get();
	}

	/**
	 * 初始化本次 session id
	 */
	public void initSessionId() {
		try {
			// The current millisecond time followed by ViewUtils.randomString(6). On failure, the
			// previous id is kept.
			sessionId = "" + System.currentTimeMillis() + ViewUtils.randomString(6);
		} catch (Throwable e) {
			DebugLog2.error("" + e);
		}
	}

	/**
	 * 发布埋点日志 -- 初始化阶段
	 *
	 * @param process 当前所处阶段
	 */
	public void report(final Context context, final int process,final String msg) {
	    // Passing 0 as timeConsume means no duration is added.
	    this.reportEvent(context, process, 0,msg);
	}

	/**
	 * 发布埋点日志 -- 广告事件
	 *
	 * @param process 当前所处阶段
	 * @param timeConsume 耗时
	 */
	public void reportEvent(final Context context, final int process, final int timeConsume,final String msg) {
		// The work runs on the log executor, and any failure inside it is only logged, never
		// thrown to the caller.
		getExecutor().execute(() -> {
			try {
				JSONObject logObject = new JSONObject();
				logObject.put("", "init");
				logObject.put("", process);
				logObject.put("", sessionId);
				// Zero or negative durations are left out.
				if (timeConsume > 0) {
					logObject.put("", timeConsume);
				}

				// log 统一进行封装
				logObject = LogDataBuilder.build(context, logObject);

				// The assembled log is printed only in pre-release mode.
				if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
					DebugLog2.debug("" + msg+""+logObject);
				}
				HttpClient.getInstance().uploadTrackingLog(logObject,msg);
			} catch (Throwable e) {
				DebugLog2.error(""+e);
			}
		});
	}

	/**
	 * 获取线程池
	 */
	public static ExecutorService getExecutor(){
		return logExecutor;
	}
	/**
	 * Core and maximum size are both 1, so queued events upload one at a time in submission order.
	 * The 60-second keep-alive has no effect because the single thread is a core thread.
	 */
	public static final ThreadPoolExecutor logExecutor = new ThreadPoolExecutor(
			1,
			1,
			60L,
			TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(5000),
			r -> {
		Thread thread = new Thread(r, "DM-sdk-log");
		// A daemon thread, so pending uploads do not keep the process alive.
		thread.setDaemon(true);
		return thread;
	},
			(r, executor) -> {
		//溢出线程执行
		DebugLog2.error("日志线程池已满,启动溢出线程执行");
		// Overflow tasks bypass the queue and run concurrently, so their order relative to queued
		// events is not kept.
		new Thread(r, "DM-sdk-log-overflow").start();
	});

	public String getSessionId() {
		return sessionId;
	}
}

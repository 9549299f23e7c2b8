/*
 * Sends asynchronous OkHttp GET and POST requests and reports each outcome to an HttpCallback. It
 * also does a fire-and-forget upload of encrypted tracking JSON. Each request method first checks
 * connectivity through VideoDownloader.isNetworkAvailable using the shared static appContext. It
 * then builds a Request carrying the app's User-Agent and hands it to execute, which enqueues it
 * on the primary client. Results funnel through deliverBytes on success and deliverMessage on
 * failure. Early failures are reported synchronously on the caller's thread, and everything after
 * enqueue is reported on OkHttp's worker threads.
 */
package com.bririvan.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.debug.DebugLog2;
import com.bririvan.sdk.device.AesUtil;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.error.ErrorCodes;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpClient {
    /**
     * Shared by all instances and read by every request method. Until setContext is called it is
     * null, so the connectivity check fails inside its own catch and every request is reported as
     * a network error.
     */
    public volatile static Context appContext;

    public void setContext(Context context) {
        appContext = context;
    }

    public HttpClient() {
    }

    /**
     * Holder idiom: the instance is created when this nested class is first loaded, which the JVM
     * does lazily and thread-safely on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final HttpClient instance = new HttpClient();

        public static HttpClient getInstance() {
            return instance;
        }
    }

    public static HttpClient getInstance() {
        return InstanceHolder.getInstance();
    }


    public void get(final String url, final HttpCallback callback) {
        try {
            if (!VideoDownloader.isNetworkAvailable(appContext)) {
                reportNetworkError(url, callback);
                return;
            }
            // The User-Agent is removed before being added so the request carries a single value
            // from ViewUtils rather than two headers.
            Request request = new Request.Builder()
                    .url(url)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", ViewUtils.getUserAgent(appContext))
                    .build();
            execute(url, request, callback);
        } catch (Throwable tr) {
            // Any throwable here, including a malformed URL rejected by Request.Builder, ends in a
            // generic request-failed message to the callback instead of propagating.
            if (!TextUtils.isEmpty(url)) {
                Logger.log("DM_SDK_HTTP", "下载异常,Url:" + url + ",Exception:" + tr);
            } else {
                Logger.log("DM_SDK_HTTP", "下载异常:" + tr);
            }
            // 网络异常处理
            ErrorCodes.getRequestFailedMessage();
            deliverMessage(url, "请求失败，稍后再试", callback);
        }
    }

    public void post(final String url, final byte[] body, final HttpCallback callback) {
        try {
            if (!VideoDownloader.isNetworkAvailable(appContext)) {
                reportNetworkError(url, callback);
                return;
            }
            // The body is sent as protobuf bytes, and Connection: close asks the server not to
            // keep this connection open for reuse.
            RequestBody bodyRequest = RequestBody.create(MediaType.parse("application/x-protobuf;charset=UTF-8"), body);
            Request request = new Request.Builder()
                    .url(url)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", ViewUtils.getUserAgent(appContext))
                    .addHeader("Connection", "close")
                    .post(bodyRequest)
                    .build();

            execute(url, request, callback);
        } catch (Throwable tr) {
            if (!TextUtils.isEmpty(url)) {
                Logger.log("DM_SDK_HTTP", "请求异常,Url:" + url + ",Exception:" + tr);
            } else {
                Logger.log("DM_SDK_HTTP", "请求异常:" + tr);
            }
            // 网络异常处理
            ErrorCodes.getRequestFailedMessage();
            deliverMessage(url, "请求失败，稍后再试", callback);
        }
    }

    /**
     * Same as getWithParams with no query parameters.
     */
    public void get2(final String url, final HttpCallback callback) {
        getWithParams(url, null, callback);
    }

    public void getWithParams(final String url, final HashMap<String, String> params, final HttpCallback callback) {
        String get = url;
        try {
            if (!VideoDownloader.isNetworkAvailable(appContext)) {
                reportNetworkError(url, callback);
                return;
            }
            // Pairs are appended as given, without encoding, in HashMap iteration order, which is
            // not fixed. Each pair is followed by '&', and the last character is cut off. Example:
            // url "u" with {a=1} builds "u?a=1&" and then becomes "u?a=1".
            if (params != null && params.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder(url);
                stringBuilder.append("?");
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                }
                get = stringBuilder.substring(0, stringBuilder.length() - 1);
            }

            Request request = new Request.Builder()
                    .url(get)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", ViewUtils.getUserAgent(appContext))
                    .get()
                    .build();

            // The base url, not the one with the query, is passed on for failure logging, so
            // failures logged by execute omit the parameters.
            execute(url, request, callback);
        } catch (Throwable tr) {
            if (!TextUtils.isEmpty(get)) {
                Logger.log("DM_SDK_HTTP", "请求异常,Url:" + get + ",Exception:" + tr);
            } else {
                Logger.log("DM_SDK_HTTP", "请求异常:" + tr);
            }
            // 网络异常处理
            ErrorCodes.getRequestFailedMessage();
            deliverMessage(url, "请求失败，稍后再试", callback);
        }
    }

    /**
     * Enqueues the request on the shared primary client and maps each outcome to the callback. A
     * transport IOException, a non-2xx status (reported with its reason phrase), a null body or an
     * empty body all become onFailure; only a non-empty body reaches onSuccess.
     */
    public final void execute(final String url, Request request, final HttpCallback callback) {
        try {
            Call call = HttpClients.getPrimaryClient().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverMessage(url, "okhttp请求失败->" + e.getMessage(), callback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response on every path, which releases its
                    // connection. The body is read fully into memory, so a download is held
                    // entirely in one byte array.
                    try (response) {
                        if (!response.isSuccessful()) {
                            deliverMessage(url, response.message(), callback);
                            return;
                        }
                        final ResponseBody body = response.body();
                        if (body == null) {
                            deliverMessage(url, "ResponseBody为空", callback);
                            return;
                        }
                        final byte[] bytes = body.bytes();
                        if (bytes == null || bytes.length == 0) {
                            deliverMessage(url, "响应数据为空", callback);
                            return;
                        }
                        deliverBytes(bytes, callback);
                    } catch (Throwable tr) {
                        deliverMessage(url, "数据解析异常 : " + tr, callback);
                    }
                }
            });
        } catch (Throwable tr) {
            // Reached if getting the client or enqueueing throws synchronously; the failure is
            // then delivered on the caller's thread.
            deliverMessage(url, "发起网络请求异常: " + tr, callback);
        }
    }

    public final void deliverBytes(byte[] bytes, HttpCallback callback) {
        if (callback != null) {
            callback.onSuccess(bytes);
        }
    }

    public final void reportNetworkError(final String url, final HttpCallback callback) {
        // 网络异常处理
        ErrorCodes.getNetworkErrorMessage();
        deliverMessage(url, "您当前网络状态不佳，请检查网络后再进行操作", callback);
    }

    /**
     * Logs every failure with its url, then notifies the callback if one was given. A null
     * callback makes the request fire-and-forget.
     */
    public final void deliverMessage(String url, String msg, final HttpCallback callback) {
        Logger.log("DM_SDK_HTTP", "请求失败, msg : " + msg + ", url = " + url);
        if (callback != null) {
            callback.onFailure(msg);
        }
    }

    /**
     * Encrypts the JSON with AesUtil and posts it as plain text on the retry-holder client.
     * Outcomes are only logged and nothing reaches the caller. A failed network check or empty
     * ciphertext skips the upload.
     */
    public void uploadTrackingLog(JSONObject jsonObject, String type) {
        try {
            if (!VideoDownloader.isNetworkAvailable(appContext)) {
                DebugLog2.log("日志打点->" + type + "网络异常,上传失败");
                return;
            }
            String dataStr = AesUtil.encrypt(jsonObject.toString());
            if (TextUtils.isEmpty(dataStr)) {
                DebugLog2.log("日志打点->" + type + "数据加密失败,取消上报");
                return;
            }

            RequestBody bodyRequest = RequestBody.create(MediaType.parse("text/plain"), dataStr);
            Request request = new Request.Builder()
                    .url("https://collector.example/collect")
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", ViewUtils.getUserAgent(appContext))
                    .post(bodyRequest)
                    .build();

            Call call = HttpClients.getRetryHolderClient().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DebugLog2.log("日志打点->" + type + "上报失败,ok请求失败:" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response != null) {
                        try {
                            // The response is closed unread so its connection is released; its
                            // status is not inspected.
                            response.close();
                        } catch (Throwable tr) {
                            DebugLog2.log("日志打点->" + type + "上报完成出现异常: " + tr);
                        }
                    }
                }
            });
        } catch (Throwable tr) {
            DebugLog2.log("日志打点->" + type + "上报异常: " + tr);
        }
    }
}

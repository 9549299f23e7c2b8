/*
 * Runs media downloads through one process-wide instance: start rejects tasks without a URL or
 * listener, checkUrl probes the URL once, and startDownload splits the file into DownloadThread
 * jobs on a shared fixed thread pool. The probe fills in the task's length, name, path and
 * range-support flag, and ThreadPlanBuilder reads those fields, so the probe must run first. Each
 * outcome goes back through the task's DownloadStatusListener, tagged with pos and creativePos.
 * Shared preferences under "local_dw_video" hold one entry per file name plus a running total_size
 * in bytes.
 */
package com.jalnotra.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.ContextHelper;
import com.jalnotra.utils.FileConstants;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class DownloadManager {
    private static DownloadManager instance;
    Context context;
    //定义线程池
    private ExecutorService threadPool;
    private static String TAG = "CustomDownloadManager";
    /**
     * Status codes returned by the listener's getDownloadStatus. DOWNLOAD_STATUS_PROGRESS and
     * DOWNLOAD_STATUS_DONE (by the DownloadThread that finishes the file) are also written into
     * the "local_dw_video" preference entries.
     */
    public static final int DOWNLOAD_STATUS_ERROR = -1;
    public static final int DOWNLOAD_STATUS_READY = 0;
    public static final int DOWNLOAD_STATUS_EXIST = 1;
    public static final int DOWNLOAD_STATUS_PROGRESS = 2;
    public static final int DOWNLOAD_STATUS_DONE = 3;
    /**
     * Error codes passed as the third argument of onDownloadFailed.
     */
    public static final int ERROR_URLEXCEPTION = 1;
    public static final int ERROR_NETWORKEXCEPTION = 2;
    public static final int ERROR_STROGEEXCEPTION = 3;
    public static final int ERROR_WORKINPROGRESSEXCEPTION = 4;
    public static final int ERROR_LENGHT = 5;

    /**
     * Keeps the given context for the preference writes in startDownload.
     */
    private DownloadManager(Context context) {
        this.context = context;
	}

    /**
     * Only the first caller's context is stored; contexts passed on later calls are ignored.
     */
    public static synchronized DownloadManager getInstance(Context context){
        if(instance==null){
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * An empty URL only logs and returns, while a missing listener throws; otherwise the download
     * starts only if checkUrl accepts the task.
     */
    public void start(DownloadTask downloadInfo){
        String url = downloadInfo.url;
	if(TextUtils.isEmpty(url)){
            Log.i(TAG, "startDownload: url is null");
            return;
        }
        //检查参数
        if(null!=downloadInfo.downloadStatusInterface){
            if(checkUrl(downloadInfo)){
                startDownload(downloadInfo);
            }
        }else{
            throw new IllegalStateException("download status interface is null");
        }
    }

	/**
	 * The pool is not set back to null here; a later start replaces the shut-down pool with a
	 * new one.
	 */
	public void destroy() {
        //关闭线程池
        if(threadPool!=null&&!threadPool.isShutdown()){
            threadPool.shutdown();
        }
    }

    /**
     * 下载
     */
    private void startDownload(final DownloadTask downloadInfo){
        Log.i(TAG, "startDownload");
        try {
            // The plan reads isSupportMultiThread and lenght, which checkUrl has just set. With
            // range support it has one thread per CPU core; without it, a single thread covers the
            // whole file.
            List<DownloadThread> downloadThreads = new ThreadPlanBuilder().setDownloadInfo(downloadInfo).build();
            //如果线程池没有创建，就创建一个线程池
            if(threadPool==null||threadPool.isShutdown()){
                // The pool is sized by the first task's plan and reused for every later task until destroy.
                threadPool = Executors.newFixedThreadPool(downloadThreads.size());
            }

            // The value has the form millis_length_status. For example, a 1000-byte file gives
            // "<millis>_1000_2".
            ContextHelper.commitSharedPreferencesValue(context, "local_dw_video",
                    downloadInfo.fileName, System.currentTimeMillis() + "_" + downloadInfo.lenght + "_" + DOWNLOAD_STATUS_PROGRESS);
            for (DownloadThread downloadThread : downloadThreads) {
                //将多个下载线程添加到线程池管理
                if (!threadPool.isShutdown())
                    threadPool.execute(downloadThread);
            }

            // The file's length is added to the shared total only after every thread has been
            // queued.
            ContextHelper.addSharedPreferencesValue(context, "local_dw_video", "total_size", downloadInfo.lenght);
        } catch (Throwable throwable) {
            // A failure in planning, pool creation or preference writes is reported as a network
            // error. For example, an empty plan with no pool yet makes newFixedThreadPool(0) throw
            // and lands here.
            try {
                throwable.printStackTrace();
                if(null!=downloadInfo.downloadStatusInterface) {
                    downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos,downloadInfo.creativePos,ERROR_NETWORKEXCEPTION);
                }
            } finally {
                try {
                    if (!TextUtils.isEmpty(downloadInfo.fileName)) {
                        File mFile = new File(downloadInfo.filePath + downloadInfo.fileName);
                        // The preference entry is removed and total_size reduced only when a file
                        // existed and was actually deleted.
                        if (mFile.exists() && mFile.delete()) {
                            ContextHelper.deleteSharedPreferencesValue(context, "local_dw_video", downloadInfo.fileName);
                            ContextHelper.minusSharedPreferencesValue(context, "local_dw_video", "total_size", downloadInfo.lenght);
                        }
                    }
                } catch (Throwable throwable1) {
                    throwable1.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true only when the listener reports READY or an unrecognised status and
     * checkCacheSize passes. For a 200 response it also leaves a preallocated file of the full
     * length on disk.
     */
    private Boolean checkUrl(DownloadTask downloadInfo){
        Log.i(TAG, "checkUrl" + downloadInfo.url);
        RandomAccessFile file = null;
        HttpURLConnection conn = null;
        // The path is set before any early return, because the preallocated file and the EXIST
        // callback both build on it.
        downloadInfo.filePath = FileConstants.DOWNLOAD_VIDEO_PATH;
        try {
            // HTML tasks make no request; the listener is told they are finished, with the URL
            // itself as the result.
            if (downloadInfo.isHtml){
                if(null!=downloadInfo.downloadStatusInterface) {
                    downloadInfo.downloadStatusInterface.onDownloadFinished(downloadInfo.pos,downloadInfo.creativePos,downloadInfo.url);
                }
                return false;
            }
            URL url = new URL(downloadInfo.url);
            boolean isFirst = true;
            int code = 0;
            // The first request always runs, and it repeats only while the response is 302, each
            // time using that response's Location header as the next URL.
            while (isFirst || 302 == code) {
                isFirst = false;//不要循环的检测
                if(url.getProtocol().startsWith("https")){
                    conn = (HttpsURLConnection) url.openConnection();
                }else{
                    conn = (HttpURLConnection) url.openConnection();
                }

                //设置环境
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                //获得结果码
                code = conn.getResponseCode();
                String redirectUrl = conn.getHeaderField("Location");//获得重定向后的地址，如果不是重定向则为 null
                if (!TextUtils.isEmpty(redirectUrl)) {
                    url = new URL(redirectUrl);
                }
            }

            // Any 4xx or 5xx response ends the probe as a URL error.
            if(code>=HttpURLConnection.HTTP_BAD_REQUEST){
                if(null!=downloadInfo.downloadStatusInterface) {
                    downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos,downloadInfo.creativePos,ERROR_URLEXCEPTION);
                }
                return false;
            }

            //获取文件大小
            downloadInfo.lenght = conn.getContentLength();
            // The name comes from the connection's own URL, not from the url variable, and is the
            // hash of the last path segment. For example, "/v/a.mp4" yields "a.mp4".hashCode()
            // written as decimal text.
            String urlPath = conn.getURL().getPath();//解析URL获取URL路径
            String fileName = "";
            if (urlPath.contains("/")) {
                fileName = urlPath.substring(urlPath.lastIndexOf("/")+1, urlPath.length());
            } else {
                fileName = urlPath;
            }

            fileName += "";
            fileName = fileName.hashCode()+"";
            //判断本次访问是否支持多线程下载
            //判断http响应头字段，这个字段是支持断点续传的重要依据
            Map<String, List<String>> responseHeaders = conn.getHeaderFields();
            Set<String> keySet = responseHeaders.keySet();
            // Only the presence of the header key is checked, not its value.
            downloadInfo.isSupportMultiThread = keySet.contains("Accept-Ranges");
            //询问download status interface更新文件名称、下载状态
            if(null!=downloadInfo.downloadStatusInterface) {
                // The listener can refuse the path, and the task then fails with ERROR_LENGHT.
                if(!downloadInfo.downloadStatusInterface.getDownloadPath(downloadInfo.url,fileName)){
                    downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_LENGHT);
                    return false;
                }
                downloadInfo.fileName = fileName;
                if (code == 200) {//只有200时创建本地文件
                    if(downloadInfo.lenght<=0){
                        downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_URLEXCEPTION);
                        return false;
                    }
                    // Mode "rwd" writes file content through to storage on each update. The file
                    // is sized to the full length here and closed in finally.
                    file = new RandomAccessFile(new File(downloadInfo.filePath, downloadInfo.fileName), "rwd");
                    //设置本地文件的长度
                    file.setLength(downloadInfo.lenght);
                }
                //获取当前下载状态
                int result = downloadInfo.downloadStatusInterface.getDownloadStatus(downloadInfo.url,fileName,downloadInfo.lenght);
                // READY, DONE and any other unlisted status all fall to the default branch.
                switch (result) {
                    case DOWNLOAD_STATUS_EXIST :
                        AdUtils.logInfo("status=DOWNLOAD_STATUS_EXIST");
                        downloadInfo.downloadStatusInterface.onDownloadExist(downloadInfo.pos, downloadInfo.creativePos, downloadInfo.filePath+fileName);
                        return false;
                    case DOWNLOAD_STATUS_ERROR:
                        AdUtils.logInfo("status=DOWNLOAD_STATUS_ERROR");
                        downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_STROGEEXCEPTION);
                        return false;
                    case DOWNLOAD_STATUS_PROGRESS:
                        AdUtils.logInfo("status=DOWNLOAD_STATUS_PROGRESS");
                        downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_WORKINPROGRESSEXCEPTION);
                        return false;
                    case DOWNLOAD_STATUS_READY:
                    default:
                        //从网络获取资源前判断剩余空间并检查旧缓存
                        if(downloadInfo.downloadStatusInterface.checkCacheSize(downloadInfo.lenght)){
                            downloadInfo.downloadStatusInterface.onDownloadStart(downloadInfo.pos,downloadInfo.creativePos);
                        }else{
                            AdUtils.logInfo("status=retry too times or del failed");
                            downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos, downloadInfo.creativePos, ERROR_STROGEEXCEPTION);
                            return false;
                        }
                        break;
                }
                return true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if(null!=downloadInfo.downloadStatusInterface) {
                downloadInfo.downloadStatusInterface.onDownloadFailed(downloadInfo.pos,downloadInfo.creativePos,ERROR_NETWORKEXCEPTION);
            }
        }finally {
            try {
                if(file!=null)
                    file.close();
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after an exception, or when the listener is null.
        return false;
    }
}

/*
 * Loads an ad image on a background thread and exposes its decoded frames, per-frame delays and
 * size through the base loader. startLoading runs a DownloadTask, which first probes the URL over
 * HTTP, following 301/302 redirects, to see whether its Content-Type is image/gif, then reads the
 * image stream through AdUtils. A non-GIF stream becomes one bitmap with a single zero delay; a
 * GIF is checked for its signature and decoded with Glide's gif decoder into one bitmap and one
 * delay per frame. Results land in the shared standardBitmaps array and gifInfo before
 * onImageDownloadEnd is called, and the size getters read the first frame, so they only give real
 * values after that.
 */
package com.jalnotra.ad.image.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jalnotra.ad.video.view.image.callback.ImageCallbacks.ImageLoadListener;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.gif.AppCacheUtils;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class GifImageLoader extends BaseImageLoader {



    /**
     * Written by the download thread at run time, so an object passed to setGifInfo before the
     * task reaches the delays is the one that gets filled.
     */
    private GifInfo gifInfo = new GifInfo();


    public GifImageLoader(Context context, String path) {
        super(context, path);
    }

    /**
     * Each call starts a new unjoined thread; the only completion signal is the listener.
     */
    @Override
    protected void startLoading() {
        //启动一个线程，从网络读取图片对象和设置图片长宽等扩展操作在子线程完成
        new Thread(new DownloadTask(imageUrl)).start();
    }

    /**
     * The success paths call this without a null check, so setCallBack must be called before the
     * task runs.
     */
    private ImageLoadListener callback;

    @Override
    public float getImageScale() {
        if (this.standardBitmaps != null) {
            // Uses only the first frame, e.g. 400 high by 200 wide gives 2.0.
            return (float) this.standardBitmaps[0].getHeight() / (float) this.standardBitmaps[0].getWidth();
        } else {
            AdUtils.logInfo("getImageScale mStandardBitmap is null");
            return 0;
        }
    }

    @Override
    public int getImageHeight() {

        int height;
        //判断是否已经载入成功
        if (this.standardBitmaps != null && this.standardBitmaps.length > 0) {
            height = this.standardBitmaps[0].getHeight();
        } else {
            // sneakyThrow lets a checked Exception escape although the method declares none.
            throw sneakyThrow(new Exception("mStandardBitmap is fail"));
        }

        // Divides by ten to the power scaleExponent and truncates, e.g. 305 with exponent 1 gives
        // 30; exponent 0 leaves the height unchanged.
        return (int) (height / Math.pow(10, scaleExponent));
    }

    @Override
    public int getImageWidth() {
        //判断是否已经载入成功
        int width;
        if (this.standardBitmaps != null && this.standardBitmaps.length > 0) {
            width = this.standardBitmaps[0].getWidth();
        } else {
            throw sneakyThrow(new Exception("mStandardBitmap is fail"));
        }

        return (int) (width / Math.pow(10, scaleExponent));
    }

    @Override
    public float getImageDensity() {
        if (this.standardBitmaps != null) {
            return (float) this.standardBitmaps[0].getDensity();
        } else {
            AdUtils.logInfo("getImageDensity mStandardBitmap is null");
            return 0;
        }
    }

    public GifInfo getGifInfo() {
        return gifInfo;
    }

    /**
     * 设置下载回调
     */
    public void setCallBack(ImageLoadListener callback) {
        this.callback = callback;
    }

    public void setGifInfo(GifInfo gifInfo) {
        this.gifInfo = gifInfo;
    }

    // 不声明受检异常，直接抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and the cast is erased, so the
        // original exception is thrown unchanged; the return type only lets callers write throw
        // sneakyThrow(...), as the method never returns.
        throw (T) thrown;
    }

    /**
     * 下载任务类
     */
    public class DownloadTask implements Runnable {

        /**
         * 图片的地址
         */
        private String path;
        /**
         * 0 decodes the stream as one still bitmap, 1 as an animated GIF.
         */
        private int imageType = 0x00;

        public DownloadTask(String path) {
            this.path = path;

        }

        @Override
        public void run() {
            InputStream is = null;
            AdUtils.logInfo("path" + this.path);
            AdUtils.logInfo("validUrl" + isGifUrl(this.path));
            // Boolean.TRUE.equals treats the null returned for a blank path like false; each
            // isGifUrl call here makes its own network request.
            if (Boolean.TRUE.equals(isGifUrl(this.path))) {
                imageType = 1;
            }
            try {
                AdUtils.logInfo("mImagePath: " + this.path);
                is = (InputStream) AdUtils.getInputStreamOrPath(context, this.path, 0);
                AdUtils.logInfo("ImageReaderNet" + isGifUrl(this.path));
                if (imageType == 0) {
                    // decodeStream returns null for undecodable data, so this single element may
                    // be null.
                    standardBitmaps = new Bitmap[1];
                    standardBitmaps[0] = BitmapFactory.decodeStream(is);//读
                    gifInfo.gifDelay = new int[1];
                    gifInfo.gifDelay[0] = 0;
                    callback.onImageDownloadEnd();
                    return;
                } else if (imageType == 1) {
                    SimpleBitmapPool bitmapPool = new SimpleBitmapPool();
                    byte[] bytesGif = AppCacheUtils.isToBytes(is);
                    // Data under 10 bytes is rejected before any parsing.
                    if (bytesGif.length < 10) {
                        return;
                    }
                    // Every GIF file starts with the ASCII signature GIF.
                    if (bytesGif[0] != 0x47 || bytesGif[1] != 0x49 || bytesGif[2] != 0x46) {
                        AdUtils.logInfo("gif 不是标准格式请联系运营");
                        return;
                    }

                    GifHeaderParser headParser = new GifHeaderParser();
                    headParser.setData(bytesGif);
                    GifHeader head = headParser.parseHeader();

                    GifDecoder gifDecoder = new StandardGifDecoder(bitmapPool);
                    // The decoder needs both the parsed header and the same byte array it came
                    // from.
                    gifDecoder.setData(head, bytesGif);
                    gifInfo.gifDelay = new int[gifDecoder.getFrameCount()];
                    for (int fi = 0; fi < gifInfo.gifDelay.length; fi++) {
                        gifInfo.gifDelay[fi] = gifDecoder.getDelay(fi);
                    }

                    AdUtils.logInfo("gif to bitmap, frame count: " + gifDecoder.getFrameCount());
                    Bitmap[] tempGifArray = new Bitmap[gifDecoder.getFrameCount()];
                    for (int i = 0; i < tempGifArray.length; i++) {
                        // advance must come before getNextFrame so each pass yields the next frame
                        // in order, starting with the first.
                        gifDecoder.advance();
                        tempGifArray[i] = gifDecoder.getNextFrame();
                    }
                    // The field is replaced only once every frame has been decoded.
                    standardBitmaps = tempGifArray;
                    AdUtils.logInfo("gif to bitmap, frame count: length: " + standardBitmaps.length);

                    if (standardBitmaps != null && standardBitmaps.length > 0) {
                        // Passes the raw first-frame width, then its height scaled by ten to the
                        // power scaleExponent, e.g. 500 with exponent 1 gives 50.
                        setImageSize(standardBitmaps[0].getWidth());
                        setImageSize((int) (standardBitmaps[0].getHeight() / Math.pow(10, scaleExponent)));
                    }


                } else {
                    AdUtils.logInfo("雨点填充图不支持 该格式");
                }
                callback.onImageDownloadEnd();
            } catch (Exception e) {
                // Any failure while reading or decoding still notifies the listener when one is
                // set, so it learns loading ended even without bitmaps.
                e.printStackTrace();
                if (callback != null) {
                    callback.onImageDownloadEnd();
                }
            }
        }

        /**
         * 功能   检测当前URL返回的Content-Type是否为image/gif，地址为空时返回null
         */
        private Boolean isGifUrl(String urlStr) {
            URL url;
            HttpURLConnection connection = null;
            try {
                // A null or blank address yields null instead of a network request.
                if (null != urlStr) {
                    if (urlStr.trim().equals("")) {
                        return null;
                    }
                    url = new URL(urlStr);
                    int state = -1;
                    boolean first = true; //首次请求
                    // Runs at least once and repeats while the status is 301 or 302, requesting
                    // the Location target each time; only the last connection's headers are
                    // examined.
                    while (first || 302 == state || 301 == state) {
                        // The connection type follows the original address string, not any
                        // redirect target.
                        if (urlStr.startsWith("https://")) {
                            connection = (HttpsURLConnection) url.openConnection();
                        } else {
                            connection = (HttpURLConnection) url.openConnection();
                        }
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        first = false;
                        state = connection.getResponseCode();
                        String Location = connection.getHeaderField("Location");
                        if (!TextUtils.isEmpty(Location)) {
                            url = new URL(Location);
                        }
                    }
                    Map<String, List<String>> map = connection.getHeaderFields();
                    for (Map.Entry<String, List<String>> item : map.entrySet()) {
                        // getHeaderFields can hold a null key for the status line, hence the null
                        // check; key and value are matched with contains, so a value such as
                        // image/gif with parameters still counts, while the key match is
                        // case-sensitive.
                        if (null != item && null != item.getKey()
                                && item.getKey().contains("Content-Type")) {
                            for (String item2 : item.getValue()) {
                                if (item2.contains("image/gif")) {
                                    return true;
                                }
                            }
                        }
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                // Bad URLs, timeouts and other errors fall through to false.
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return false;
        }

    }

    /**
     * Gives StandardGifDecoder a fresh bitmap or array on every request and ignores every release,
     * so nothing is pooled or reused and decoded frames stay owned by standardBitmaps.
     */
    private static class SimpleBitmapPool implements GifDecoder.BitmapProvider {


        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public void release(int[] array) {
        }
    }

    public class GifInfo {
        /**
         * One entry per frame as returned by getDelay; a still image gets a single 0.
         */
        public int[] gifDelay;
    }
}

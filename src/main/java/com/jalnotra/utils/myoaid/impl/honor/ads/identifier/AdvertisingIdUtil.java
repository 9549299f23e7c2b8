/*
 * Looks up the device's advertising identifier and its limit flag, preferring a system global
 * setting, then a base64 cache in shared preferences, and otherwise binding to the identifier
 * service through HonorSC. The service's callbacks fill the info object owned by HonorSC and
 * rewrite the cache, while bindAndAwait blocks on that connection's latch for up to two seconds
 * and then unbinds. Each lookup creates a fresh HonorSC because its latch cannot be reset.
 */
package com.jalnotra.utils.myoaid.impl.honor.ads.identifier;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.ContextHelper;

import java.util.concurrent.TimeUnit;

public class AdvertisingIdUtil {

    /**
     * Returns null when the service package or its action is absent; otherwise returns an info
     * object, whose id can stay null if binding fails or times out.
     */
    public static AdvertisingIdInfo getAdvertisingIdInfo(Context context) {
        HonorSC connection = new HonorSC();
        connection.appContext = context;
        if (connection.isSupport(context)) {
            AdvertisingIdInfo info = connection.info;
            try {
                boolean refreshed = false;
                // A non-empty global setting wins outright: the cache is not read and nothing is
                // bound.
                String s = android.provider.Settings.Global.getString(context.getContentResolver(), "oaid");
                if (TextUtils.isEmpty(s)) {
                    SharedPreferences localSharedPreferences = ContextHelper.getSharedPreferences(context, "sp_dev_info");
                    s = localSharedPreferences.getString("e-oaid", "");
                    //如果非空，再进行base to string
                    if (!TextUtils.isEmpty(s))
                    {
                        // The flags match the encoder in HonorSC, so cached values round-trip.
                        s = new String(Base64.decode(s, Base64.NO_WRAP | Base64.URL_SAFE));
                    }
                    long seedTime = localSharedPreferences.getLong("seed_time", 0L);
                    // 缓存超过一天时重新获取
                    if(!TextUtils.isEmpty(s)) {
                        // Example: a seed_time written 90,000,000 ms ago exceeds 86,400,000 (24 ×
                        // 3,600,000), so the service is bound again; a seed_time of zero always
                        // triggers a refresh.
                        if(seedTime <= 0L || ((System.currentTimeMillis() - seedTime) > (24 * 3600000L))) {
                            bindAndAwait(context, connection);
                            refreshed = true;
                        }
                    }
                }
                if (TextUtils.isEmpty(s)) {
                    bindAndAwait(context, connection);
                } else {
                    // After a refresh, isLimit keeps what the limit callback set; otherwise it is
                    // reported false because no limit state was fetched.
                    if (!refreshed) {
                        info.isLimit = false;
                    }
                    // s, read before any binding, becomes the id and replaces any value the id
                    // callback wrote during a refresh; the refreshed value reaches only the cache.
                    info.id = s;
                    AdUtils.logInfo("AdvertisingIdPlatform use global oaid");
                }
            } catch (Exception e) {
                // 手动获取
                bindAndAwait(context, connection);
            }
            return info;
        }
        return null;
    }

    /**
     * Waits up to 2000 ms for both callbacks and ignores the await result, so a timeout simply
     * returns with whatever info holds. Connection callbacks are delivered on the main thread, so
     * a call from the main thread lets the wait expire before onServiceConnected can run.
     */
    private static void bindAndAwait(Context context, HonorSC connection) {
        try {
            AdUtils.logInfo("AdvertisingIdPlatform bindService start");
            final Intent intent = new Intent("com.hihonor.id.HnOaIdService");
            intent.setPackage("com.hihonor.id");
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            connection.latch.await(2000, TimeUnit.MILLISECONDS);
            // HonorSC may already have unbound on its error paths; disconnect logs the error a
            // second unbind raises.
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AdvertisingIdPlatform", "getAdvertisingIdInfo error=" + e.getMessage());
            connection.disconnect();
        }
    }

    /**
     * Checks support only; nothing is bound and no identifier is read.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        HonorSC connection = new HonorSC();
        if (context == null)
            return false;
        return connection.isSupport(context);
    }

    /**
     * Mutable result holder, filled here and by HonorSC's callbacks on other threads.
     */
    public static final class AdvertisingIdInfo {
        public String id;

        public boolean isLimit;
    }
}

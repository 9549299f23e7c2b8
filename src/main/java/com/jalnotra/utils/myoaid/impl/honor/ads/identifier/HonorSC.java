/*
 * Serves as the service connection for one advertising-identifier lookup: it checks whether the
 * identifier service is installed and, once bound, registers two callbacks with it. A worker
 * thread wraps the returned binder in an IHonorOAID, local or proxied, and registers the id and
 * limit callbacks. Each callback writes its result into the shared info object and counts the
 * latch down once, while error and disconnect paths count it down twice so a waiter in
 * AdvertisingIdUtil is released at once. The id callback also stores the identifier,
 * base64-encoded, with a timestamp in shared preferences for later lookups.
 */
package com.jalnotra.utils.myoaid.impl.honor.ads.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Base64;
import android.util.Log;

import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.ContextHelper;
import com.jalnotra.utils.myoaid.impl.honor.cloudservice.oaid.IHonorID;
import com.jalnotra.utils.myoaid.impl.honor.cloudservice.oaid.IHonorOAID;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class HonorSC implements ServiceConnection {

    /**
     * The same object AdvertisingIdUtil returns; the callbacks write to it from binder threads.
     */
    public AdvertisingIdUtil.AdvertisingIdInfo info = new AdvertisingIdUtil.AdvertisingIdInfo();

    public HonorIDA idCallback = new HonorIDA();

    public HonorIDB limitCallback = new HonorIDB();

    /**
     * One count per callback (id and limit); a latch only counts down, so an instance serves a
     * single bind.
     */
    public CountDownLatch latch = new CountDownLatch(2);

    /**
     * Must be set before binding, because disconnect unbinds through it and the id callback
     * reaches preferences through it.
     */
    public Context appContext ;

    public HonorSC() {
        AdUtils.logInfo("AdvertisingIdPlatform HonorSC");
    }

    public boolean isSupport(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Throws when the package is not installed, and the catch turns that into false.
            packageManager.getPackageInfo("com.hihonor.id", 0);
            Intent serviceIntent = new Intent(
                    "com.hihonor.id.HnOaIdService");
            serviceIntent.setPackage("com.hihonor.id");
            // An installed package is not enough: a service in that package must also answer the
            // action.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(serviceIntent, 0);
            if (resolveInfos == null || resolveInfos.isEmpty()) {
                return false;
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Registration makes blocking binder calls, so it moves to a new thread instead of running on
     * the main thread where this callback arrives.
     */
    @Override
    public void onServiceConnected(ComponentName name, final IBinder service) {
        AdUtils.logInfo("AdvertisingIdPlatform onServiceConnected ");
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                IHonorOAID iHonorOAID = null;
                try {
                    // The returned pid is not used.
                    Binder.getCallingPid();
                    if (service != null) {
                        // A same-process binder yields its local implementation directly;
                        // otherwise calls go through Proxy over the binder.
                        IInterface localInterface = service.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDService");
                        if (localInterface instanceof IHonorOAID) {
                            iHonorOAID = (IHonorOAID) localInterface;
                        } else {
                            iHonorOAID = new IHonorOAID.Stub.Proxy(service);
                        }
                    }
                } catch (Exception e) {
                    Log.e("AdvertisingIdPlatform", "onServiceConnected error:" + e.getMessage());
                    // Two count-downs bring the latch to zero from any state, so the waiter
                    // returns without sitting out its timeout.
                    latch.countDown();
                    latch.countDown();
                    disconnect();
                    return;
                }
                try {
                    AdUtils.logInfo( "AdvertisingIdPlatform onServiceConnected-debug4-"+iHonorOAID);
                    // A null service leaves iHonorOAID null, so this call throws and the catch
                    // below releases the waiter the same way.
                    iHonorOAID.registerIdCallback(idCallback);
                    AdUtils.logInfo( "AdvertisingIdPlatform onServiceConnected-debug5-");
                    iHonorOAID.registerLimitCallback(limitCallback);
                    AdUtils.logInfo( "AdvertisingIdPlatform onServiceConnected-debug6-");
                } catch (Exception e) {
                    AdUtils.logInfo( "AdvertisingIdPlatform onServiceConnected4");
                    Log.e("AdvertisingIdPlatform", "onServiceConnected error:" + e.getMessage());
                    // If the id callback has already counted down once, the second call here finds
                    // zero and does nothing.
                    latch.countDown();
                    latch.countDown();
                    disconnect();
                }
            }
        });
        thread.start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        AdUtils.logInfo( "AdvertisingIdPlatform onServiceDisconnected ");
        // The binding died and neither pending callback may arrive, so both counts are released to
        // end the wait.
        latch.countDown();
        latch.countDown();
    }

    public final void disconnect() {
        AdUtils.logInfo( "AdvertisingIdPlatform disconnect");
        try {
            // Several paths call this, so a second unbind can throw, as can a null appContext;
            // either error is only logged.
            appContext.unbindService(HonorSC.this);
        } catch (Exception e) {
            Log.e("AdvertisingIdPlatform", "OAIDClientImpl#disconnect#Disconnect error::" + e.getMessage());
        }

    }

    /**
     * Receives the identifier; only the Bundle overload acts.
     */
    class HonorIDA extends IHonorID.Stub {

        @Override
        public void a(int code, long retInfo, boolean z, float f, double d, String s) {
        }

        @Override
        public void a(int code, Bundle retInfo) {
            Log.e("AdvertisingIdPlatform", "OAIDCallBack handleResult retCode=" + code + " retInfo=" + retInfo );
            // A non-zero code or a missing bundle skips storage but still reaches the count-down
            // below.
            if (code == 0 && retInfo != null) {
                if (info != null) {
                    String oaid = retInfo.getString("oa_id_flag");
                    info.id = oaid;
                    AdUtils.logInfo("AdvertisingIdPlatform OAIDCallBack handleResult success " + oaid);
                    try {
                        Context context = appContext;
                        context = (context != null) ? context.getApplicationContext() : null;

                        // Uses the same flags as the decoder in AdvertisingIdUtil. A null
                        // identifier throws here, and the empty catch swallows it after info.id
                        // has already been set to null.
                        String strEnc = Base64.encodeToString(oaid.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                        SharedPreferences.Editor editor = ContextHelper.getSharedPreferences(context, "sp_dev_info").edit();
                        editor.putString("e-oaid", strEnc);
                        // seed_time feeds the one-day refresh check in AdvertisingIdUtil.
                        editor.putLong("seed_time", System.currentTimeMillis());
                        // commit writes synchronously, so the cache is stored before the latch
                        // releases the waiter.
                        editor.commit();

                    } catch (Throwable e) {
                    }
                }

            } else {
                Log.e("AdvertisingIdPlatform", "OAIDCallBack handleResult error retCode=$ " + code);
            }
            latch.countDown();


        }
    }

    /**
     * Receives the limit flag the same way; getBoolean yields false when the key is missing.
     */
    class HonorIDB extends IHonorID.Stub {

        @Override
        public void a(int code, long retInfo, boolean z, float f, double d, String s) {
        }

        @Override
        public void a(int code, Bundle retInfo) {
            Log.e("AdvertisingIdPlatform", "OAIDCallBack handleResult retCode=" + code + " retInfo= " + retInfo );
            if (code == 0 && retInfo != null ) {
                if(info != null) {
                    boolean isLimit = retInfo.getBoolean("oa_id_limit_state");
                    info.isLimit = isLimit;
                    AdUtils.logInfo( "AdvertisingIdPlatform OAIDLimitCallback handleResult success  isLimit=" + isLimit);
                }

            } else {
                Log.e("AdvertisingIdPlatform", "OAIDLimitCallback handleResult error retCode= " + code);
            }
            // Counts down on success and error alike, as HonorIDA does.
            latch.countDown();

        }
    }
}

/*
 * Initializes the ad SDK with the stored configuration and then starts it. An SdkInitCallback
 * carries the startup result to the init listener and records the app id. The application context
 * comes from the owning adapter's activity.
 */
package com.selvavio.sa.adload;

import android.app.Application;

import com.selvavio.sa.ad.BaseSupplierAdapter;
import com.selvavio.sa.base.BaseEnsureListener;
import com.selvavio.sy.SYAdSdk;
import com.selvavio.sy.api.SYAdInitConfig;

public final class SdkInitEnsureListener implements BaseEnsureListener {

    public final SYAdInitConfig config;

    public final InitCallback2 initListener;

    public final BaseSupplierAdapter owner;

    public final String appId;

    public SdkInitEnsureListener(BaseSupplierAdapter owner, SYAdInitConfig config, InitCallback2 initListener, String appId) {
        this.owner = owner;
        this.config = config;
        this.initListener = initListener;
        this.appId = appId;
    }

    @Override
    public void ensure() {
        // getActivity must return a non-null Activity. Its application context is cast to
        // Application for the SDK's init call.
        Application application = (Application) owner.getActivity().getApplicationContext().getApplicationContext();

        // init must run before start so the SDK has its configuration when it starts.
        SYAdSdk.init(application, this.config);

        SYAdSdk.start(new SdkInitCallback(this.initListener, this.appId));
    }
}

package com.tapsdk.tapad.stub.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tapsdk.tapad.AdActionState;
import com.tapsdk.tapad.AdType;

import java.io.File;

/** Plain stand-in for the network's install page: it installs nothing and closes at once. */
public class Stub_Install_or_OpenApp_Translucent_Activity extends Activity {
    public static final String EXTRA_APK_PATH = "apk_path";
    public static final String EXTRA_AD_TYPE = "ad_type";

    public static Intent createIntent(Context context, File apkFile, AdActionState adRecord, AdType adType) {
        return new Intent(context, Stub_Install_or_OpenApp_Translucent_Activity.class)
                .putExtra(EXTRA_APK_PATH, apkFile.getPath())
                .putExtra(EXTRA_AD_TYPE, adType != null ? adType.name() : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

/*
 * Turns files into content URIs through the androidx FileProvider, with an authority built from
 * the host app's package name.
 */
package com.bririvan.sdk.device;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 通过FileProvider获取文件的URI
 */
public class FileProviderHelper {

    public static Uri getUri(Context context, File file) {
        // A null context yields null instead of an exception.
        return context != null ? FileProviderHelper.getUriForFile(context, file) : null;
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, getAuthority(context), file);
    }

    /**
     * FileProvider对应的authority
     */
    public static String getAuthority(Context context) {
        // Package name plus a fixed suffix; it must match the provider authority declared in the
        // manifest.
        return context.getPackageName() + ".domob.sdk.fileProvider";
    }

}

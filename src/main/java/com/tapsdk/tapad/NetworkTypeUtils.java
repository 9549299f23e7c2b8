/*
 * Classifies the current connection into string codes: "2" for Wi-Fi, "4" to "7" for 2G through
 * 5G, "0" when unknown, and "3" when the cellular type cannot be read or is unrecognized.
 * getNetworkType checks permission and the active network's transports first, then falls back to
 * getCellularNetworkType, which reads the telephony type and, below API 30, the legacy NetworkInfo
 * subtype. Errors from the telephony read are reported through MetricReporter.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Collections;

public final class NetworkTypeUtils {
    static final String UNKNOWN = "0";
    public static final String WIFI = "2";
    public static final String NO_PERMISSION = "3";
    static final String NET_2G = "4";
    static final String NET_3G = "5";
    static final String NET_4G = "6";
    public static final String NET_5G = "7";

    public static String getNetworkType(Context context) {
        try {
            try {
                int permission =
                        context.checkPermission(
                                "android.permission.ACCESS_NETWORK_STATE",
                                android.os.Process.myPid(),
                                android.os.Process.myUid());
                // Any result other than PERMISSION_GRANTED (0) returns UNKNOWN; if the check
                // itself throws, the lookup carries on.
                if (permission != 0) {
                    return UNKNOWN;
                }
            } catch (Exception e) {
                // ignore
            }

            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // No active network, or one with none of the listed transports and not validated,
                // yields UNKNOWN before any cellular query.
                if (!hasActiveNetwork(cm)) {
                    return UNKNOWN;
                }
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return WIFI;
                    }
                }
            }


            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Reached for non-Wi-Fi networks and also when the ConnectivityManager is null.
            return getCellularNetworkType(context, manager, cm);
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    /**
     * A validated network counts even when its transport is none of those listed.
     */
    public static boolean hasActiveNetwork(ConnectivityManager cm) {
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
            return capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            // 7: test transport
                            capabilities.hasTransport(7) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED));
        }
        return false;
    }

    public static void reportNetworkTypeError(Exception e) {
        MetricReporter.report(NetworkErrorType.CLIENT_FAIL_GET_NETWORK_TYPE, e, Collections.emptyMap());
    }

    private static int getPhoneNetworkType(Context context, TelephonyManager tel, PhonePermissionChecker.NetworkErrorListener errorListener) {
        int done = 0;

        // Without permission to read the type, 0 is returned, which callers treat as unknown.
        if (!PhonePermissionChecker.canReadNetworkType(context, tel)) {
            return done;
        }

        if (Build.VERSION.SDK_INT >= 30) {
            // From API 30 the read goes through PhonePermissionChecker with the listener; below
            // it, exceptions from getNetworkType go straight to the listener.
            done = PhonePermissionChecker.getNetworkType(context, tel, errorListener);
        } else if (PhonePermissionChecker.canReadNetworkType(context, tel)) {
            try {
                done = tel.getNetworkType();
            } catch (Exception e) {
                if (errorListener != null) {
                    errorListener.onError(e);
                }
            }
        }

        return done;
    }

    public static String getCellularNetworkType(Context context, TelephonyManager tel, ConnectivityManager cm) {
        int networkType = getPhoneNetworkType(context, tel, NetworkTypeUtils::reportNetworkTypeError);

        // From API 30 a zero type means NO_PERMISSION directly; the NetworkInfo fallback runs only
        // on older versions.
        if ((networkType == 0) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return NO_PERMISSION;
        }

        if (networkType == 0 && cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                networkType = info.getSubtype();
            }
        }

        // Cases are TelephonyManager NETWORK_TYPE values, for example 13 is LTE and 20 is NR, so
        // an LTE reading returns NET_4G.
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return NET_2G;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return NET_3G;
            case 13:
            case 18:
            case 19:
                return NET_4G;
            case 20:
                return NET_5G;
            default:
                // Zero and any unlisted value, including newer types, also map to NO_PERMISSION.
                return NO_PERMISSION;
        }
    }


}

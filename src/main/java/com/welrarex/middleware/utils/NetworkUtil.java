/*
 * Reports the active network's ConnectivityManager type, such as TYPE_WIFI, or -1 when no network
 * is active.
 */
package com.welrarex.middleware.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    // 无网络时返回-1
    public static int getNetworkType(Context context) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}

/*
 * Static helpers that send formatted debug messages and error stack traces to logcat under one
 * shared tag.
 */
package com.welrarex.middleware.log;

import android.util.Log;

public class LogcatManager {

    private static final String TAG = "middleware";

    public static void printLogcat(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void printLogcat(Throwable e) {
        Log.e(TAG, "", e);
    }
}

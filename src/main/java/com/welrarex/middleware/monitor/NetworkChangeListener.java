/*
 * Broadcast receiver that runs a given callback for each connectivity change broadcast, once
 * register has been called with a context.
 */
package com.welrarex.middleware.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetworkChangeListener extends BroadcastReceiver {

    private final Runnable callback;

    public NetworkChangeListener(Runnable callback) {
        this.callback = callback;
    }

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read, so every connectivity broadcast runs the callback, which must
        // look up the current network state itself.
        callback.run();
    }
}

/*
 * Robolectric tests that run a NetworkClient with the test class itself as its FeatureStore. The
 * store accepts only model "m", builds each result as sku/id and records every added sku in a
 * queue. fetch sends one wanted request, then waits up to three seconds for a result, returning
 * null if none is added.
 */
package com.welrarex.middleware.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.welrarex.middlewareInterface.bean.FeatureResult;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest implements FeatureStore {

    private final Application app = RuntimeEnvironment.getApplication();
    private final BlockingQueue<String> added = new LinkedBlockingQueue<>();

    public boolean hasFeature(String sku, String model) {
        return "m".equals(model);
    }

    public void addFeature(FeatureResult result) {
        added.add(result.sku);
    }

    public FeatureResult getFeature(String sku, String id) {
        FeatureResult result = new FeatureResult();
        // With sku "s\"}1" and id "f", this gives "s\"}1/f", the value both tests expect.
        result.sku = sku + "/" + id;
        return result;
    }

    private NetworkClient start(int port) {
        // Each test uses its own port, so their sockets do not collide.
        NetworkClient client = new NetworkClient(app, port);
        client.setListener(this);
        client.start();
        return client;
    }

    private String fetch(NetworkClient client) throws Exception {
        client.sendRequest("f", "s\"}1", "m");
        return added.poll(3, TimeUnit.SECONDS);
    }

    private void changeNetwork() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the queued broadcast, so the network-change callback has
        // finished before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fetchesWantedFeatureOnly() throws Exception {
        NetworkClient client = start(47601);
        // Model "x" is rejected by hasFeature, so nothing from this request may reach the queue
        // ahead of the wanted result.
        client.sendRequest("f", "bad", "x");
        assertEquals("s\"}1/f", fetch(client));
    }

    @Test
    public void networkChangeBindsAnew() throws Exception {
        NetworkClient client = start(47602);
        changeNetwork();
        assertEquals("s\"}1/f", fetch(client));
        // 无网络时只关闭广播
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        changeNetwork();
        // With no active network nothing is bound again, so no feature is added and poll times out
        // to null.
        assertNull(fetch(client));
    }
}

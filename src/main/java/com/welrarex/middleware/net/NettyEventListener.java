/*
 * Callbacks for broadcast messages, features and errors, where onQuery supplies the reply to a
 * request.
 */
package com.welrarex.middleware.net;

import com.welrarex.middlewareInterface.bean.FeatureResult;

public interface NettyEventListener {

    void onReceive(String ip, String data);

    void onFeature(String data);

    void onError(Throwable cause);

    FeatureResult onQuery(String data);
}

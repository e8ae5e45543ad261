/*
 * Answers each byte-array request on a TCP connection by asking the listener for a feature and
 * writing it back as JSON.
 */
package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.j3;
import OSNn.OSNN.OSnn.v1;

import com.welrarex.middleware.utils.JsonUtil;
import com.welrarex.middlewareInterface.bean.FeatureResult;

// tcp服务器收到请求后回复特征
public class ServerMessageHandler extends j3<byte[]> {

    private final NettyEventListener listener;

    public ServerMessageHandler(NettyEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected void OSnn(v1 ctx, byte[] msg) {
        // Decoded with the platform default charset; a null result sends no reply at all.
        FeatureResult result = listener.onQuery(new String(msg));
        if (result != null) {
            ctx.OSNN(JsonUtil.toJson(result).getBytes());
        }
    }

    @Override
    public void OSNN(v1 ctx, Throwable cause) {
        listener.onError(cause);
    }
}

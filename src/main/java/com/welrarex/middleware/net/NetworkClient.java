/*
 * Connects a FeatureStore to the network through three parts: a server connector, a broadcast
 * sender and a TCP sender, which share one event handler and one port. A received LearnInfo is
 * sent back over TCP to the sender's IP only when the store holds that sku and model.
 * FeatureResult JSON that arrives over TCP is added to the store, and queries are answered from
 * it. start() and stop() bind and unbind the connector and broadcaster once, guarded by started.
 * setListener must be called before traffic arrives, because the handler uses listener without a
 * null check.
 */
package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.g2;
import OSNn.OSNN.OSnn.s1;
import OSNn.OSNN.OSnn.s3.i;
import OSNn.OSNN.OSnn.x2;

import android.content.Context;

import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.monitor.NetworkChangeListener;
import com.welrarex.middleware.utils.JsonUtil;
import com.welrarex.middleware.utils.NetworkUtil;
import com.welrarex.middlewareInterface.bean.FeatureResult;
import com.welrarex.middlewareInterface.bean.LearnInfo;

/**
 * 负责网络相关操作的客户端
 */

public class NetworkClient {

    // tcp客户端
    private TcpSender tcpSender;

    private BroadcastSender messageSender;
    private ServerConnector connector;

    // 回调
    private FeatureStore listener;

    // 网络状态监听者
    private NetworkChangeListener networkMonitor;

    // 公共端口号
    private final int port;

    private final x2 group = new OSNn.OSNN.OSnn.q3.d();
    /**
     * Given to both bind calls in start(); the lambda closes whatever future.OSNN() returns.
     */
    private final s1 closer = (future) -> {
        future.OSNN().close();
    };

    private final NettyEventListener handler;

    private final ChannelInitializer channelInitializer;

    private final OSNn.OSNN.OSnn.r3.b session = new OSNn.OSNN.OSnn.r3.b();

    /**
     * 是否已经打开各个客户端服务
     */
    private boolean started = false;

    /**
     * @param context 上下文
     * @param port    端口号
     */
    public NetworkClient(Context context, int port) {
        // initChannel reads the handler field when a channel is set up, not when this object is
        // built, so it sees the handler assigned just below.
        this.channelInitializer = new ChannelInitializer() {
            @Override
            public void initChannel(i ch) {
                g2 pipeline = ch.oSNN();
                pipeline.OSNN(new OSNn.OSNN.Osnn.OSNN.q.a());
                pipeline.OSNN(new OSNn.OSNN.Osnn.OSNN.q.OSNN_2());
                pipeline.OSNN(new ServerMessageHandler(handler));
            }
        };
        this.handler = new NettyEventListener() {
            @Override
            public void onReceive(String ip, String data) {
                LogcatManager.printLogcat("receive %s, %s", ip, data);
                LearnInfo msg = JsonUtil.fromJson(data, LearnInfo.class);
                // The original data is forwarded unchanged to the sending IP, using this client's
                // own port rather than the sender's.
                if (msg != null && listener.hasFeature(msg.sku, msg.model)) {
                    tcpSender.send(ip, port, data);
                }
            }

            @Override
            public void onFeature(String data) {
                FeatureResult result = JsonUtil.fromJson(data, FeatureResult.class);
                if (result != null) {
                    // JSON that does not parse gives null and is silently ignored.
                    LogcatManager.printLogcat("add feature %s", result.sku);
                    listener.addFeature(result);
                }
            }

            @Override
            public void onError(Throwable cause) {
                LogcatManager.printLogcat(cause);
            }

            @Override
            public FeatureResult onQuery(String data) {
                LearnInfo msg = JsonUtil.fromJson(data, LearnInfo.class);
                if (msg != null) {
                    // The lookup uses sku and id; model is not used here, and unparsable JSON
                    // gives null.
                    return listener.getFeature(msg.sku, msg.id);
                }
                return null;
            }
        };
        this.port = port;
        connector = new ServerConnector(group);
        connector.setInitializer(channelInitializer);
        messageSender = new BroadcastSender(session, handler);
        tcpSender = new TcpSender(group);
        tcpSender.setListener(handler);

        // 网络状态改变，重新监听
        networkMonitor = new NetworkChangeListener(() -> {
            // Changes that happen while stopped are ignored; start() binds afresh anyway.
            if (started) {
                int lastNetType = NetworkUtil.getNetworkType(context);
                LogcatManager.printLogcat("网络类型改变%d", lastNetType);
                connector.restart();
                messageSender.onNetworkChanged(lastNetType);
            }
        });
        networkMonitor.register(context);
    }

    /**
     * 打开各个客户端
     */
    public void start() {
        // Repeated start() calls do nothing until stop() resets the flag.
        if (!started) {
            connector.bind(port, closer);
            messageSender.bind(port, closer);
            started = true;
        }
    }

    /**
     * 关闭各个客户端
     */
    public void stop() {
        if (started) {
            connector.unbind(port);
            messageSender.close();
            started = false;
        }
    }

    /**
     * 判断各个客户端是否打开
     *
     * @return true 打开
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * 设置监听者
     *
     * @param listener 监听者
     */
    public void setListener(FeatureStore listener) {
        this.listener = listener;
    }

    public void sendRequest(String fid, String sku, String model) {
        // Each value is escaped before it is put in quotes, so sku a"b becomes "a\"b". A null
        // value gives null from escape, which String.format prints as the text null inside the
        // quotes.
        String data = String.format("{\"sku\":\"%s\",\"id\":\"%s\",\"model\":\"%s\"}", escape(sku), escape(fid), escape(model));
        messageSender.send(data.getBytes());
    }

    // 转义json字符串中的引号和反斜杠
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes are not doubled
        // again: a\"b becomes a\\\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

}

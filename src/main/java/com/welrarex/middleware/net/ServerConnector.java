package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.r1;
import OSNn.OSNN.OSnn.s1;
import OSNn.OSNN.OSnn.x2;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.util.HashMap;
import java.util.Map;

// tcp服务器，回复其他设备的请求
public class ServerConnector {

    private final ServerBootstrap bootstrap;
    private final Map<Integer, r1> bound = new HashMap<>();
    private s1 closer;

    public ServerConnector(x2 group) {
        bootstrap = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class);
    }

    public void setInitializer(ChannelInitializer initializer) {
        bootstrap.childHandler(initializer);
    }

    public void bind(int port, s1 closer) {
        this.closer = closer;
        bound.put(port, new r1(bootstrap.bind(port).syncUninterruptibly()));
    }

    public void unbind(int port) {
        r1 future = bound.remove(port);
        if (future != null) {
            closer.OSNN(future);
        }
    }

    public void restart() {
        for (int port : bound.keySet().toArray(new Integer[0])) {
            unbind(port);
            bind(port, closer);
        }
    }
}

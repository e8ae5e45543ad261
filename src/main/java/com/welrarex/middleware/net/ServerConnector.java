/*
 * Runs a TCP server on one port through a Netty server bootstrap, keeping the bind future and
 * closer so it can be closed and bound again. setInitializer must be called before bind, since it
 * sets the handler that sets up each accepted connection.
 */
package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.r1;
import OSNn.OSNN.OSnn.s1;
import OSNn.OSNN.OSnn.x2;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.socket.nio.NioServerSocketChannel;

// tcp服务器
public class ServerConnector {

    private final ServerBootstrap bootstrap;
    private r1 future;
    private s1 closer;
    private int port;

    public ServerConnector(x2 group) {
        bootstrap = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class);
    }

    public void setInitializer(ChannelInitializer initializer) {
        bootstrap.childHandler(initializer);
    }

    public void bind(int port, s1 closer) {
        this.port = port;
        this.closer = closer;
        future = new r1(bootstrap.bind(port).syncUninterruptibly());
    }

    public void unbind(int port) {
        closer.OSNN(future);
    }

    public void restart() {
        // restart needs an earlier bind, which supplies the port and closer reused here.
        unbind(port);
        bind(port, closer);
    }
}

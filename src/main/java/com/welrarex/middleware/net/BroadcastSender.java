/*
 * Sends and receives UDP broadcast datagrams on one port through a Netty datagram channel, acting
 * as its own inbound handler. bind must come before send or close, since both use the future it
 * stores. onNetworkChanged reuses the port and closer that bind saved. Each received packet goes
 * to the listener as the sender's IP and its payload decoded as UTF-8, and channel exceptions go
 * to onError.
 */
package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.j3;
import OSNn.OSNN.OSnn.r1;
import OSNn.OSNN.OSnn.s1;
import OSNn.OSNN.OSnn.v1;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelOption;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

// udp广播收发
@ChannelHandler.Sharable
public class BroadcastSender extends j3<DatagramPacket> {

    /**
     * Read once, when the class loads; without the system property, datagrams go to the limited
     * broadcast address.
     */
    private static final String ADDRESS = System.getProperty("middleware.broadcast", "255.255.255.255");

    private final Bootstrap bootstrap;
    private final NettyEventListener listener;
    private r1 future;
    private s1 closer;
    private int port;

    public BroadcastSender(OSNn.OSNN.OSnn.r3.b session, NettyEventListener listener) {
        this.listener = listener;
        // The same handler instance serves every channel this bootstrap binds, including each
        // rebind, which is why the class is marked Sharable.
        bootstrap = new Bootstrap().group(session).channel(NioDatagramChannel.class)
                .option(ChannelOption.SO_BROADCAST, true).handler(this);
    }

    public void bind(int port, s1 closer) {
        this.port = port;
        this.closer = closer;
        // Blocks until the bind finishes; a failed bind throws here and leaves the previous future
        // in place.
        future = new r1(bootstrap.bind(port).syncUninterruptibly());
    }

    public void send(byte[] data) {
        future.OSNN().OSNN(new DatagramPacket(Unpooled.wrappedBuffer(data), new InetSocketAddress(ADDRESS, port)));
    }

    public void close() {
        closer.OSNN(future);
    }

    // 无网络时只关闭
    public void onNetworkChanged(int netType) {
        // The old channel is always closed first, so the rebind on the saved port never overlaps
        // it.
        close();
        if (netType != -1) {
            bind(port, closer);
        }
    }

    @Override
    protected void OSnn(v1 ctx, DatagramPacket packet) {
        listener.onReceive(packet.sender().getAddress().getHostAddress(), packet.content().toString(StandardCharsets.UTF_8));
    }

    @Override
    public void OSNN(v1 ctx, Throwable cause) {
        listener.onError(cause);
    }
}

/*
 * Sends JSON strings over TCP, keeping one channel per remote IP and connecting again when the
 * cached channel's d() is false. The bootstrap is built once on the given group, and every
 * channel's pipeline ends in JsonFrameHandler. When a channel exists but d() is false, the message
 * waits in pendingMessages and is written from OsnN when that callback runs for the same host
 * address. Incoming bytes are joined and split into complete JSON objects, each passed to
 * listener.onFeature.
 */
package com.welrarex.middleware.net;

import OSNn.OSNN.OSNN.z;
import OSNn.OSNN.OSnn.b2;
import OSNn.OSNN.OSnn.g2;
import OSNn.OSNN.OSnn.j3;
import OSNn.OSNN.OSnn.s3.i;
import OSNn.OSNN.OSnn.v1;
import OSNn.OSNN.OSnn.x2;
import OSNn.OSNN.OSnn.z1;

import com.welrarex.middleware.log.LogcatManager;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * tcp客户端，发送数据出去，接收tcp服务器返回的数据
 */

public class TcpSender {

    private final z bootstrap;
    /**
     * The key is the IP alone, so two ports on one host share an entry.
     */
    private final Map<String, i> channels = new ConcurrentHashMap<>();
    /**
     * Only one message is held per IP, and a newer one replaces an unsent older one.
     */
    private final Map<String, String> pendingMessages = new ConcurrentHashMap<>();

    private NettyEventListener listener;

    private i getChannel(String ip, int port) {
        i channel = channels.get(ip);
        if (channel == null) {
            LogcatManager.printLogcat("tcp新连接");
            channel = connect(ip, port);
        } else if (!channel.d()) {
            LogcatManager.printLogcat("tcp重新连接");
            channels.remove(ip);
            channel = connect(ip, port);
        } else {
            LogcatManager.printLogcat("tcp复用连接");

        }
        return channel;
    }

    private i connect(String ip, int port) {
        i channel = null;
        try {
            channel = (i) bootstrap.OSNN(ip, port).f().OSNN();
        } catch (Exception e) {
            LogcatManager.printLogcat(e);
        }
        return channel;
    }

    public TcpSender(x2 group) {
        this.bootstrap = new z().OSNN(group)
                .OSNN(b2.OsNN, 3000)
                .OSNN(b2.j, 2048)
                .OSNN(b2.k, 2048)
                .OSNN(OSNn.OSNN.OSnn.s3.k.b.class)
                .OSNN(new z1<i>() {
                    @Override
                    protected void OSNN(i ch) {
                        g2 pipeline = ch.oSNN();
                        pipeline.OSNN(new OSNn.OSNN.Osnn.OSNN.q.a());
                        pipeline.OSNN(new OSNn.OSNN.Osnn.OSNN.q.OSNN_2());
                        pipeline.OSNN(new JsonFrameHandler());
                    }
                });
    }

    public void setListener(NettyEventListener listener) {
        this.listener = listener;
    }

    public void send(String ip, int port, String data) {
        i channel = getChannel(ip, port);
        if (channel != null) {
            // getChannel does not store new channels, so every usable channel is cached here.
            channels.put(ip, channel);
            if (channel.d()) {
                LogcatManager.printLogcat("发送%s", data);
                channel.OSNN(data.getBytes());
            } else {
                LogcatManager.printLogcat("缓存%s", data);
                pendingMessages.put(ip, data);
            }
        }
    }

    private class JsonFrameHandler extends j3<byte[]> {

        StringBuilder sb = new StringBuilder();

        // 拼接收到的数据，依次取出每个完整的json对象
        protected void parseJson(byte[] data) throws UnsupportedEncodingException {
            sb.append(new String(data, "utf-8"));
            int i, k;
            // The loop runs only while the buffer holds both a { and a }.
            while ((i = sb.indexOf("{")) >= 0 && (k = sb.indexOf("}")) >= 0) {
                if (k < i) {
                    // A } before the first { cannot close anything, so for x}{"a":1} the text x}
                    // is dropped.
                    sb.delete(0, k + 1);
                } else if ((k = indexOfClose(i)) < 0) {
                    // An unfinished object stays in sb until more bytes arrive.
                    return;
                } else {
                    String json = sb.substring(i, k + 1);
                    sb.delete(i, k + 1);
                    listener.onFeature(json);
                }
            }
        }

        // 与i处的{配对的}，不完整时为-1
        private int indexOfClose(int i) {
            boolean quoted = false;
            // Braces inside strings are skipped, and a backslash in a string skips the next
            // character. For {"a":"}"} depth reaches zero only at the final }.
            for (int depth = 0; i < sb.length(); i++) {
                char c = sb.charAt(i);
                if (quoted && c == '\\') {
                    i++;
                } else if (c == '"') {
                    quoted = !quoted;
                } else if (!quoted && (depth += c == '{' ? 1 : c == '}' ? -1 : 0) == 0) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public void osNN(v1 ctx) {

        }

        @Override
        public void OSnn(v1 ctx) {
            super.OSnn(ctx);
            LogcatManager.printLogcat("tcp客户端中断");
            // Leftover partial data is cleared so it cannot join a later stream.
            sb.delete(0, sb.length());
        }

        // 连接建立后发送缓存的数据
        @Override
        public void OsnN(v1 ctx) {
            // The key must equal the ip string given to send, or the pending message is never
            // found.
            String ip = ((i) ctx.OSNN()).G().getAddress().getHostAddress();
            LogcatManager.printLogcat("连接%s", ip);
            String message = pendingMessages.remove(ip);
            if (message != null) {
                ctx.OSNN(message.getBytes());
            }
        }

        @Override
        public void OSNN(v1 ctx, Throwable cause) {
            listener.onError(cause);
            ctx.close();
        }

        @Override
        protected void OSnn(v1 ctx, byte[] msg) throws UnsupportedEncodingException {
            parseJson(msg);
        }
    }
}

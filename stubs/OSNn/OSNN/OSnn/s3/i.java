// 替代混淆的 Netty SocketChannel
package OSNn.OSNN.OSnn.s3;

import io.netty.channel.Channel;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

public class i {
    private final Channel channel;

    public i(Channel channel) {
        this.channel = channel;
    }

    public boolean d() {
        return channel.isActive();
    }

    public OSNn.OSNN.OSnn.g2 oSNN() {
        return new OSNn.OSNN.OSnn.g2(channel.pipeline());
    }

    public void OSNN(Object msg) {
        channel.writeAndFlush(msg);
    }

    public InetSocketAddress G() {
        return (InetSocketAddress) channel.remoteAddress();
    }

    public void close() {
        // Blocks until the channel is closed, unlike Netty's Channel.close, which returns a future
        // at once.
        channel.close().syncUninterruptibly();
        // 事件循环外等下次select释放端口
        if (!channel.eventLoop().inEventLoop()) {
            channel.eventLoop().schedule(() -> { }, 50, TimeUnit.MILLISECONDS).syncUninterruptibly();
        }
    }
}

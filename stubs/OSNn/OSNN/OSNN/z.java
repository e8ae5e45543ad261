// 替代混淆的 Netty Bootstrap
package OSNn.OSNN.OSNN;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelOption;

public class z extends Bootstrap {
    public z OSNN(OSNn.OSNN.OSnn.x2 group) {
        group(group);
        return this;
    }

    public <T> z OSNN(ChannelOption<T> option, T value) {
        option(option, value);
        return this;
    }

    public z OSNN(Class<? extends Channel> channelClass) {
        channel(channelClass);
        return this;
    }

    public z OSNN(ChannelHandler handler) {
        handler(handler);
        return this;
    }

    public OSNn.OSNN.OSnn.r1 OSNN(String host, int port) {
        return new OSNn.OSNN.OSnn.r1(connect(host, port));
    }
}

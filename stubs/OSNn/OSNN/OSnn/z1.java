// 替代混淆的 Netty ChannelInitializer
package OSNn.OSNN.OSnn;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

public abstract class z1<T> extends ChannelInitializer<Channel> {
    protected abstract void OSNN(T ch);

    @Override
    protected void initChannel(Channel ch) {
        OSNN((T) new OSNn.OSNN.OSnn.s3.i(ch));
    }
}

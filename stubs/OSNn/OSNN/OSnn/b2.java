// 替代混淆的 Netty ChannelOption
package OSNn.OSNN.OSnn;

import io.netty.channel.ChannelOption;

public final class b2 {
    public static final ChannelOption<Integer> OsNN = ChannelOption.CONNECT_TIMEOUT_MILLIS, j = ChannelOption.SO_SNDBUF, k = ChannelOption.SO_RCVBUF;
}

// 替代混淆的 Netty ChannelFuture
package OSNn.OSNN.OSnn;

import io.netty.channel.ChannelFuture;

public class r1 {
    private final ChannelFuture future;

    public r1(ChannelFuture future) {
        this.future = future;
    }

    public r1 f() throws InterruptedException {
        future.sync();
        return this;
    }

    public OSNn.OSNN.OSnn.s3.i OSNN() {
        return new OSNn.OSNN.OSnn.s3.i(future.channel());
    }
}

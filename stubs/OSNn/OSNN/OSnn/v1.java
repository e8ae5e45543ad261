// 替代混淆的 Netty ChannelHandlerContext，经其通道收发
package OSNn.OSNN.OSnn;

import OSNn.OSNN.OSnn.s3.i;

public class v1 extends i {
    /**
     * Only the channel is kept, so writes start at the pipeline tail, unlike Netty's
     * ChannelHandlerContext, whose writes start at the current handler.
     */
    v1(io.netty.channel.ChannelHandlerContext ctx) {
        super(ctx.channel());
    }

    public i OSNN() {
        return this;
    }
}

// 替代混淆的 Netty SimpleChannelInboundHandler
package OSNn.OSNN.OSnn;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public abstract class j3<T> extends SimpleChannelInboundHandler<T> {
    public void osNN(v1 ctx) {
    }

    public void OsnN(v1 ctx) {
    }

    public void OSnn(v1 ctx) {
    }

    /**
     * Empty here, and the overrides below pass no events on, unlike Netty's handler, which
     * forwards them.
     */
    public void OSNN(v1 ctx, Throwable cause) {
    }

    protected abstract void OSnn(v1 ctx, T msg) throws Exception;

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        OsnN(new v1(ctx));
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        OSnn(new v1(ctx));
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        OSNN(new v1(ctx), cause);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, T msg) throws Exception {
        OSnn(new v1(ctx), msg);
    }
}

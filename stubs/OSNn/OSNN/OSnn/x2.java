// 替代混淆的 Netty EventLoopGroup
package OSNn.OSNN.OSnn;

public interface x2 extends io.netty.channel.EventLoopGroup {
}

// 替代混淆的广播用 Netty EventLoopGroup
package OSNn.OSNN.OSnn.r3;

public class b extends io.netty.channel.nio.NioEventLoopGroup {
}

// 替代混淆的 Netty NioEventLoopGroup
package OSNn.OSNN.OSnn.q3;

public class d extends io.netty.channel.nio.NioEventLoopGroup implements OSNn.OSNN.OSnn.x2 {
}

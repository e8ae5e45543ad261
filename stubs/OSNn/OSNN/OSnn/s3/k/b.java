// 替代混淆的 Netty NioSocketChannel
package OSNn.OSNN.OSnn.s3.k;

public class b extends io.netty.channel.socket.nio.NioSocketChannel {
}

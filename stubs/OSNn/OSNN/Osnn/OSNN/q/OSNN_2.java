// 替代混淆的 Netty ByteArrayEncoder
package OSNn.OSNN.Osnn.OSNN.q;

public class OSNN_2 extends io.netty.handler.codec.bytes.ByteArrayEncoder {
}

// 替代混淆的 Netty ByteArrayDecoder
package OSNn.OSNN.Osnn.OSNN.q;

public class a extends io.netty.handler.codec.bytes.ByteArrayDecoder {
}

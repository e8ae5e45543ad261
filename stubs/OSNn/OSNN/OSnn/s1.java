// 替代混淆的 Netty ChannelFutureListener
package OSNn.OSNN.OSnn;

public interface s1 {
    void OSNN(r1 future);
}

// 替代混淆的 Netty ChannelPipeline
package OSNn.OSNN.OSnn;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelPipeline;

public class g2 {
    private final ChannelPipeline pipeline;

    public g2(ChannelPipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void OSNN(ChannelHandler handler) {
        pipeline.addLast(handler);
    }
}

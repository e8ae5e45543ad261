/*
 * Lets subclasses set up each new channel through a public initChannel, which the base hook
 * forwards to.
 */
package com.welrarex.middleware.net;

import OSNn.OSNN.OSnn.s3.i;
import OSNn.OSNN.OSnn.z1;

public abstract class ChannelInitializer extends z1<i> {

    public abstract void initChannel(i ch);

    @Override
    protected void OSNN(i ch) {
        initChannel(ch);
    }
}

package com.velvolor.core.common;

import android.content.Context;

/** The commercial SDK's start config: the app's package, channel and whether it is a debug build. */
public class CommercialConfigFactory {

    public static class Config {
        public final String packageName;
        public final String channel;
        public final boolean debug;

        Config(String packageName, String channel, boolean debug) {
            this.packageName = packageName;
            this.channel = channel;
            this.debug = debug;
        }
    }

    public static Config create(Context context) {
        return new Config(context.getPackageName(), ChannelUtil.getChannel(), DebugConfig.isDebug());
    }
}

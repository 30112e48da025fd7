/*
 * Builds the commercial SDK's config with only a debug flag, taken from DebugConfig. The context
 * is not read, but DebugConfig needs AppContextHolder to be set.
 */
package com.velvolor.core.common;

import android.content.Context;

/** The commercial SDK's start config: whether it is a debug build. */
public class CommercialConfigFactory {

    public static class Config {
        public final boolean debug;

        Config(boolean debug) {
            this.debug = debug;
        }
    }

    public static Config create(Context context) {
        return new Config(DebugConfig.isDebug());
    }
}

/*
 * Field initializers supply the defaults, no auto switch and 3 seconds, and Gson keeps them for
 * fields missing from stored JSON because the class has a no-argument constructor.
 */
package com.velvolor.sdk.adcore;

/** A red bag's configuration: its auto-switch countdown. */
public class RedBagConfigBean {
    public SwitchConfig switchConfig = new SwitchConfig();

    /** After the popup's ad, a countdown of countDownSeconds; autoSwitch moves on by itself at its end. */
    public static class SwitchConfig {
        public boolean autoSwitch;
        public int countDownSeconds = 3;

        public boolean isAutoSwitch() {
            return autoSwitch;
        }

        public int getCountDownSeconds() {
            return countDownSeconds;
        }
    }
}

// Stand-in for the commercial SDK's front (com.money.common.sdk.CommercializeSDK), which no
// registry serves: it keeps the config it is given, the restricted switch and the step count the
// app reports; the ads themselves are com.ui.o.AMngC's placeholders.
package com.money.common.sdk;

public class CommercializeSDK {
    private static final CommercializeSDK INSTANCE = new CommercializeSDK();

    private Object config;
    private boolean restricted;
    private int steps;

    public static CommercializeSDK getInstance() {
        return INSTANCE;
    }

    public void init(Object config) {
        this.config = config;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public boolean isDebug() {
        return false;
    }

    public void updateSteps(int steps) {
        this.steps = steps;
    }
}

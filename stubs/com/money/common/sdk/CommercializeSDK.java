// Stand-in for the commercial SDK's front (com.money.common.sdk.CommercializeSDK), which no
// registry serves: it keeps the config it is given and answers its debug switch; the restricted
// switch and the step count the app reports are ignored; the ads themselves are com.ui.o.AMngC's
// placeholders.
package com.money.common.sdk;

import com.velvolor.core.common.CommercialConfigFactory;

public class CommercializeSDK {
    private static final CommercializeSDK INSTANCE = new CommercializeSDK();

    private Object config;

    public static CommercializeSDK getInstance() {
        return INSTANCE;
    }

    public void init(Object config) {
        this.config = config;
    }

    public void setRestricted(boolean restricted) {
    }

    public boolean isDebug() {
        return config instanceof CommercialConfigFactory.Config && ((CommercialConfigFactory.Config) config).debug;
    }

    public void updateSteps(int steps) {
    }
}

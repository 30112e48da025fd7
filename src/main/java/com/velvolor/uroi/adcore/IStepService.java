/*
 * Declares the two calls the step service's binder serves, and a Stub that registers itself under
 * a fixed descriptor. A client passes the IBinder it received to asInterface, which looks up the
 * local interface under that descriptor and casts it. A null binder gives null.
 */
package com.velvolor.uroi.adcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The step service's binder interface: today's steps and the service's notification. The service
 * runs in the app's own process, so its binder is always the local Stub.
 */
public interface IStepService extends IInterface {

    int getCurrentSteps() throws RemoteException;

    void closeNotification() throws RemoteException;

    abstract class Stub extends Binder implements IStepService {
        static final String DESCRIPTOR = "com.velvolor.uroi.adcore.IStepService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStepService asInterface(IBinder obj) {
            return obj == null ? null : (IStepService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

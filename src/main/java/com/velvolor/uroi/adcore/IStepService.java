package com.velvolor.uroi.adcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The step service's binder interface (the Java form of its AIDL): today's steps and the
 * service's notification.
 */
public interface IStepService extends IInterface {

    int getCurrentSteps() throws RemoteException;

    void closeNotification() throws RemoteException;

    abstract class Stub extends Binder implements IStepService {
        static final String DESCRIPTOR = "com.velvolor.uroi.adcore.IStepService";
        static final int TRANSACTION_getCurrentSteps = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_closeNotification = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStepService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IStepService) {
                return (IStepService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getCurrentSteps:
                    data.enforceInterface(DESCRIPTOR);
                    int steps = getCurrentSteps();
                    reply.writeNoException();
                    reply.writeInt(steps);
                    return true;
                case TRANSACTION_closeNotification:
                    data.enforceInterface(DESCRIPTOR);
                    closeNotification();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements IStepService {
            final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            int call(int code, boolean result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return result ? reply.readInt() : 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentSteps() throws RemoteException {
                return call(TRANSACTION_getCurrentSteps, true);
            }

            @Override
            public void closeNotification() throws RemoteException {
                call(TRANSACTION_closeNotification, false);
            }
        }
    }
}

/*
 * Binder interface with one call that returns a device id string. asInterface returns the local
 * object when the binder is in this process and otherwise wraps the binder in Proxy. Proxy writes
 * the interface token, sends transaction 1, then reads an exception status followed by the string.
 * Stub.onTransact is the receiving side: it checks the token, calls getDeviceId and writes the
 * reply in the order that Proxy reads it.
 */
package android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    public static abstract class Stub extends Binder implements IDeviceIdService {
        private static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";
        static final int TRANSACTION_getDeviceId = 1;

        public static IDeviceIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // queryLocalInterface returns non-null only for a binder in this process, and the
                // instanceof test rejects a local object that implements some other interface.
                return iin != null && iin instanceof IDeviceIdService
                        ? (IDeviceIdService) iin
                        : new Proxy(obj);
            }
        }

        public static IDeviceIdService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String id;
            if (code != 1) {
                // This code is answered with the descriptor string alone, so a caller can ask
                // which interface the binder implements.
                if (code == 1598968902) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Any other unknown code goes to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                // enforceInterface throws SecurityException when the token written by Proxy does
                // not match DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                id = this.getDeviceId();
                // writeNoException has to come before the string, because Proxy calls
                // readException before readString.
                reply.writeNoException();
                reply.writeString(id);
                return true;
            }
        }

        public static class Proxy implements IDeviceIdService {
            /**
             * Fallback for calls the remote side does not handle; it stays null unless other code
             * assigns it.
             */
            public static IDeviceIdService sDefaultImpl;

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_getDeviceId, data, reply,
                            0);
                    // When transact returns false and a default is set, the call goes to that
                    // default; in every other case the reply is read.
                    if (status || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }

                    result = Stub.getDefaultImpl().getDeviceId();
                } finally {
                    // The finally block returns both parcels to the pool on every path, including
                    // the early return and a thrown RemoteException.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }

    /**
     * Returns null from both methods, so a caller gets no binder and no id.
     */
    public static class DefaultImpl implements IDeviceIdService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getDeviceId() {
            return null;
        }
    }
}

/*
 * Binder callback interface with two methods, a Stub that unpacks incoming transactions into them,
 * and a Proxy and Default whose callback methods have empty bodies. A remote caller sends
 * transaction code 1 or 2; Stub.onTransact checks the interface descriptor, reads the arguments in
 * a fixed order and invokes the local implementation, then writes no-exception into the reply.
 * asInterface returns the local object when the binder carries one of the right type and otherwise
 * wraps the binder in a Proxy.
 */
package android;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OAIDCallback extends IInterface {
    void onOaidBundle(int i, Bundle bundle);

    void onOaidResult(int i, long j, boolean z, float f, double d, String str);

    public static abstract class Stub extends Binder implements OAIDCallback {

        /**
         * Proxy only keeps the binder for asBinder; its callback methods do nothing.
         */
        public static class Proxy implements OAIDCallback {

            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onOaidBundle(int i, Bundle bundle) {
            }

            @Override
            public void onOaidResult(int i, long j, boolean z, float f, double d, String str) {
            }
        }

        /**
         * attachInterface registers this object under the descriptor so queryLocalInterface can
         * find it in the same process.
         */
        public Stub() {
            attachInterface(this, "com.hihonor.cloudservice.oaid.IOAIDCallBack");
        }

        public static OAIDCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDCallBack");
            // Falls back to a Proxy when no local object is registered or it has another type; a
            // null binder yields null.
            return (localInterface == null || !(localInterface instanceof OAIDCallback)) ? new Proxy(iBinder) : (OAIDCallback) localInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Reads must match the sender's write order: int, long, int as boolean (non-zero is
            // true), float, double, string.
            if (i == 1) {
                parcel.enforceInterface("com.hihonor.cloudservice.oaid.IOAIDCallBack");
                onOaidResult(parcel.readInt(), parcel.readLong(), parcel.readInt() != 0, parcel.readFloat(), parcel.readDouble(), parcel.readString());
                parcel2.writeNoException();
                return true;
            }
            if (i == 2) {
                parcel.enforceInterface("com.hihonor.cloudservice.oaid.IOAIDCallBack");
                // A leading int flags whether a Bundle follows; zero yields a null bundle.
                onOaidBundle(parcel.readInt(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                return true;
            }
            // Any other code except 1598968902 goes to Binder's default handling; that code is
            // answered by writing the descriptor string.
            if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            parcel2.writeString("com.hihonor.cloudservice.oaid.IOAIDCallBack");
            return true;
        }
    }

    /**
     * No-op implementation whose asBinder returns null.
     */
    public static class Default implements OAIDCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onOaidBundle(int i, Bundle bundle) {
        }

        @Override
        public void onOaidResult(int i, long j, boolean z, float f, double d, String str) {
        }
    }
}

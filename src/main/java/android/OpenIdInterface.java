/*
 * Binder client for a remote identifier service. asInterface turns an IBinder into an
 * OpenIdInterface, returning a same-process implementation directly and otherwise wrapping the
 * binder in Proxy. Proxy marshals getOpenId into transaction 1 and reads back one string.
 */
package android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface extends IInterface {

    abstract class Stub extends Binder implements OpenIdInterface {

        public static class Proxy implements OpenIdInterface {
            /**
             * Binder of the remote service; each call is sent through it.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            // Remote transaction 1 on the OpenID service: three string arguments, string result
            public String getOpenId(String str, String str2, String str3) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The interface token is written first so the receiving side can verify the
                    // interface; the three strings follow in the order the service must read them.
                    obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    obtain.writeString(str3);
                    // Flag 0 makes a blocking two-way call, so the reply parcel is filled when
                    // transact returns.
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the service wrote into the reply before the result
                    // string is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * A null binder yields null, and a local object that implements the interface is returned
         * as is, skipping parceling.
         */
        public static OpenIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdInterface)) ? new Proxy(iBinder) : (OpenIdInterface) queryLocalInterface;
        }
    }
}

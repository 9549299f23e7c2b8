/*
 * Defines a Binder interface for reading the advertising ID and the limit-ad-tracking flag, plus a
 * client proxy that makes these calls over an IBinder. Each proxy method takes a request and a
 * reply Parcel and writes the service interface token. It then runs a transaction on the remote
 * binder, checks the reply for a remote exception and only then reads the result. Both parcels are
 * recycled in a finally block, whether or not the call succeeds.
 */
package com.welbetia.sdk.advertisingid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Google Play 服务广告 ID 的 Binder 接口
 */
public interface AdvertisingIdInterface extends IInterface {

    String getId();

    boolean isAdTrackingLimited();

    abstract class Stub extends Binder implements AdvertisingIdInterface {
        /**
         * Flags passed to every transact call; 0 asks for an ordinary synchronous call that waits
         * for the reply, rather than a one-way call.
         */
        public static final int DEFAULT_FLAGS;

        static {
            DEFAULT_FLAGS = 0;
        }

        public static final class Proxy2 implements AdvertisingIdInterface {
            /**
             * Binder of the connected service; both calls go through it, and asBinder returns it
             * unchanged.
             */
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getId() {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        // The remote side compares this token with its own descriptor before it
                        // handles transaction code 1.
                        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        if (!this.remote.transact(1, obtain, obtain2, DEFAULT_FLAGS)) {
                            int flags = Stub.DEFAULT_FLAGS;
                        }
                        // Throws any exception the remote side wrote into the reply, before the
                        // string is read.
                        obtain2.readException();
                        return obtain2.readString();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable th) {
                    // Checked exceptions such as RemoteException leave the method as they are, not
                    // wrapped, even though getId declares none.
                    throw rethrow(th);
                }
            }

            @Override
            public final boolean isAdTrackingLimited() {
                try {
                    boolean isDontTrack = true;
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        obtain.writeInt(1);
                        if (!this.remote.transact(2, obtain, obtain2, DEFAULT_FLAGS)) {
                            int flags = Stub.DEFAULT_FLAGS;
                        }
                        obtain2.readException();
                        // Any nonzero int in the reply means tracking is limited; only 0 gives
                        // false.
                        if (obtain2.readInt() == 0) {
                            isDontTrack = false;
                        }
                        return isDontTrack;
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }

            // 不经声明地重新抛出受检异常
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast is unchecked, so the original throwable is thrown unchanged; the return
                // type only lets callers write throw rethrow(th).
                throw (T) thrown;
            }
        }
    }
}

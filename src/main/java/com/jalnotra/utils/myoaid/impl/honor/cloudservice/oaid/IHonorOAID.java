/*
 * Client side of a binder interface for registering identifier and limit callbacks with a remote
 * service. Proxy marshals each call by hand: it writes the interface token and the callback binder
 * into a data parcel, makes a synchronous transaction, and rethrows any exception the remote
 * reported. RemoteException escapes unchecked through sneakyThrow, so the interface methods
 * declare nothing.
 */
package com.jalnotra.utils.myoaid.impl.honor.cloudservice.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHonorOAID extends IInterface {

    void registerIdCallback(IHonorID.Stub cb) ;

    void registerLimitCallback(IHonorID.Stub cb) ;

    /**
     * Holds the descriptor that HonorSC's local lookup and Proxy's interface token must both
     * match; it adds no transaction handling of its own.
     */
    abstract class Stub extends Binder implements IHonorOAID {
        private static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";

        public static class Proxy implements IHonorOAID {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerIdCallback(IHonorID.Stub cb) {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = null;
                    try {
                        obtain2 = Parcel.obtain();
                        // The remote side checks this token before reading the arguments.
                        obtain2.writeInterfaceToken(DESCRIPTOR);
                        obtain2.writeStrongBinder(cb == null ? null : cb);
                        // Flags of 0 make the call synchronous, so the reply parcel is filled when
                        // transact returns.
                        mRemote.transact(2, obtain2, obtain, 0);
                        // Rethrows an exception the remote wrote into the reply.
                        obtain.readException();
                    } finally {
                        // Both parcels go back to the pool even when the call throws.
                        obtain.recycle();
                        obtain2.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void registerLimitCallback(IHonorID.Stub cb) {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = null;
                    try {
                        obtain2 = Parcel.obtain();
                        obtain2.writeInterfaceToken(DESCRIPTOR);
                        obtain2.writeStrongBinder(cb == null ? null : cb);
                        // Identical to registerIdCallback apart from transaction code 3.
                        mRemote.transact(3, obtain2, obtain, 0);
                        obtain.readException();
                    } finally {
                        obtain.recycle();
                        obtain2.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased, so nothing is checked and the original RemoteException
                // propagates unchanged; the RuntimeException return type only lets callers write
                // throw so the compiler treats the branch as ended.
                throw (T) thrown;
            }
        }

    }
}

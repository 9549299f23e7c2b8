// Plain stand-in for the Honor OAID service's callback binder: the device service is not rebuilt, so no call arrives.
package com.jalnotra.utils.myoaid.impl.honor.cloudservice.oaid;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/** The callbacks that IHonorOAID.registerIdCallback / registerLimitCallback hand to the service. */
public interface IHonorID extends IInterface {

    void a(int code, long retInfo, boolean z, float f, double d, String s);

    void a(int code, Bundle retInfo);

    abstract class Stub extends Binder implements IHonorID {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

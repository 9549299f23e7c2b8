/*
 * Lists the device's CPU ABIs, preferring Build.SUPPORTED_ABIS and otherwise falling back to
 * CPU_ABI, plus CPU_ABI2 only when that value is non-empty.
 */
package ms.bz.bd.c.Pgl;

import android.os.Build;

/**
 * Probe: returns supported CPU ABIs of the device.
 */
final class x1 implements h1.pblb {
    public String[] bm() {
        if (Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        } else if (Build.CPU_ABI2 != null && Build.CPU_ABI2.length() != 0) {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        } else {
            return new String[]{Build.CPU_ABI};
        }
    }
}

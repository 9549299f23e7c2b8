package ms.bz.bd.c.Pgl;

import java.util.Arrays;

/**
 * Returns the stack trace of the throwable held by {@link u1} as text, or an empty string if there is none.
 */
final class w extends pblz.pgla {
    @Override
    protected Object bm(final long what, final String executor, final Object obj) throws Throwable {
        Throwable mainThreadThrowable = u1.bm().qu();
        if (mainThreadThrowable != null) {
            return Arrays.toString(mainThreadThrowable.getStackTrace());
        } else {
            return "";
        }
    }
}

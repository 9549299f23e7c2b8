/*
 * Value provider that loads a class and a public no-argument static method, both named by strings
 * from the matrix call, and returns the method's result cast to Long.
 */
package ms.bz.bd.c.Pgl;

import java.lang.reflect.Method;

/**
 * Probe: invokes a static method reflectively and returns its long value.
 */
final class z extends pblz.pgla {
    @Override
    protected Object bm(final long what, final String executor, final Object obj) throws Throwable {
        // Any failure, from loading the class to invoking the method or casting its result, is
        // swallowed and yields null.
        try {
            Class<?> cls = Class.forName((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "457868", new byte[]{}));
            Method method = cls.getMethod((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
            if (method != null) {
                return (Long) method.invoke(null);
            } else {
                return null;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}

/*
 * Looks up reflective Method objects for the callers recorded in the throwable that u1 currently
 * holds, as a pblz.pgla value provider. The what, executor and obj arguments are not read, so the
 * result depends only on the state of u1.
 */
package ms.bz.bd.c.Pgl;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the declared methods whose names match the stack frames 1 to 3 of the throwable held by {@link u1}.
 */
final class x extends pblz.pgla {
    @Override
    protected Object bm(final long what, final String executor, final Object obj) throws Throwable {
        Throwable mainThreadThrowable = u1.bm().qu();
        if (mainThreadThrowable != null) {
            StackTraceElement[] stackTraceElements = mainThreadThrowable.getStackTrace();
            // Frames 1, 2 and 3 are read below, so a trace with fewer than four frames yields null
            // instead of an out-of-range index.
            if (stackTraceElements.length < 4) {
                return null;
            }
            List<Method> methods = new ArrayList<Method>();
            for (int i = 1; i < 4; i++) {
                StackTraceElement traceElement = stackTraceElements[i];
                if (traceElement != null && !TextUtils.isEmpty(traceElement.getClassName())) {
                    // Class.forName throws if the frame's class cannot be loaded; the exception
                    // leaves bm uncaught, as its throws clause allows.
                    Class<?> cls = Class.forName(stackTraceElements[i].getClassName());
                    u1.bm();
                    String methodName = stackTraceElements[i].getMethodName();
                    List<Method> methods1 = new ArrayList<Method>();
                    if (!TextUtils.isEmpty(methodName)) {
                        // Every overload with the frame's method name is added, because a stack
                        // frame carries no parameter types; a frame with no method name adds
                        // nothing.
                        for (Method method : cls.getDeclaredMethods()) {
                            if (method != null && method.getName().equals(methodName)) {
                                methods1.add(method);
                            }
                        }
                    }
                    methods.addAll(methods1);
                }
            }
            return methods;
        } else {
            return null;
        }
    }
}

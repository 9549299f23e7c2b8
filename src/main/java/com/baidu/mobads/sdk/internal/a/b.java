/*
 * Reads single entries from an argument array that may be null or short, returning a caller-given
 * default instead.
 */
package com.baidu.mobads.sdk.internal.a;

public class b {
    public int a(Object[] args, int index, int defaultValue) {
        Object value;
        // Falls back on a null array, an index past the end, a null entry or a non-Integer entry;
        // for example args {"x"} at index 0 gives defaultValue.
        return (args == null || args.length <= index || (value = args[index]) == null || !(value instanceof Integer)) ? defaultValue : ((Integer) value).intValue();
    }

    public Object a(Object[] args, int index, Object defaultValue) {
        Object value;
        return (args == null || args.length <= index || (value = args[index]) == null) ? defaultValue : value;
    }
}

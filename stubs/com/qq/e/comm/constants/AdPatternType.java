// Stand-in for the GDT (Tencent) ad pattern types.
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}

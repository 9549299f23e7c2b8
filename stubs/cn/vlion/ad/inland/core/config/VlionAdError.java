// Plain stand-in for the Vlion SDK's error.
package cn.vlion.ad.inland.core.config;

public class VlionAdError {
    public final int code;
    public final String desc;

    public VlionAdError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}

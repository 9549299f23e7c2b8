package com.tapsdk.tapad.model.entities;

/**
 * The mini program an ad's click may open: its app id, user name, path and the package that hosts it.
 */
public final class WxMiniProgramInfo {
    public String appId;
    public String userName;
    public String path;
    public String packageName;
}

// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api;

import java.util.List;

public abstract class SYCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseLocation();

    public abstract SYLocation getSYLocation();

    public abstract boolean isCanUseOaid();

    public abstract String getOaid();

    public abstract boolean isCanUseAndroidId();

    public abstract String getAndroidId();

    public abstract boolean isCanReadApplist();

    public abstract List<String> getApplist();
}

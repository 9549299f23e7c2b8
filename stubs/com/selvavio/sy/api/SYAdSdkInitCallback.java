// Stand-in for the "SY" ad SDK (renamed under com.selvavio.sy), which no registry serves; called members only.
package com.selvavio.sy.api;

public interface SYAdSdkInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}

// Stand-in for the Qumeng "advlib" ad SDK (renamed under com.selvavio.advlib), which no registry serves; called members only.
package com.selvavio.advlib.core;

public interface IMultiAdRequest {
    void invokeADV(AdRequestParam param);
}

// Stand-in for the Qumeng "advlib" ad SDK (renamed under com.selvavio.advlib), which no registry serves; called members only.
package com.selvavio.advlib.core;

public abstract class QMCustomControl {
    public abstract boolean isCanUseOaid();

    public abstract String getOaid();
}

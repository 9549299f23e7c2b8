// Stand-in for the Qumeng "advlib" ad SDK (renamed under com.selvavio.advlib), which no registry serves; called members only.
package com.selvavio.advlib.core;

import android.content.Context;

public final class QMConfig {
    public Context context;
    public QMCustomControl customControl;

    public static final class Builder {
        private final QMConfig config = new QMConfig();

        public Builder customControl(QMCustomControl control) { config.customControl = control; return this; }

        public QMConfig build(Context context) { config.context = context; return config; }
    }
}

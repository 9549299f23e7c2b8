/*
 * Holds one composable lambda over a RowScope, created once when the class loads and stored in a
 * static field, so every caller reuses the same instance.
 */
package com.dalroza.yuzhang.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$InmateDetailPanelKt {
    public static final ComposableSingletons$InmateDetailPanelKt INSTANCE = new ComposableSingletons$InmateDetailPanelKt();

    // Shared composable row content used by the inmate detail panel.
    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1264126717,
            false, ComposableSingletons$InmateDetailPanelKt$1.INSTANCE);

    /**
     * Reads the mutable static field, so any reassignment of lambda_1 reaches later callers.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }
}

/*
 * TypeEvaluator base whose constructor calls buildPath before any subclass field is set, so
 * overrides must handle that call.
 */
package com.selvavio.animation;

import android.animation.TypeEvaluator;

public abstract class EvaluatorBase implements TypeEvaluator {

    public EvaluatorBase() {
        buildPath();
    }

    public abstract void buildPath();
}

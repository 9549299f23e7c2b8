package com.valnolix.ads.core.ui.widget;

/**
 * Hands the template's events to the express layout that holds it.
 */
public class BaseAdWrapper {
    final BaseExpressLayout layout;

    public BaseAdWrapper(BaseExpressLayout layout) {
        this.layout = layout;
    }
}

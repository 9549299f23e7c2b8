// Plain stand-in for the TopOn (AnyThink) SDK's constants (the currency units of a price).
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY {
        USD, RMB, RMB_CENT
    }
}

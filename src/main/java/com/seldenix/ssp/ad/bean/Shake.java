package com.seldenix.ssp.ad.bean;

/** An ad's shake setting; invisible == 1 hides the shake view. */
public class Shake {
    private int invisible;

    public int getInvisible() {
        return invisible;
    }
}

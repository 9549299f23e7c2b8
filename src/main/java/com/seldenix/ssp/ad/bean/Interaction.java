package com.seldenix.ssp.ad.bean;

/** An ad's interaction settings. */
public class Interaction {
    private Shake shake;

    public Shake getShake() {
        return shake;
    }
}

package com.tapsdk.tapad.model.entities;

/**
 * One highlight tag of an ad.
 */
public final class TagDetail {
    public String text;
}

/*
 * Holds one BannerAdImpl reference, fixed at construction.
 */
package com.selvavio.ad;

public final class TaskHolder {
    public final BannerAdImpl task;

    public TaskHolder(BannerAdImpl ad) { task = ad; }
}

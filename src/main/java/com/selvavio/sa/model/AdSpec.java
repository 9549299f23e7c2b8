/*
 * Plain data holder for one ad placement; priority starts at -1, and customData and token start as
 * empty strings.
 */
package com.selvavio.sa.model;

public final class AdSpec {
    public int priority = -1;
    public String placementId;
    public String sourceName;
    public String appId;
    public String customData = "";
    public String token = "";
}

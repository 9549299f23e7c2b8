/*
 * Plain data holder for an ad source's id, rank, type and URL, with no defaults.
 */
package com.selvavio.sa.model;

public final class AdSourceInfo {
    public String sourceId;
    public int sourceRank;
    public String sourceType;
    public String sourceUrl;
}

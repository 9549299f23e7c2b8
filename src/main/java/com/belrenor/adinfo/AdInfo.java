package com.belrenor.adinfo;

/** The ad placement an offer is shown in; the player and the play upload hand it on. */
public class AdInfo {
}

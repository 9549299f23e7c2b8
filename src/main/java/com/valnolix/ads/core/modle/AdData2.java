package com.valnolix.ads.core.modle;

/**
 * One ad as the network delivers it.
 */
public class AdData2 {
}

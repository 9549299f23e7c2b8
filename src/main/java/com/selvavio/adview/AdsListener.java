/*
 * Empty listener type accepted by AdsButtonView.setAdsOnClickListener; it declares no methods.
 */
package com.selvavio.adview;

public interface AdsListener {
}

package com.belrenor.sdk.api;

/** Handles an offer's click in the internal web view. */
public interface IOfferClickHandler {
}

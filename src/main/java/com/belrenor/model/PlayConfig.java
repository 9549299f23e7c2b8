package com.belrenor.model;

/** The play settings a tracking event carries. */
public class PlayConfig {
}

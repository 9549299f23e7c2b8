package com.belrenor.options;

/** Other data handed to the player view at init. */
public class PlayerOptions {
}

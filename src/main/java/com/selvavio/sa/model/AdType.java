/*
 * Lists the ad formats the program distinguishes, as eight constants.
 */
package com.selvavio.sa.model;

public enum AdType {
    SPLASH, BANNER, INTR, NATIV, REWARD, DRAW, RENDER, FULL
}

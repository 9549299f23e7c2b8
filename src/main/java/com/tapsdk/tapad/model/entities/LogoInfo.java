package com.tapsdk.tapad.model.entities;

/**
 * The ad's logo: its image.
 */
public final class LogoInfo {
    public ImageInfo logoImage;
}

package com.tapsdk.tapad.model.entities;

/**
 * One video of an ad's material: its URL and its cover picture.
 */
public final class VideoInfo {
    public String videoUrl;
    public ImageInfo coverImage;
}

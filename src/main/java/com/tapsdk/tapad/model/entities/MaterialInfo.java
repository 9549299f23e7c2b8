package com.tapsdk.tapad.model.entities;

import java.util.List;

/**
 * An ad's material: texts and images.
 */
public final class MaterialInfo {
    public String title;
    public String description;
    public List<ImageInfo> imageInfoList;
    public List allMaterials;
    public int imageMode;
    public List<VideoInfo> videoInfoList;
}

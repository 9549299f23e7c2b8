package com.tapsdk.tapad.model.entities;

import java.util.List;

/**
 * One ad as the ad server describes it.
 */
public final class AdInfo {
    public AppInfo appInfo;
    public MaterialInfo materialInfo;
    public String btnName;
    public List<TagDetail> highlightTags;
    public String trackId;
    public TrackBackData trackBackData;
}

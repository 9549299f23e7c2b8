// Plain stand-in for the TopOn (AnyThink) self-render material: the stand-in ad has texts and no image urls.
package com.anythink.nativead.api;

import java.util.ArrayList;
import java.util.List;

public class ATNativeMaterial {
    public String getTitle() {
        return "TopOn stand-in ad";
    }

    public String getDescriptionText() {
        return "A plain ad of the TopOn stand-in";
    }

    public String getCallToActionText() {
        return "查看详情";
    }

    public String getIconImageUrl() {
        return "";
    }

    public String getMainImageUrl() {
        return "";
    }

    public int getMainImageWidth() {
        return 0;
    }

    public int getMainImageHeight() {
        return 0;
    }

    public List<String> getImageUrlList() {
        return new ArrayList<>();
    }

    public String getAdChoiceIconUrl() {
        return "";
    }

    public int getNativeAdInteractionType() {
        return 0;
    }
}

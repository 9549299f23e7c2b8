// Stand-in for the UBiX mediation's extra info when a feed ad's view is registered: the views that take clicks.
package com.ubimax.api.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class UMTFeedExtraInfo {
    private final List<View> clickViewList = new ArrayList<>();

    public List<View> getClickViewList() {
        return clickViewList;
    }
}

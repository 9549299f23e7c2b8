// Stand-in for the Mediatom (YD SaaS) host's render request: the activity, the views that click the ad and its close view.
package com.yd.saas.api.mixNative;

import android.app.Activity;
import android.view.View;

import java.util.List;

public class NativePrepareInfo {
    private final Activity activity;
    private final List<View> clickViewList;
    private final View closeView;

    public NativePrepareInfo(Activity activity, List<View> clickViewList, View closeView) {
        this.activity = activity;
        this.clickViewList = clickViewList;
        this.closeView = closeView;
    }

    public Activity getActivity() {
        return activity;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public View getCloseView() {
        return closeView;
    }
}

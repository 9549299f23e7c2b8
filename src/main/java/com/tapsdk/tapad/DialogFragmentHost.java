package com.tapsdk.tapad;

/**
 * Shows and closes a feed ad's download dialog (the host that a feed ad's dialog holder is).
 */
public interface DialogFragmentHost extends TapFeedAdImpl.DialogHolder {
    void showDialog(TapFeedAdImpl feedAd, boolean fromView);

    void closeDialog();
}

package com.jalnotra.interfaces;

/** The video controller's side of a request: its answer, errors and the player's close button. */
public interface VideoAdCallback extends VideoAdListener {
    void onError(String error);
    void onCloseBtnClicked();
}

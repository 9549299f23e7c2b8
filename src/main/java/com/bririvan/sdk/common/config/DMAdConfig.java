/*
 * Builder-style settings for one ad request, where each setter stores its value and returns this
 * so calls can be chained. Code id, third-party user id, extra data and request id are kept
 * non-null by their setters. Reward time falls back to a default when it is not positive. Template
 * size and the close, dislike and sound flags are stored as given. Fields are public, so writes
 * that skip the setters also skip these corrections.
 */
package com.bririvan.sdk.common.config;

import android.text.TextUtils;

import com.bririvan.sdk.device.Logger;

public class DMAdConfig {
    public String codeId = "";
    /**
     * Reward duration in seconds, as the setter's log text states. Through setRewardTime it is
     * never stored as zero or below.
     */
    public int rewardTime = 15;
    /**
     * Width and height stay 0 until setTemplateViewSize is called, and that setter checks no
     * range.
     */
    public float viewWidth = 0;
    public float viewHeight = 0;
    public boolean closeDislikeDialog = false;
    public boolean interactionAdClickCloseDialog = false;
    public boolean closeNativeViewClick = false;
    public String userId = "";
    public String extra = "";
    public String requestId = "";
    public boolean closeViewRemove = false;
    public boolean closeVideoSound = false;

    public DMAdConfig setCodeId(String codeId) {
        // TextUtils.isEmpty is true for both null and "", so either one is stored as "" and
        // getCodeId never returns null after this setter.
        if (TextUtils.isEmpty(codeId)) {
            codeId = "";
        }
        this.codeId = codeId;
        return this;
    }

    public DMAdConfig setTemplateViewSize(float viewWidth, float viewHeight) {
        // The log runs before the values are stored and prints them exactly as passed.
        Logger.d("设置模板尺寸,viewWidth = " + viewWidth + " , viewHeight = " + viewHeight);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        return this;
    }

    public DMAdConfig setRewardTime(int rewardTime) {
        // The log shows the value that was passed, before any correction.
        Logger.d("设置的奖励发放时长 = " + rewardTime + "秒");
        // Zero or negative falls back to 15, so setRewardTime(-3) stores 15 and setRewardTime(30)
        // stores 30.
        if (rewardTime <= 0) {
            rewardTime = 15;
        }
        this.rewardTime = rewardTime;
        return this;
    }

    public DMAdConfig setThirdUserId(String userId) {
        Logger.d("设置的三方用户唯一ID = " + userId);
        // Null or empty ids become "", the same rule that setExtraData and setRequestId follow.
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        this.userId = userId;
        return this;
    }

    public DMAdConfig setExtraData(String extra) {
        Logger.d("设置的拓展参数 = " + extra);
        if (TextUtils.isEmpty(extra)) {
            extra = "";
        }
        this.extra = extra;
        return this;
    }

    public DMAdConfig setRequestId(String requestId) {
        Logger.d("设置的媒体原始请求Id = " + requestId);
        if (TextUtils.isEmpty(requestId)) {
            requestId = "";
        }
        this.requestId = requestId;
        return this;
    }

    public DMAdConfig setCloseDislikeDialog(boolean closeDislikeDialog) {
        this.closeDislikeDialog = closeDislikeDialog;
        return this;
    }

    public DMAdConfig setCloseNativeViewClick(boolean closeNativeViewClick) {
        this.closeNativeViewClick = closeNativeViewClick;
        return this;
    }

    @Deprecated
    public DMAdConfig setCloseViewRemove(boolean closeViewRemove) {
        this.closeViewRemove = closeViewRemove;
        return this;
    }

    public DMAdConfig setCloseVideoSound(boolean closeVideoSound) {
        this.closeVideoSound = closeVideoSound;
        return this;
    }

    public boolean isCloseDislikeDialog() {
        return closeDislikeDialog;
    }

    public boolean isInteractionAdClickCloseDialog() {
        return interactionAdClickCloseDialog;
    }

    public boolean isCloseNativeViewClick() {
        return closeNativeViewClick;
    }

    @Deprecated
    public boolean isCloseViewRemove() {
        return closeViewRemove;
    }

    public boolean isCloseVideoSound() {
        return closeVideoSound;
    }

    public DMAdConfig setInteractionAdClickCloseDialog(boolean interactionAdClickCloseDialog) {
        this.interactionAdClickCloseDialog = interactionAdClickCloseDialog;
        return this;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getRewardTime() {
        return rewardTime;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtra() {
        return extra;
    }

    public String getRequestId() {
        return requestId;
    }
}

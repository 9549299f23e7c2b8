/*
 * A two-button reward prompt whose title, message and right-button text are set through chained
 * setters and copied into the layout once, in onCreate. Clicks on either button reach
 * onViewClicked, which runs the listener for that button's id and then dismisses.
 * bindRightButtonTouch swaps the right button over to a raw touch listener. That listener records
 * the press and reports the ad click only while RewardVideoAd2.playedFlags holds false for the
 * given source. It must run after onCreate, because rightButton is assigned there.
 */
package com.bririvan.sdk.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.deeplink.DeeplinkClickHandler;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.dialog2.AdDialog;
import com.bririvan.sdk.model.AdClick;
import com.bririvan.sdk.ads.RewardVideoAd2;

public class AwardDialog extends AdDialog {

    /**
     * Null until onCreate inflates the layout, so touch binding before that binds nothing.
     */
    public Button leftButton, rightButton;

    /**
     * Read only once, in onCreate, so setters called after the dialog is created do not change the
     * shown text.
     */
    public CharSequence message;
    public String rightText;
    public String title;

    public AwardDialog(Activity context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dm_ads_award_dialog);
        TextView titleTextView = (TextView) findViewById(R.id.dm_ads_award_dialog_title);
        TextView messageTextView = (TextView) findViewById(R.id.dm_ads_award_dialog_text);
        leftButton = (Button) findViewById(R.id.dm_ads_award_dialog_left);
        rightButton = (Button) findViewById(R.id.dm_ads_award_dialog_right);
        // Both buttons share the base dialog's click listener, and onViewClicked tells them apart
        // by view id.
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        // An empty or null value keeps whatever text the layout already defines.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
    }

    /**
     * 绑定右边按钮触摸事件
     */
    public void bindRightButtonTouch(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, AdClick adClick, final String source, RightClickListener rightClickListener) {
        // Any exception while binding is logged, and the button keeps no click listener.
        try {
            if (rightButton != null) {
                // Removes the shared click listener so onViewClicked no longer handles the right
                // button; from now on only the touch listener below drives it.
                rightButton.setOnClickListener(null);
                rightButton.setOnTouchListener((v, event) -> {
                    try {
                        int action = event.getAction();

                        // 按下
                        if (action == MotionEvent.ACTION_DOWN) {
                            // The press is recorded only when the flag for source exists and is
                            // false. A missing key or a true value skips recording, but the
                            // gesture is still consumed.
                            if ((RewardVideoAd2.playedFlags != null && RewardVideoAd2.playedFlags.containsKey(source) && !RewardVideoAd2.playedFlags.get(source))) {
                                DeeplinkClickHandler.recordTouchDown(appContext, adClick, event);
                            }
                            // Returning true on ACTION_DOWN is what makes Android deliver the
                            // later ACTION_UP of the same gesture to this listener.
                            return true;
                        }
                        // 抬起
                        else if (action == MotionEvent.ACTION_UP) {
                            // Uses the same gate as the press, so the click is reported only for
                            // the source whose flag is false.
                            if ((RewardVideoAd2.playedFlags != null && RewardVideoAd2.playedFlags.containsKey(source) && !RewardVideoAd2.playedFlags.get(source))) {
                                DeeplinkClickHandler.reportClickDefault(appContext, adClick, event, ad, "");
                            }

                            // The caller's listener runs before dismiss, while the dialog is still
                            // showing.
                            if (rightClickListener != null) {

                                Logger.debug("");
                                rightClickListener.onClick(v);
                            }
                            dismiss();

                            return true;
                        }
                    } catch (Throwable e) {
                        Logger.error(""+e);
                        if (rightClickListener != null) {
                            rightClickListener.onClick(v);
                        }
                        dismiss();
                    }
                    // Reached for other actions such as MOVE or CANCEL, and after the failure
                    // path.
                    return false;
                });
            }
        } catch (Throwable e) {
            Logger.error(""+e);
        }

    }

    public interface LeftClickListener {
        void onClick();
    }

    public interface RightClickListener {
        void onClick(View v);
    }

    public LeftClickListener leftListener;
    public RightClickListener rightListener;

    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);
        // The id comparison decides which listener runs. A click from any other view runs none but
        // still dismisses.
        if (v.getId() == R.id.dm_ads_award_dialog_left) {
            if (leftListener != null) {
                leftListener.onClick();
            }
        } else if (v.getId() == R.id.dm_ads_award_dialog_right) {
            if (rightListener != null) {
                rightListener.onClick(v);
            }
        }
        dismiss();
    }

    /**
     * Each setter returns this for chaining. The text setters only take effect when called before
     * onCreate.
     */
    public AwardDialog setLeftListener(LeftClickListener listener) {
        this.leftListener = listener;
        return this;
    }

    public AwardDialog setRightListener(RightClickListener listener) {
        this.rightListener = listener;
        return this;
    }

    public AwardDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AwardDialog setRightText(String text) {
        this.rightText = text;
        return this;
    }

    public AwardDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}

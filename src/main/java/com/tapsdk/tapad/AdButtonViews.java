package com.tapsdk.tapad;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tapsdk.tapad.internal.ui.views.TapAdAppIconView;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * A banner's content: the app's icon, the ad's title and its action button; a click on the button is handed
 * to the content listener.
 */
public final class AdButtonViews {

    /** Hears the rendered content of a banner. */
    public interface BannerContentListener {
    }

    /** Hears a click on the content's button. */
    public interface ContentListener {
        void onButtonClick();
    }

    /** Gives the action button its text. */
    public interface TextSource {
    }

    public final LinearLayout view;
    public final TapAdAppIconView appIconView;
    public final TextView titleView;
    public final TextView actionButton;
    public final BannerContentListener contentListener;
    public TextSource textSource;

    public AdButtonViews(Context context, AdInfo adInfo, ContentListener listener, BannerContentListener contentListener) {
        this.contentListener = contentListener;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        appIconView = new TapAdAppIconView(context);
        view.addView(appIconView, new LinearLayout.LayoutParams(ScreenUtils.dpToPx(48), ScreenUtils.dpToPx(48)));
        titleView = new TextView(context);
        titleView.setText(adInfo.materialInfo != null ? adInfo.materialInfo.title : null);
        view.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        actionButton = new TextView(context);
        actionButton.setText(adInfo.btnName);
        actionButton.setOnClickListener(v -> listener.onButtonClick());
        view.addView(actionButton);
    }

    public View getView() {
        return view;
    }

    public void onButtonTextChanged(TextView button) {
        button.requestLayout();
    }

    public void onStateChanged() {
        view.invalidate();
    }
}

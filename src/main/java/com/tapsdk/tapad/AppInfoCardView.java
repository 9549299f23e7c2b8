package com.tapsdk.tapad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

/**
 * A splash's app card: the app's icon (a plain square), name and developer; a tap on it is the ad's click.
 */
public final class AppInfoCardView {
    public static final class Builder {
        public final Context context;
        public final AdInfo adInfo;
        public View.OnClickListener clickListener;
        public DownloadPresenter downloadPresenter;
        public String trackData;

        public Builder(Context context, AdInfo adInfo) {
            this.context = context;
            this.adInfo = adInfo;
        }
    }

    public final Context context;
    public final AdInfo adInfo;
    public final View.OnClickListener clickListener;
    public AppInfo cardData;

    public AppInfoCardView(Builder builder) {
        this.context = builder.context;
        this.adInfo = builder.adInfo;
        this.clickListener = builder.clickListener;
    }

    public LinearLayout createView() {
        LinearLayout card = new LinearLayout(context);
        card.setBackgroundColor(Color.WHITE);
        View icon = new View(context);
        icon.setBackgroundColor(Color.rgb(0x15, 0xc5, 0xce));
        int size = ScreenUtils.dpToPx(40);
        card.addView(icon, new LinearLayout.LayoutParams(size, size));
        for (String text : new String[]{cardData.appName, cardData.developerName}) {
            if (text != null) {
                TextView textView = new TextView(context);
                textView.setText(text);
                card.addView(textView);
            }
        }
        card.setOnClickListener(clickListener);
        return card;
    }
}

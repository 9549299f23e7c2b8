// Plain stand-in for a Dydroid feed ad that the SDK draws: a plain view; rendered, it reports render success, its
// exposure once on screen and its clicks.
package com.dydroid.ads.c.feedlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class ADView {
    private final View view;
    private final FeedListADListener listener;

    ADView(Context context, ADSize size, FeedListADListener listener) {
        this.listener = listener;
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
        view.setLayoutParams(new ViewGroup.LayoutParams(size.width > 0 ? size.width : ViewGroup.LayoutParams.MATCH_PARENT, 100));
    }

    public View getView() {
        return view;
    }

    public void render(Activity activity) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onADExposed(ADView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(ADView.this);
            }
        });
        listener.onAdRenderSuccess(this);
    }
}

package com.welbetia.sdk.adview;

// Stand-in for the HX ad's drawing: the view it builds is a plain panel with a close mark, no HX ad content.

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welbetia.sdk.api.BaseAdRequest;
import com.welbetia.sdk.listener.CloseListener;
import com.welbetia.sdk.model.AdData2;

/**
 * An ad the SDK shows in its own pages: its request, its ad data and the listener told when it
 * closes. The view it draws is a plain stand-in for the HX ad (a solid panel with a close mark),
 * since no HX ad content is available.
 */
public abstract class AdItem<T extends BaseAdRequest> {
    public final Context mContext;
    public final T request;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdData2 adm;
    public CloseListener onAdClosed;
    public View expressView;

    protected AdItem(Context context, T request) {
        this.mContext = context;
        this.request = request;
    }

    public AdData2 getAdm() {
        return adm;
    }

    public void setOnAdClosed(CloseListener listener) {
        this.onAdClosed = listener;
    }

    /** The ad's view for a page; onShown runs when it is attached, onClicked and onClosed on taps. */
    protected View buildView(Activity activity, Runnable onShown, Runnable onClicked, Runnable onClosed) {
        FrameLayout panel = new FrameLayout(activity);
        panel.setBackgroundColor(Color.DKGRAY);
        panel.setOnClickListener(v -> onClicked.run());
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            onClosed.run();
            CloseListener l = onAdClosed;
            if (l != null) {
                l.onClosed();
            }
        });
        panel.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        panel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        expressView = panel;
        return panel;
    }

    public void releaseView() {
        View view = expressView;
        expressView = null;
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }
}

// Plain stand-in for a self-rendered Dydroid feed ad: no text, images or video; bound to the host's views, it reports
// its exposure once the container is on screen and a click on any of the views.
package com.dydroid.ads.c;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dydroid.ads.c.media.MediaADView;
import com.dydroid.ads.c.media.NativeADMediaListener;

import java.util.List;

public class NativeADData {

    public String getTitle() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return null;
    }

    public boolean isVideoAd() {
        return false;
    }

    public void bindView(ViewGroup container, View closeView, FrameLayout.LayoutParams logoParams, List<View> clickViews,
                         final NativeADListener listener) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onADClicked();
                }
            });
        }
    }

    /** Not a video ad: nothing plays. */
    public void bindMediaView(MediaADView mediaView, NativeADMediaListener listener) {
    }

    public void resume() {
    }

    public void stopVideo() {
    }
}

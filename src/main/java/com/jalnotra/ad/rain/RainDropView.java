package com.jalnotra.ad.rain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.ImageView;

import com.jalnotra.ad.video.effect.rain.model.RainInfo;

/** One drop of RainLayout's rain: its image, drawn where its RainInfo says (RainLayout moves it down). */
public class RainDropView extends ImageView {
    private final RainInfo rainInfo;

    public RainDropView(Context context, RainInfo rainInfo, Drawable image) {
        super(context);
        this.rainInfo = rainInfo;
        setImageDrawable(image);
        setLayoutParams(new RelativeLayout.LayoutParams(rainInfo.getSize().getWidth(), rainInfo.getSize().getHeight()));
    }

    public RainInfo getRainInfo() {
        return rainInfo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setTranslationX(rainInfo.getLeft());
        setTranslationY(rainInfo.getTop());
        super.onDraw(canvas);
    }

    /** Lets go of the drop's image. */
    public void Destroy() {
        setImageDrawable(null);
    }
}

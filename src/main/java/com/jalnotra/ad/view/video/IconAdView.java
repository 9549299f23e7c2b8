/*
 * Builds a horizontal ad strip in code: a square icon on the left, a bold one-line title above a
 * subtitle of up to two lines, and a call-to-action label on the right. The four children are
 * created once in the constructor and told apart by fixed IDs. onLayout sizes them from the view's
 * own height and width whenever its bounds change. Callers must give the view layout params before
 * setData. setData sets padding and text sizes, decodes the icon from a file path and fills in the
 * texts. destroyView later recycles that icon.
 */
package com.jalnotra.ad.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.utils.AdUtils;

import java.lang.ref.SoftReference;

public class IconAdView extends RelativeLayout {
    /**
     * Fixed IDs let the RelativeLayout rules in onLayout refer to sibling views and let its switch
     * identify each child; being constant fields, they can serve as case labels.
     */
    private final int titleId = 20001;
    private final int subTitleId = 20002;
    private final int buttonId = 20003;
    private final int iconId = 20004;

    private ImageView iconView;
    private TextView titleView, buttonView, subTitleView;
    /**
     * Stays null until setData runs; destroyView checks for that before recycling.
     */
    private SoftReference<Bitmap> iconBitmapRef = null;

    public IconAdView(Context context) {
        super(context);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        subTitleView = new TextView(context);
        buttonView = new TextView(context);
        iconView.setId(iconId);
        titleView.setId(titleId);
        subTitleView.setId(subTitleId);
        buttonView.setId(buttonId);
        titleView.getPaint().setFakeBoldText(true);
        buttonView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        subTitleView.setMaxLines(2);
        buttonView.setSingleLine(true);
        titleView.setEllipsize(TruncateAt.END);
        subTitleView.setEllipsize(TruncateAt.END);
        buttonView.setEllipsize(TruncateAt.END);
        titleView.setTextColor(Color.BLACK);
        subTitleView.setTextColor(Color.BLACK);
        buttonView.setTextColor(Color.BLACK);
        buttonView.setBackgroundDrawable(AdUtils.getColorDrawableWithBounds(context, "#FFFFFF", "#000000"));
        setBackgroundDrawable(AdUtils.getColorDrawable(context, "#FFFFFF"));
        addView(iconView);
        addView(titleView);
        addView(subTitleView);
        addView(buttonView);
    }
    /**
     * Layout params must already be set, because the padding is a fortieth of their width: 800 px
     * gives 20 px on every side, and MATCH_PARENT (-1) gives 0. Text sizes are raw pixels chosen
     * by density bucket, so a density of 2.75 yields a 26 px title and a 20 px subtitle.
     */
    public void setTextSize(){
        double density = AdUtils.getDensity(getContext());
        int padding=getLayoutParams().width / 40;
        setPadding(padding, padding, padding, padding);
        if (density <= 2.0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
        } else if (density > 2.0 && density < 3.0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
        } else if (density >= 3.0 && density < 4.0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32);
        } else if (density >= 4.0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 58);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
        }
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = getHeight(), width = getWidth();
        // Sizes are rebuilt only when the bounds change. setLayoutParams requests another pass,
        // and that pass, with the same bounds, skips this block and measures with the new params.
        if (changed) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                switch (view.getId()) {
                    case iconId: {
                        // The icon is a square whose side is the height minus the left padding: a
                        // 120 px height with 15 px padding gives 105 px.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height - getPaddingLeft(), height - getPaddingLeft());
                        params.addRule(RelativeLayout.CENTER_VERTICAL);
                        iconView.setLayoutParams(params);
                        break;
                    }
                    case titleId: {
                        // The text column gets 60% of the width left after an icon-sized square,
                        // e.g. (600 - 120) * 0.6 = 288 px, and half the height minus the top
                        // padding.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (((double) width - height) * 0.6), height / 2 - getPaddingTop());
                        params.addRule(RelativeLayout.RIGHT_OF, iconId);
                        titleView.setLayoutParams(params);
                        break;
                    }
                    case subTitleId: {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (((double) width - height) * 0.6), height / 2 - getPaddingTop());
                        params.addRule(RelativeLayout.RIGHT_OF, iconId);
                        params.addRule(RelativeLayout.BELOW, titleId);
                        subTitleView.setLayoutParams(params);
                        break;
                    }
                    case buttonId: {
                        // The button takes the other 40% minus the right padding, e.g. 480 * 0.4 -
                        // 15 = 177 px.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (((double) width - height) * 0.4) - getPaddingRight(), height / 2);
                        params.addRule(RelativeLayout.RIGHT_OF, titleId);
                        params.addRule(RelativeLayout.CENTER_VERTICAL);
                        buttonView.setLayoutParams(params);
                        break;
                    }
                }
            }
        }
    }

    /**
     * If the path can't be decoded, the icon is left empty. Any throwable, such as a null bundle
     * or missing layout params inside setTextSize, is printed and skips the steps after it.
     */
    public void setData(Bundle data) {
        try {
            setTextSize();
            String iconPath = data.getString("iconPath");
            String iconTitle = data.getString("iconTitle");
            String iconSubTitle = data.getString("iconSubTitle");
            String iconButtonText = data.getString("iconButtonText");
            Bitmap iconBitmap = BitmapFactory.decodeFile(iconPath);
            iconBitmapRef = new SoftReference<>(iconBitmap);
            iconView.setImageBitmap(iconBitmapRef.get());
            titleView.setText(iconTitle);
            subTitleView.setText(iconSubTitle);
            buttonView.setText(iconButtonText);
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * Call this only once the view won't be drawn again, because the recycled bitmap is still set
     * on the ImageView. It does nothing if setData never ran.
     */
    public void destroyView() {
        try {
            if (iconBitmapRef != null) {
                if (iconBitmapRef.get() != null)
                    iconBitmapRef.get().recycle();
                iconBitmapRef.clear();
            }
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * The getters return the live child views, so callers can attach listeners or restyle them.
     */
    public TextView getButtonText() {
        return buttonView;
    }

    public ImageView getIcon() {
        return iconView;
    }

    public TextView getSubTitle() {
        return subTitleView;
    }

    public TextView getTitle() {
        return titleView;
    }

}

/*
 * A view that registers itself as its own click listener and, per instance, derives a source code
 * by reflection: it counts the declared methods of three view classes, and getFrom turns the first
 * matching count into 1, 2 or 3. AdsTouchView reads that code to decide whether to consume
 * touches.
 */
package com.selvavio.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.selvavio.core.logging.Timber;
import com.selvavio.open.widget.test.OnTouchEventView;

import java.lang.reflect.Method;

public class AdsButtonView extends View implements View.OnClickListener {

    public final boolean[] sourceFlags = new boolean[3];

    /**
     * The first true flag wins, and with none set the result is 1, the same as the first flag;
     * flags false, true, true give 2.
     */
    public int getFrom() {
        return sourceFlags[0] ? 1 : sourceFlags[1] ? 2 : sourceFlags[2] ? 3 : 1;
    }

    // 根据各类声明的方法数量确定来源标记
    {
        // Runs on every construction after the array field initializer above it, so each instance
        // sets its own flags.
        sourceFlags[0] = countDeclaredMethods(AdsButtonView.class) == 3;
        sourceFlags[1] = countDeclaredMethods(AdsTouchView.class) == 2;
        sourceFlags[2] = countDeclaredMethods(OnTouchEventView.class) == 1;
    }

    /**
     * getDeclaredMethods counts only methods the class itself declares, not inherited ones; the
     * count is logged with the class's simple name before it is returned.
     */
    public static int countDeclaredMethods(Class<?> cls) {
        Method[] methods = cls.getDeclaredMethods();
        final int methodCount = methods != null ? methods.length : 0;
        Timber.hiddenInPrint().i(cls.getSimpleName() + " ---- :" + methodCount);
        return methodCount;
    }

    public AdsButtonView(Context context) {
        this(context, null);
    }

    public AdsButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        getFrom();
    }

    public void setAdsOnClickListener(AdsListener listener) {

    }
}

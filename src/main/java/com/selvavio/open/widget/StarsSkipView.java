/*
 * Skip control for a timed screen: it inflates an XML layout looked up by name, holding a timer
 * label, a skip label and a divider image, and runs a SkipCountdown over downTimeMs. Timer
 * strings, the SkipListener, the remainder and the skip-time setting are held in public fields
 * next to the countdown.
 */
package com.selvavio.open.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvavio.core.util.ResourcesUtils;

import org.xmlpull.v1.XmlPullParser;

public class StarsSkipView extends LinearLayout {
    public final TextView timerText;
    public final TextView skipText;
    public final ImageView dividerView;

    public String agoTimer = "";
    public String afterTimer = "";
    public SkipListener callback;
    public SkipCountdown countdown;
    public int downTimeMs = 5000;
    public int remainder = 0;
    /**
     * Defaults to -1 until setShowSkipTime is called.
     */
    public int showSkipTime = -1;

    public StarsSkipView(Context context) {
        this(context, null, 0);
    }

    public StarsSkipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsSkipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout and each child are resolved by resource name at runtime, so they must exist
        // under exactly these names.
        XmlPullParser parser = ResourcesUtils.getXmlPullParser(context, "starsad_skip_view");

        inflater.inflate(parser, this, true);
        timerText = (TextView) findViewById(ResourcesUtils.getViewId(context, "starsad_skip_view_timer"));
        skipText = (TextView) findViewById(ResourcesUtils.getViewId(context, "starsad_skip_view_skip"));
        dividerView = (ImageView) findViewById(ResourcesUtils.getViewId(context, "starsad_skip_view_divider"));
    }

    public void setDownTimeText(String timerText) {
        this.timerText.setText(timerText);
    }

    public void setSkipText(String skipText) {
        this.skipText.setText(skipText);
    }

    public void setDownTime(int timeOfSecond) {
        // Seconds to milliseconds, e.g. 5 gives 5000; it only affects a countdown not yet created.
        downTimeMs = timeOfSecond * 1000;
    }

    public void setCallback(SkipListener callback) {
        this.callback = callback;
    }

    public int getRemainder() {
        return remainder;
    }

    public void setShowSkipTime(int showSkipTime) {
        this.showSkipTime = showSkipTime;
    }

    public final void startCountdown() {
        // The countdown is built once, with downTimeMs as it is at that moment, and repeat calls
        // never restart a running one.
        if (countdown == null) {
            countdown = new SkipCountdown(this, downTimeMs);
        }
        if (!countdown.running) {
            countdown.start();
        }
    }

    public void setAgoTimer(String agoTimer) {
        this.agoTimer = agoTimer;
    }

    public void setAfterTimer(String afterTimer) {
        this.afterTimer = afterTimer;
    }
}

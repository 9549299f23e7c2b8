/*
 * Animates eight red-packet bitmaps falling in two staggered columns, swings one of them, and
 * reports taps on any packet. start() sizes the bitmap, builds the Geometry list and runs a
 * looping ValueAnimator whose PacketAnimatorListener writes the swing angle into the highlighted
 * Geometry. onDraw paints and moves every packet, then asks for the next frame. onTouchEvent tests
 * a down press against the same positions onDraw uses. start() must run before the first draw,
 * since geometries is only created there.
 */
package com.selvavio.open.widget.redpack;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.geometry.Geometry;

import java.util.ArrayList;
import java.util.Random;

public class StarsRedPacketRainView extends View {
    public StarsRedPacketRainView(Context context) {
        this(context, null);
    }

    public StarsRedPacketRainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsRedPacketRainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int viewHeight;
    public ArrayList geometries;
    public Bitmap packetBitmap;
    public int viewWidth;
    public Paint paint;
    public Geometry highlighted;
    public ValueAnimator animator;

    public OnRedPacketClickListener clickListener;

    /**
     * Both sizes come from the caller rather than from the view's own measurements, so the lanes
     * and the wrap-around distance follow whatever is passed; each call rebuilds the list with new
     * random offsets.
     */
    public final void start(Context context,int width , int height) {

        this.viewWidth = width;
        this.viewHeight = height;

        geometries = new ArrayList();
        paint = new Paint();

        // A bitmap given through setRedPacketBitmap before start() is kept; only when none was
        // given is the bundled drawable decoded.
        if (packetBitmap == null) {
            packetBitmap = BitmapFactory.decodeResource(context.getResources(),
                    ResourcesUtils.getDrawableId(context, "starsad_ic_red_pack"));
        }

        // If either side is above 150 pixels, the bitmap is scaled to exactly 150 by 150, so the
        // lane math below works with at most a 75-pixel half width.
        if(packetBitmap.getWidth()>150||packetBitmap.getHeight()>150) {
            packetBitmap = Bitmap.createScaledBitmap(packetBitmap, 150, 150, true);
        }

        // Centres the bitmap in a fifth of the width. With viewWidth 1080 and a 150-pixel bitmap,
        // 1080/5/2 - 75 = 33, so the left lane starts near 216 + 33 = 249 and the right lane near
        // 648 + 33 = 681, before each random shift.
        int margin = viewWidth / 5 / 2 - packetBitmap.getWidth()/2;
     Geometry p1,p2,p3,p4,p5,p6,p7,p8;
        // Packets alternate between the left and right lanes. They start at 0, a quarter, a half
        // and three quarters of the height above the top edge, with small random shifts, so they
        // enter one after another rather than together.
        p1 = new Geometry((viewWidth / 5) + margin - new Random().nextInt(100), 0,packetBitmap.getWidth(),packetBitmap.getHeight(), viewHeight);
        p2 = new Geometry((viewWidth / 5) * 3 + margin + new Random().nextInt(150), 0 - new Random().nextInt(50),packetBitmap.getWidth(),packetBitmap.getHeight(), viewHeight);
        p3 = new Geometry((viewWidth / 5) + margin + new Random().nextInt(150), 0 - (viewHeight / 4f),packetBitmap.getWidth(),packetBitmap.getHeight(), viewHeight);
        p4 = new Geometry((viewWidth / 5) * 3 + margin + new Random().nextInt(100), 0 - ((viewHeight / 4f) - (new Random().nextInt(52))),packetBitmap.getWidth(),packetBitmap.getHeight(), viewHeight);
        p5 = new Geometry((viewWidth / 5) + margin - new Random().nextInt(200), 0 - ((viewHeight / 4f) * 2),packetBitmap.getWidth(),packetBitmap.getHeight(), viewHeight);
        p6 = new Geometry((viewWidth / 5) * 3 + margin - new Random().nextInt(180), 0 - ((viewHeight / 4f) * 2) - new Random().nextInt(60),packetBitmap.getWidth(),packetBitmap.getHeight(), viewHeight);
        p7 = new Geometry((viewWidth / 5) + margin + new Random().nextInt(180), 0 - ((viewHeight / 4f) * 3),packetBitmap.getWidth(),packetBitmap.getHeight(), viewHeight);
        p8 = new Geometry((viewWidth / 5) * 3 + margin - new Random().nextInt(200), 0 - ((viewHeight / 4f) * 3) - new Random().nextInt(66),packetBitmap.getWidth(),packetBitmap.getHeight(), viewHeight);
        geometries.add(p1);
        geometries.add(p2);
        geometries.add(p3);
        geometries.add(p4);
        geometries.add(p5);
        geometries.add(p6);
        geometries.add(p7);
        geometries.add(p8);

        // Only the second packet, the first one in the right lane, swings; all the others draw
        // unrotated.
        highlighted = (Geometry) geometries.get(1);

        // Swings between -10 and 10 degrees, 300 ms per leg, reversing without end; the angle
        // reaches onDraw only through highlighted.progress.
        animator = ValueAnimator.ofFloat(-10, 10);
        animator.setDuration(300);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new PacketAnimatorListener(this));
        animator.start();
    }


    public final void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public final void pause() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public final void resume() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (Object object : geometries) {
            Geometry geometry = (Geometry) object;

            if (geometry == highlighted) {
                canvas.save();
                // Rotating about the bitmap's centre, at offsetX - height/2 vertically, keeps the
                // swing in place; save and restore confine the rotation to this one packet.
                canvas.rotate(geometry.progress, geometry.originX + geometry.width / 2f,
                        geometry.offsetX + geometry.height / 2f - geometry.height);
                canvas.drawBitmap(packetBitmap, geometry.originX,
                        geometry.offsetX - geometry.height, paint);
                canvas.restore();
            } else {
                canvas.drawBitmap(packetBitmap, geometry.originX,
                        geometry.offsetX - geometry.height, paint);
            }
            // Movement happens inside onDraw, so the fall speed is 14 pixels per frame and follows
            // the frame rate. Once offsetX passes radius + height it wraps to 0, which puts the
            // packet's top at -height, fully above the view; with radius 1920 and height 150 that
            // happens past 2070.
            geometry.offsetX += 14;
            if (geometry.offsetX > geometry.radius + geometry.height) {
                geometry.offsetX = 0;
            }
        }
        // Asking for another draw at the end of every frame keeps the fall going even while the
        // animator is stopped or paused.
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (Object object : geometries) {
                Geometry geometry = (Geometry) object;
                // Uses the box onDraw paints, from originX to originX + width and from offsetX -
                // height to offsetX; the first packet hit gets the callback and the search ends.
                if (event.getX() > geometry.originX
                        && event.getX() < geometry.originX + geometry.width
                        && (event.getY() > geometry.offsetX - geometry.height)
                        && event.getY() < geometry.offsetX) {

                    if (clickListener != null) {
                        clickListener.onRedPacketClick(event.getX(), event.getY());
                    }
                    return true;
                }
            }
        }
        // Returning true for every event keeps this view receiving the whole gesture, including
        // presses that miss all packets.
        return true;
    }

    /**
     * Null is ignored, and oversized bitmaps are scaled as in start(). Geometry sizes built
     * earlier stay as they were, so a bitmap of another size can draw larger or smaller than its
     * hit box.
     */
    public void setRedPacketBitmap(Bitmap bitmap) {
        if (bitmap == null) return;
        if(bitmap.getWidth()>150||bitmap.getHeight()>150) {
            bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        }
        this.packetBitmap=bitmap;
        postInvalidate();
    }

    public Bitmap getRedPacketBitmap() {
        return packetBitmap;
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener clickListener) {
        this.clickListener = clickListener;
    }


}

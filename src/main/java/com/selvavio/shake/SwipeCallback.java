/*
 * Receives the start point and the point where an upward swipe passed SwipeDetector's threshold.
 */
package com.selvavio.shake;

public interface SwipeCallback {

    void onSwipe(float startX, float startY, float endX, float endY);
}

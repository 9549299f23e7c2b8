/*
 * Callback that receives the touch coordinates of a down press landing on a falling packet.
 */
package com.selvavio.open.widget.redpack;

public interface OnRedPacketClickListener {
    void onRedPacketClick(float x, float y);
}

/*
 * Holds the positions and sizes of one touch on an ad view, with setters to fill them and getters
 * that return each value as a string. Coordinates start at -999, while sizes, clickX/Y/Z and
 * slideDistance start at 0. reset puts most fields back to these starting values.
 */
package com.bririvan.sdk.model;

public class AdClick {
    /**
     * Parent-relative positions are floats and screen positions are ints, so their getters format
     * differently: -999 reads as "-999.0" for these fields and "-999" for the screen fields.
     */
    public float downParentX = -999;
    public float downParentY = -999;

    public float upParentX = -999;
    public float upParentY = -999;

    public int downScreenX = -999;
    public int downScreenY = -999;

    public int upScreenX = -999;
    public int upScreenY = -999;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public int clickX = 0;
    public int clickY = 0;
    public int clickZ = 0;
    public int slideDistance = 0;//滑动距离

    /**
     * Concatenating with an empty string turns the number into text; for example, downParentX
     * 12.5f gives "12.5".
     */
    public String getDownParentX() {
        return downParentX + "";
    }

    public String getDownParentY() {
        return downParentY + "";
    }

    public String getDownScreenX() {
        return downScreenX + "";
    }

    public String getDownScreenY() {
        return downScreenY + "";
    }

    public String getViewWidth() {
        return viewWidth + "";
    }

    public String getViewHeight() {
        return viewHeight + "";
    }

    public String getUpParentX() {
        return upParentX + "";
    }

    public String getUpParentY() {
        return upParentY + "";
    }

    public String getUpScreenX() {
        return upScreenX + "";
    }

    public String getUpScreenY() {
        return upScreenY + "";
    }

    public String getClickZ() {
        return clickZ + "";
    }

    public String getClickX() {
        return clickX + "";
    }

    public String getClickY() {
        return clickY + "";
    }

    public String getSlideDistance() {
        return slideDistance + "";
    }

    /**
     * Restores the eight coordinates to -999 and clickX, clickY and clickZ to 0. It leaves
     * viewWidth, viewHeight and slideDistance as they are, so a reused object keeps the last view
     * size and slide distance.
     */
    public void reset() {
        setDownParentX(-999);
        setDownParentY(-999);
        setDownScreenX(-999);
        setDownScreenY(-999);
        setUpParentX(-999);
        setUpParentY(-999);
        setUpScreenX(-999);
        setUpScreenY(-999);
        setClickX(0);
        setClickY(0);
        setClickZ(0);
    }

    @Override
    public String toString() {
        // Uses the short keys x, y, z and sld for the click and slide fields, in an order
        // different from the field declarations.
        return "AdClick{" +
                "downParentX=" + downParentX +
                ", downParentY=" + downParentY +
                ", upParentX=" + upParentX +
                ", upParentY=" + upParentY +
                ", viewWidth=" + viewWidth +
                ", viewHeight=" + viewHeight +
                ", downScreenX=" + downScreenX +
                ", downScreenY=" + downScreenY +
                ", upScreenX=" + upScreenX +
                ", upScreenY=" + upScreenY +
                ", x=" + clickX +
                ", y=" + clickY +
                ", z=" + clickZ +
                ", sld=" + slideDistance +
                '}';
    }

    public void setDownParentX(float downParentX) {
        this.downParentX = downParentX;
    }

    public void setDownScreenX(int downScreenX) {
        this.downScreenX = downScreenX;
    }

    public void setDownParentY(float downParentY) {
        this.downParentY = downParentY;
    }

    public void setDownScreenY(int downScreenY) {
        this.downScreenY = downScreenY;
    }

    public void setUpParentX(float upParentX) {
        this.upParentX = upParentX;
    }

    public void setSlideDistance(int slideDistance) {
        this.slideDistance = slideDistance;
    }

    public void setUpParentY(float upParentY) {
        this.upParentY = upParentY;
    }

    public void setUpScreenX(int upScreenX) {
        this.upScreenX = upScreenX;
    }

    public void setUpScreenY(int upScreenY) {
        this.upScreenY = upScreenY;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void setClickX(int clickX) {
        this.clickX = clickX;
    }

    public void setClickY(int clickY) {
        this.clickY = clickY;
    }

    public void setClickZ(int clickZ) {
        this.clickZ = clickZ;
    }
}

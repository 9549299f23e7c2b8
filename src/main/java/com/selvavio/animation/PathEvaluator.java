/*
 * Builds a curved path inside a rectangle derived from the owner's view size and padding, measures
 * its length, and as an animator evaluator maps a fraction to the point that far along the path.
 */
package com.selvavio.animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;

public final class PathEvaluator extends EvaluatorBase {

    public final EraseAnimation owner;
    public PathMeasure pathMeasure;
    public float pathLength;

    public PathEvaluator(EraseAnimation owner) {
        this.owner = owner;
        // 父类构造时 owner 尚未赋值，赋值后再构建路径
        buildPath();
    }

    @Override
    public final void buildPath() {
        // owner is null during the EvaluatorBase constructor call, so that first build is skipped.
        if (owner == null) {
            return;
        }
        // The rectangle is half the view's width and 80% of its height, shifted left by 26% of its
        // width and up by 6% of its height from the padding. Example: a 400x500 view with padding
        // 100, 50 gives rectWidth 200, rectHeight 400, corners (48, 26) and (248, 426), and the
        // path starts at (148, 146). Before layout width and height are 0, so every point
        // collapses onto the padding and the length is 0.
        float rectWidth = owner.view.getWidth() / 2f;
        float rectHeight = owner.view.getHeight() * 0.8f;
        int startX = (int) (owner.paddingLeft - rectWidth * 0.26f);
        int startY = (int) (owner.paddingTop - rectHeight * 0.06f);
        int endX = (int) (startX + rectWidth);
        int endY = (int) rectHeight + startY;

        // 将控制点坐标归一化为矩形尺寸比例
        Rect arcRect = new Rect(startX, startY, endX, endY);
        Path arcPath = new Path();
        arcPath.moveTo(arcRect.left + arcRect.width() * 0.5f, arcRect.top + arcRect.height() * 0.3f);
        arcPath.cubicTo(arcRect.right, arcRect.top, arcRect.right, arcRect.top + arcRect.height() * 0.3f, arcRect.left + arcRect.width() * 0.656f, arcRect.top + arcRect.height() * 0.5f);
        arcPath.cubicTo(arcRect.left, arcRect.bottom, arcRect.left + arcRect.width() * 0.375f, arcRect.bottom, arcRect.right, arcRect.bottom - arcRect.height() * 0.267f);

        // A fresh PathMeasure on each build, so evaluate always reads the length and positions of
        // the latest path.
        pathMeasure = new PathMeasure();
        pathMeasure.setPath(arcPath, false);
        pathLength = pathMeasure.getLength();
    }

    // 重写插值结果
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Start and end values are only cast; the position depends on fraction alone, and a value
        // of another type throws ClassCastException.
        PointWrapper startPoint = (PointWrapper) startValue;
        PointWrapper endPoint = (PointWrapper) endValue;

        float[] pos = new float[2];
        float[] tan = new float[2];

        // 根据百分比获取当前位置坐标
        pathMeasure.getPosTan(pathLength * fraction, pos, tan);

        // getPosTan pins the distance between 0 and the length, so fractions outside 0 to 1 give
        // the end points; coordinates are then truncated to int.
        Point point = new Point((int) pos[0], (int) pos[1]);

        return new PointWrapper(point);
    }
}

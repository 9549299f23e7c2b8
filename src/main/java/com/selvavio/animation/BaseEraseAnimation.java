/*
 * Base for erase animations: it reads the animation padding of an EraseImageView and, when a path
 * evaluator is attached, asks it to rebuild its path from those values.
 */
package com.selvavio.animation;

import com.selvavio.open.widget.erase.EraseImageView;

/**
 * 擦除动画基类，负责初始化与坐标更新。
 */
public abstract class BaseEraseAnimation {

    /**
     * 目标视图
     */
    public final EraseImageView view;

    /**
     * 路径计算器（由子类设置）
     */
    public PathEvaluator evaluator;

    /**
     * 当前动画左侧填充偏移
     */
    public float paddingLeft;

    /**
     * 当前动画顶部填充偏移
     */
    public float paddingTop;


    public BaseEraseAnimation(EraseImageView view) {
        this.view = view;
        // 刷新起始位置
        this.view.getEraseRadius();
        // The evaluator is still null here because subclasses assign it after super returns, so
        // this call only stores the paddings.
        updatePadding();
    }


    /**
     * 更新动画路径基准点位置，触发路径重建。
     */
    public final void updatePadding() {
        float paddingLeft = view.getAnimPaddingLeft();
        float paddingTop = view.getAnimPaddingTop();
        view.getAnimPaddingRight();
        view.getAnimPaddingBottom();
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        PathEvaluator evaluator;
        // Later calls, once a subclass has set evaluator, rebuild the path so it follows the new
        // padding.
        if ((evaluator = this.evaluator) != null) {
            evaluator.buildPath();
        }
    }
}

/*
 * Concrete erase animation that attaches a PathEvaluator after super has stored the paddings it
 * reads.
 */
package com.selvavio.animation;

import com.selvavio.open.widget.erase.EraseImageView;

public final class EraseAnimation extends BaseEraseAnimation {

    public EraseAnimation(EraseImageView imageView) {
        super(imageView);
        evaluator = new PathEvaluator(this);
    }
}

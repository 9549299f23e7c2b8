/*
 * Sizes a main image once the host view has been laid out and writes the result into the given
 * layout params.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 主图布局回调，按父视图宽度计算主图尺寸
 */
public final class MainImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View selfRenderView;
    final Context context;
    final int mainImageWidth;
    final int mainImageHeight;
    final FrameLayout.LayoutParams mainImageParam;

    public MainImageLayoutListener(View selfRenderView, Context context, int mainImageWidth, int mainImageHeight, FrameLayout.LayoutParams mainImageParam) {
        this.selfRenderView = selfRenderView;
        this.context = context;
        this.mainImageWidth = mainImageWidth;
        this.mainImageHeight = mainImageHeight;
        this.mainImageParam = mainImageParam;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so the sizing runs only on the first global layout pass and not on every
        // later one.
        selfRenderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = selfRenderView.getWidth();
        int margin = DensityUtil.dp2px(context, 10.0f);
        // Usable width is the view width minus a 10dp margin. For example, a 1080px view where
        // 10dp is 30px gives 1050.
        width = width - margin;
        int widthDynamic;
        int heightDynamic;
        // Known landscape sizes keep their aspect ratio. For example, 1280x720 at width 1050 gives
        // 1050*720/1280 = 590 after integer truncation. Portrait, square or missing sizes go to
        // the else branch.
        if ((mainImageWidth > 0) && (mainImageHeight > 0) && (mainImageWidth > mainImageHeight)) {
            widthDynamic = width;
            heightDynamic = width * mainImageHeight / mainImageWidth;
        } else {
            // The fallback fills the parent width and uses a fixed 600/1024 height ratio, so a
            // width of 1050 gives a height of 615.
            widthDynamic = FrameLayout.LayoutParams.MATCH_PARENT;
            heightDynamic = width * 600 / 1024;  // 1:0.5859375
        }
        mainImageParam.width = widthDynamic;
        mainImageParam.height = heightDynamic;
    }
}

/*
 * One-shot pre-draw hook that marks the erase view as measured, then sends any deferred delayed
 * message and applies any deferred full erase now that width and height are known.
 */
package com.selvavio.open.widget.erase;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.ViewTreeObserver;

public final class EraseDrawListener implements ViewTreeObserver.OnPreDrawListener {
      public final EraseImageView view;

      public EraseDrawListener(EraseImageView view) {
        this.view = view;
      }

      @Override
      public boolean onPreDraw() {
        // Removed first so this work runs on the first pre-draw only.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.measured = true;
        if (view.pendingDelay) {
          view.pendingDelay = false;
          view.handler.sendEmptyMessageDelayed(1, view.delayMillis);
        }
        // A full erase requested before layout is applied now that the size is known
        if (view.pendingEraseAll) {
          view.pendingEraseAll = false;
          if (view.erasePath != null) {
            // measured was set true just above, so this branch is always taken here.
            if ((view.measured)) {
              view.erasedAll = true;
              RectF rectF = new RectF(0, 0, view.getWidth(), view.getHeight());
              view.erasePath.addRect(rectF, Path.Direction.CW);
              view.invalidate();
            } else {
              view.pendingEraseAll = true;
            }
          }
        }
        // Returning false cancels the current draw pass; the invalidate above schedules another.
        return false;
      }
    }

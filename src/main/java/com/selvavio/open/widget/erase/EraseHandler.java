/*
 * Runs erase-view actions on the given looper by message code: code 0 resets and hides the view,
 * and code 1 shows the hint text and then starts the animation.
 */
package com.selvavio.open.widget.erase;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.selvavio.nativeexpress.EraseTextHolder;

public final class EraseHandler extends Handler {
  public final EraseImageView view;

  public EraseHandler(EraseImageView view, Looper looper) {
    super(looper);
    this.view = view;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        view.reset();
        view.setVisibility(View.INVISIBLE);
        break;
      // EraseDrawListener sends this code with delayMillis after the first pre-draw.
      case 1:
        if (view.callback != null) {
          // This throws ClassCastException if the callback is any other EraseCallback
          // implementation.
          EraseTextHolder textCallback = (EraseTextHolder) view.callback;
          textCallback.owner.hintShown = true;
          if (textCallback.textView != null) {
            textCallback.textView.setVisibility(View.VISIBLE);
          }
        }
        view.startAnimation();
    }
  }
}

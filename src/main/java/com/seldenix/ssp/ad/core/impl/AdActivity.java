/*
 * Hosts an ad full screen: it finds the ad through AdRegistry by the "uuid" extra and finishes
 * when none is found, otherwise fills the window with a FrameLayout, renders the ad at the
 * laid-out size in dp and starts showWhenReady. The back key is swallowed, an "ActivityDes" event
 * from EventCenter closes it, and finish skips the exit animation.
 */
package com.seldenix.ssp.ad.core.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.utils.EventCenter;
import com.gameley.templatesdk.re.layout.DpUtils;

public class AdActivity extends Activity implements EventCenter.EventListener2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registration comes before the lookup, so onDestroy's unregister also balances the
        // early-finish path.
        EventCenter.getInstance().register("ActivityDes", this);
        final String uuid = getIntent().getStringExtra("uuid");
        final AbstractImplAd impl = AdRegistry.getInstance().findAd(uuid);
        if (impl == null) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        container.setFitsSystemWindows(true);

        setContentView(container);
        // Posting waits for layout; before it the container's width and height are 0.
        container.post(() -> {
            impl.render(this, DpUtils.pxToDp(this, container.getWidth()), DpUtils.pxToDp(this, container.getHeight()));
            if (impl.viewHolder == null) {
                // A null holder after render is reported as 8194 and closes the activity.
                impl.reportFailure(8194, "渲染失败。");
                finish();
                return;
            }
            impl.showWhenReady(container, this);
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the ad can't be dismissed with it; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 当用户按下返回按钮时执行的逻辑
            return true;  // 返回true表示消费了这个事件，不再向下传递
        }

        // 调用父类的onKeyDown，让默认处理逻辑执行
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onEvent() {
        // finish is routed through runOnUiThread so it always runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister("ActivityDes", this);
    }
}

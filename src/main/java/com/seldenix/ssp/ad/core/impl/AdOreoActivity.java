/*
 * Works like AdActivity as its own Activity subclass: it resolves the ad from AdRegistry with the
 * "uuid" extra, ends at once if the ad is gone, and otherwise renders into a full-window
 * FrameLayout sized after layout before calling showWhenReady. It listens for "ActivityDes"
 * through EventCenter between onCreate and onDestroy to close itself, consumes the back key and
 * finishes without a transition animation.
 */
package com.seldenix.ssp.ad.core.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.utils.EventCenter;
import com.gameley.templatesdk.re.layout.DpUtils;

public class AdOreoActivity extends Activity implements EventCenter.EventListener2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registering before the lookup keeps registration and onDestroy's unregister paired even
        // when the ad is missing.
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
        // Runs after layout so getWidth and getHeight return the real size, converted to dp for
        // render.
        container.post(() -> {
            impl.render(this, DpUtils.pxToDp(this, container.getWidth()), DpUtils.pxToDp(this, container.getHeight()));
            if (impl.viewHolder == null) {
                // Render produced no holder, so failure 8194 is reported and the activity closes.
                impl.reportFailure(8194, "渲染失败。");
                finish();
                return;
            }
            // 调用 showWhenReady 渲染广告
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截返回键，不退出
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onEvent() {
        // Closing is posted to the UI thread via runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdOreoActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister("ActivityDes", this);
    }
}

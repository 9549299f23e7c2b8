package com.tapsdk.tapad;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app-open reminder: the installed app's name with an open and a close button.
 */
public final class ApkOpenDialog extends Dialog {
    public interface Listener {
        void onOpen(Dialog dialog);

        void onClose(Dialog dialog);
    }

    public static final class Config {
        public static final class Builder {
            public String iconUrl;
            public String appName;
        }

        public final String iconUrl;
        public final String appName;

        public Config(Builder builder) {
            this.iconUrl = builder.iconUrl;
            this.appName = builder.appName;
        }
    }

    public ApkOpenDialog(Activity activity, Config config, Listener listener) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("「" + config.appName + "」已安装，是否打开？");
        layout.addView(text);
        Button open = new Button(activity);
        open.setText("打开");
        open.setOnClickListener(v -> listener.onOpen(this));
        layout.addView(open);
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> listener.onClose(this));
        layout.addView(close);
        setContentView(layout);
    }
}

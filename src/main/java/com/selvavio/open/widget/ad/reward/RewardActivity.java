package com.selvavio.open.widget.ad.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.selvavio.core.util.LocalBroadcastManager;
import com.selvavio.feedback.BidResponse;
import com.selvavio.open.widget.video.StarsVideoView;

/**
 * Plain stand-in for the network's rewarded-video player, which is not in this build: it reports
 * show, video complete, reward and close to RewardVideoEventReceiver, and its video view reports the
 * playback trackers through RewardVideoListener2.
 */
public class RewardActivity extends Activity {
    public static final String ACTION = "com.stars.open.REWARD_VIDEO_ACTION";
    public BidResponse adBean;
    public String dspType;
    public StarsVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adBean = getIntent().getParcelableExtra("adBean");
        dspType = getIntent().getStringExtra("dspType");
        videoView = new StarsVideoView(this);
        videoView.setPlayerCallBack(new RewardVideoListener2(this));
        FrameLayout root = new FrameLayout(this);
        root.addView(videoView);
        setContentView(root);
        send("onAdShow", null);
        send("onVideoComplete", null);
        send("onRewardArrived", "true");
    }

    @Override
    public void finish() {
        send("onAdClose", null);
        super.finish();
    }

    private void send(String event, String valid) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("event", event);
        intent.putExtra("valid", valid);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}

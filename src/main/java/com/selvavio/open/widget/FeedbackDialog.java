/*
 * Lets the user report why an ad is unwanted. start() stores the ad in a static field and launches
 * this activity with the ad in the "data" extra, which initViews reads back. Tapping one of eight
 * preset reason views builds a report from that view's tag. The "other" path swaps in a text box
 * whose submit button reports with code "5". Each report runs as a FeedbackTask on a shared
 * single-thread pool while the activity finishes at once. Tapping the background closes the dialog
 * only while the free-text panel is hidden.
 */
package com.selvavio.open.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvavio.base.BaseActivity2;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.core.util.SAExecutorUtils;
import com.selvavio.core.util.ScreenUtil;
import com.selvavio.feedback.BidItem;
import com.selvavio.feedback.FeedbackReport;

import java.util.ArrayList;

/**
 * @Description: 反馈广告原因.
 */
public class FeedbackDialog extends BaseActivity2 implements View.OnClickListener, TextWatcher {

    public ViewGroup rootLayout;
    public ScrollView scrollView;
    /**
     * Holds the eight preset reason views at indices 0 to 7, found through the ids ending _1 to
     * _8.
     */
    public final ArrayList reasonButtons = new ArrayList();
    public View otherReasonButton;
    public ViewGroup normalReasonLayout;
    public ViewGroup otherReasonLayout;
    public View backButton;
    public EditText otherReasonEdit;
    public TextView submitButton;

    public BidItem ad;

    /**
     * Set by each start() call, so it holds the most recently launched ad. Every FeedbackTask gets
     * it alongside the report built from the Intent's copy.
     */
    public static BidItem currentAd;

    public static void start(Activity activity, BidItem bidItem) {
        if (activity == null || bidItem == null) {
            return;
        }
        // An ad whose expired flag is set has already been reported, so a toast says so and no
        // dialog opens.
        if (bidItem.expired) {
            Toast.makeText(activity, "该条广告已经反馈过", Toast.LENGTH_SHORT).show();
            return;
        }
        currentAd = bidItem;
        Intent intent = new Intent(activity, FeedbackDialog.class);
        intent.putExtra("data", bidItem);
        activity.startActivity(intent);

    }

    @Override
    public final String getLayoutName() {
        return "starsad_ad_feedback_dialog";
    }

    @Override
    public final void initViews() {
        // Reads back the Parcelable that start() put under "data".
        ad = getIntent().getParcelableExtra("data");
        rootLayout = (ViewGroup)findViewById(ResourcesUtils.getViewId(activity, "starsad_ad_feedback_root"));
        scrollView = (ScrollView)findViewById(ResourcesUtils.getViewId(activity, "starsad_ad_feedback_scrollview"));

        int orientation = (this.getResources().getConfiguration()).orientation;
        // The value 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape the scroll view is
        // narrowed to 300dp, converted to pixels.
        if (orientation == 2) {
            ViewGroup.LayoutParams params = this.scrollView.getLayoutParams();
            params.width = ScreenUtil.dip2px(300.0F);
            this.scrollView.setLayoutParams(params);
        }
        rootLayout.setOnClickListener(this);
        // Index i maps to id suffix i + 1, so 0 gives _1. Each id must resolve to a view, because
        // the listener is set without a null check.
        for (int i = 0; i < 8; ++i) {
            reasonButtons.add(findViewById(ResourcesUtils.getViewId(activity, "starsad_ad_btn_reason_" + (i + 1))));
            ((View)(reasonButtons.get(i))).setOnClickListener(this);
        }

        otherReasonButton = findViewById(ResourcesUtils.getViewId(activity, "starsad_ad_btn_reason_other"));
        otherReasonButton.setOnClickListener(this);
        normalReasonLayout = (ViewGroup)findViewById(ResourcesUtils.getViewId(activity, "starsad_ad_ll_normal_reason"));
        otherReasonLayout = (ViewGroup)findViewById(ResourcesUtils.getViewId(activity, "starsad_ad_fl_other_reason"));
        backButton = findViewById(ResourcesUtils.getViewId(activity, "starsad_ad_btn_back_to_normal_layout"));
        backButton.setOnClickListener(this);
        otherReasonEdit = (EditText)findViewById(ResourcesUtils.getViewId(activity, "starsad_ad_et_other_reason"));
        this.submitButton = (TextView)findViewById(ResourcesUtils.getViewId(activity, "starsad_ad_btn_submit_other_reason"));
        this.submitButton.setOnClickListener(this);
        // Text changes reach afterTextChanged, which switches the submit button on and off.
        otherReasonEdit.addTextChangedListener( this);
    }

    @Override
    public void onClick(View v) {
        // The root closes the dialog only while the free-text panel is GONE, so a stray tap cannot
        // discard typed text.
        if (v == rootLayout) {
            if (otherReasonLayout.getVisibility() == View.GONE) {
                finish();
            }
        } else if (v == otherReasonButton) {
            toggleOtherReason(true);
        } else if (v == backButton) {
            toggleOtherReason(false);
        } else if (v == submitButton) {
            String s = otherReasonEdit.getText().toString();
            // Free-text reports always carry reason code "5" plus the typed text.
            FeedbackReport report = new FeedbackReport("5" ,ad ,s);
            // execute() hands the report to the pool and returns, so finish() does not wait for
            // the send.
            SAExecutorUtils.getInstance().getSingleThreadPool().execute(new FeedbackTask(report, currentAd));
            finish();
        } else {
            // Any other click comes from a preset reason view, and its tag string becomes the
            // reason code. Each such view therefore needs a non-null tag.
            FeedbackReport report = new FeedbackReport(v.getTag().toString() ,ad ,null);
            SAExecutorUtils.getInstance().getSingleThreadPool().execute(new FeedbackTask(report, currentAd));
            finish();
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // An empty text disables submit and greys it (0xFF888888). Any character enables it in
        // opaque black.
        boolean b = s.length() > 0;
        submitButton.setEnabled(b);
        submitButton.setTextColor(b ?  0xFF000000:0xFF888888);
    }

    /**
     * Passing true shows the free-text panel and enables the input, and false returns to the
     * preset reasons. Both ways set the navigation bar colour (white or 0) and hide the soft
     * keyboard if a view has focus.
     */
    public final void toggleOtherReason(boolean b) {
        Window window = getWindow();
        if (window != null) {
            window.setNavigationBarColor(b ? 0xFFFFFFFF : 0);
        }

        normalReasonLayout.setVisibility(b ? View.GONE : View.VISIBLE);
        otherReasonLayout.setVisibility(b ? View.VISIBLE : View.GONE);
        otherReasonEdit.setEnabled(b);
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }
}

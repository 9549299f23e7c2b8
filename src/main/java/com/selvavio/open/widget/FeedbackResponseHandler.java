/*
 * Handles the reply to the feedback POST sent by FeedbackTask: failures are only logged, while
 * success shows a short toast and marks the task's bid item as expired.
 */
package com.selvavio.open.widget;

import android.widget.Toast;

import com.selvavio.core.StarsCoreSdk;
import com.selvavio.core.http.impl.TextResponseHandler;
import com.selvavio.feedback.BidItem;
import com.selvavio.open.logging.StarsLog;

public final class FeedbackResponseHandler extends TextResponseHandler {
    public final FeedbackTask task;

    public FeedbackResponseHandler(FeedbackTask task) {
        this.task = task;
    }

    @Override
    public final void onFailure(Throwable error) {
        StarsLog.e(error, "feedback failed");
    }

    @Override
    public final void onSuccess(String content) {
        StarsLog.d("feedback success");
        Toast.makeText(StarsCoreSdk.getInstance().getContext(), "反馈成功", Toast.LENGTH_SHORT).show();
        // The task may carry no bid item, in which case only the toast is shown.
        BidItem bidItem = task.bidItem;
        if (bidItem != null) {
            bidItem.expired = true;
        }
    }
}

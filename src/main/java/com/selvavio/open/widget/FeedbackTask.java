/*
 * Sends a feedback report when run: the report is serialised to JSON, encrypted to hex with
 * AesCrypto under the CoreConstant key, and posted through the client from
 * HttpClientFactory.getSyncClient. A FeedbackResponseHandler built on this task receives the
 * reply, so it can reach the bid item.
 */
package com.selvavio.open.widget;

import com.selvavio.core.CoreConstant;
import com.selvavio.core.http.impl.HttpClientFactory;
import com.selvavio.core.http.impl.IHttpClient;
import com.selvavio.feedback.BidItem;
import com.selvavio.feedback.FeedbackReport;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.sa.util.AesCrypto;

import java.net.URL;

public final class FeedbackTask implements Runnable {
    public final FeedbackReport report;
    public final BidItem bidItem;

    public FeedbackTask(FeedbackReport report, BidItem bidItem) {
        this.report = report;
        this.bidItem = bidItem;
    }

    @Override
    public final void run() {
        IHttpClient httpClient = HttpClientFactory.getSyncClient();
        try {
            String url = new URL("https", "log.ads.example", "/feedback").toString();
            String enData = AesCrypto.encryptToHex(report.toJson(), CoreConstant.APP_SECRET);
            httpClient.post(
                    url,
                    enData,
                    new FeedbackResponseHandler(this)
            );
        } catch (Exception e) {
            // Errors from building the URL, serialising, encrypting or posting are logged here
            // rather than propagated to whoever runs the task.
            StarsLog.e(e, "feedback failed");
        }
    }
}

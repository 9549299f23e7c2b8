/*
 * Handles the reply to an event's report request. On success it hands the event's recordId to
 * delectEvent. On failure it passes the event's fields to cacheEvent and, for IMP and CLICK
 * events, sends an event_fail statistic. Both paths catch and log every Throwable, so neither
 * callback throws.
 */
package com.selvavio.support;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.db.impl.EventModel;
import com.selvavio.core.db.impl.IDataHelper;
import com.selvavio.core.http.impl.TextResponseHandler;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.core.util.ReportUtil;
import com.selvavio.open.logging.StarsLog;

public final class EventReportHandler extends TextResponseHandler {

    public final EventModel event;

    public EventReportHandler(EventModel event) {
        this.event = event;
    }

    @Override
    public final void onSuccess(String response) {
        try {
            DataHelperFactory.getInstance().delectEvent(this.event.recordId);
        } catch (Throwable e) {
            StarsLog.e(e);
        }
        
    }

    @Override
    public final void onFailure(Throwable error) {
        try {
            IDataHelper dataHelper = DataHelperFactory.getInstance();
            dataHelper.cacheEvent(this.event.adId, this.event.eventType, 
                            this.event.url, this.event.recordId, this.event.timestamp, this.event.message);

            // Runs after cacheEvent, so a null eventType or a non-numeric timestamp that throws
            // here happens after the event has been handed over, and the exception is only logged.
            if (this.event.eventType.equals("IMP") || this.event.eventType.equals("CLICK")) {
                StatisticsImpl.getInstance()
                        .sendBuriedData("event_fail",
                                new BuriedDataBuilder().setSdkEventFail(
                                        Long.parseLong(this.event.timestamp), this.event.message,
                                        this.event.eventType, ReportUtil.tinyUrl(this.event.url)));
            }
            
        } catch (Throwable e) {
            StarsLog.e(e);
        }
    }
}

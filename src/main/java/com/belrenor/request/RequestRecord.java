package com.belrenor.request;

/** When an offer was requested and the id of its first request. */
public class RequestRecord {
    private final long requestTime;
    private final long firstRequestId;

    public RequestRecord(long requestTime, long firstRequestId) {
        this.requestTime = requestTime;
        this.firstRequestId = firstRequestId;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getFirstRequestId() {
        return firstRequestId;
    }
}

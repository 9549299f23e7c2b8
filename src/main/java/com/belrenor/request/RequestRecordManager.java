package com.belrenor.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The request records by offer id (none are made here: the offer server is not requested). */
public class RequestRecordManager {
    private static final RequestRecordManager INSTANCE = new RequestRecordManager();
    private final Map<String, RequestRecord> records = new ConcurrentHashMap<>();

    public static RequestRecordManager getInstance() {
        return INSTANCE;
    }

    public RequestRecord getRecord(String offerId) {
        return offerId == null ? null : records.get(offerId);
    }
}

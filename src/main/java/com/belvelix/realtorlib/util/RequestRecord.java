/*
 * Keeps an in-memory, process-wide log of the most recent network requests. A sender calls onSent
 * to record the URL, payload and start time and gets back an id, later passes that id to
 * onReceived to stamp the end time, and readers take a snapshot with getAllRequestRecords. All
 * three lock on the class.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtorlib.net.Http;

import java.util.ArrayList;
import java.util.List;

/**
 * Records information about recent requests
 */
public class RequestRecord {

    /**
     * Retains up to 20 records in-memory
     */
    private static final int RECORD_LIMIT = 20;

    private static List<RequestRecord> gRecordList = new ArrayList<RequestRecord>();
    private static int gRequestId = 0;

    int requestId;
    String url;
    Http.Payload payload;
    long startTime; // as retrieved by System.currentTimeMillis
    /**
     * Stays 0 until onReceived finds this record.
     */
    long endTime; // as retrieved by System.currentTimeMillis

    public String getUrl() {
        return url;
    }

    public Http.Payload getPayload() {
        return payload;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    private RequestRecord() {
        // no need external instantiation
    }

    public static synchronized int onSent(String url, Http.Payload payload) {
        RequestRecord request = new RequestRecord();
        request.requestId = ++gRequestId;
        request.startTime = System.currentTimeMillis();
        request.url = url;
        request.payload = payload;
        gRecordList.add(request);
        // Dropping one record per call is enough because the list grows by one; the oldest entry
        // sits at index 0.
        if (gRecordList.size() > RECORD_LIMIT) {
            gRecordList.remove(0);
        }
        return request.requestId;
    }

    public static synchronized void onReceived(int requestId) {
        for (RequestRecord request : gRecordList) {
            // An id whose record was already evicted matches nothing and is ignored.
            if (request.requestId == requestId) {
                request.endTime = System.currentTimeMillis();
                break;
            }
        }
    }

    public static synchronized RequestRecord[] getAllRequestRecords() {
        return gRecordList.toArray(new RequestRecord[gRecordList.size()]);
    }

}

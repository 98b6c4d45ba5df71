/*
 * Keeps an in-memory log of the most recent HTTP requests passed to onOkHttpSent, but only while
 * the application is in auto-testing mode. Every static method synchronizes on the class, so
 * recording, clearing and reading the shared list never interleave. getAllRequestRecords hands out
 * a snapshot array and is marked @Keep so that code shrinking leaves it in place.
 */
package com.belvelix.realtor.util;

import androidx.annotation.Keep;

import com.belvelix.realtor.main.MainApplication;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

@Instrumented
public class RequestRecord {

    /**
     * Incremented before use, so ids start at 1; clear() does not reset it, so ids keep rising
     * across clears.
     */
    private static int gRequestId = 0;
    private static final int RECORD_LIMIT = 20;

    private static final List<RequestRecord> gRecordList = new ArrayList<>();

    public int requestId;

    public long startTime;
    public long endTime;

    public String url;
    public String verb;
    public String body;


    public int statusCode;

    private RequestRecord() {
        //no instances
    }

    public static synchronized void clear() {
        gRecordList.clear();
    }

    @Keep
    public static synchronized RequestRecord[] getAllRequestRecords() {
        // The array is new, so later recording does not change it, but it holds the same record
        // objects as the list.
        return gRecordList.toArray(new RequestRecord[gRecordList.size()]);
    }

    /**
     * Records the request while auto testing is enabled, keeping only the most recent records.
     */
    public static synchronized void onOkHttpSent(Request request, Response response) {
        if(MainApplication.isInAutoTesting) {
            Headers headers = request.headers();

            Map<String,String> headersMap = new HashMap<>();

            RequestRecord requestRecord = new RequestRecord();
            requestRecord.requestId = ++gRequestId;
            requestRecord.startTime = System.currentTimeMillis();
            requestRecord.url = request.url().toString();
            requestRecord.verb = request.method().toUpperCase();
            // This text is replaced below by the request body, or by "" if reading the body fails.
            requestRecord.body = response.body().toString();
            requestRecord.statusCode = response.code();

            try {
                // Rebuilds the request and writes its body into an in-memory buffer so it can be
                // read back as UTF-8 text; any exception in this block leaves the body empty.
                Request.Builder builder = request.newBuilder();
                Request localRequest = builder != null ? OkHttp3Instrumentation.build(builder) : builder.build();
                Buffer buffer = new Buffer();
                localRequest.body().writeTo(buffer);
                String bodyStr = buffer.readUtf8();
                requestRecord.body = bodyStr;
            } catch (Exception e) {
                requestRecord.body = "";
            }

            Set<String> headerNames = headers.names();
            for (String key: headerNames) {
                headersMap.put(key,headers.get(key));
            }

            // The oldest record sits at index 0, so adding a 21st record drops record 1 and the
            // list stays at 20.
            gRecordList.add(requestRecord);

            //remove first element if we are over limit
            if(gRecordList.size() > RECORD_LIMIT) {
                gRecordList.remove(0);
            }
        }
    }

    @Override
    public String toString() {
        return "RequestRecord{" +
                "requestId=" + requestId +
                ", url='" + url + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", verb='" + verb + '\'' +
                ", body='" + body + '\'' +
                '}';
    }
}

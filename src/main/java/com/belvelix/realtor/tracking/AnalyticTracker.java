/*
 * Sends tracking events to the server in timed batches, and records email and phone lead events in
 * the analytics tracker straight away. Each AnalyticTracker wraps an event and its page id in a
 * request builder and hands it to one shared RequestManager, which queues it. A main-thread
 * Handler then calls sendRequests once per batch period, which passes every queued request to the
 * gateway and empties the queue. The analytics tracker is a lazily started static shared by all
 * instances and used under the class lock.
 */
package com.belvelix.realtor.tracking;

import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.inject.Inject;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtor.command.TrackingApiGateway;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.AndroidAppInfo;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.RealtorLog;

import java.util.List;

public class AnalyticTracker
{
  private static GoogleAnalyticsTracker gGoogleAnalyticsTracker = null;

  /**
   * Starts the shared tracker on first use, and later calls return that same instance until
   * finalize clears it.
   */
  public static synchronized GoogleAnalyticsTracker getGoogleAnalyticsTracker()
  {
    if (gGoogleAnalyticsTracker == null)
    {
      gGoogleAnalyticsTracker = GoogleAnalyticsTracker.getInstance();
      gGoogleAnalyticsTracker.start("UA-00000000-0", RealtorApplication.getInstance());
    }

    return gGoogleAnalyticsTracker;
  }

  private TrackingEvent.PageId pageId;

  /**
   * Finalizing any one instance stops and drops the shared tracker, so the next
   * getGoogleAnalyticsTracker call starts a new one.
   */
  @Override
  public void finalize() throws Throwable{
    synchronized (AnalyticTracker.class){
      if (gGoogleAnalyticsTracker != null){
        gGoogleAnalyticsTracker.stop();
        gGoogleAnalyticsTracker = null;
      }
    }
  }

  public AnalyticTracker(TrackingEvent.PageId pageId)
  {
    this.pageId = pageId;
  }

  public void track(TrackingEvent trackingEvent)
  {
    TrackingEventRequestBuilder requestBuilder = new TrackingEventRequestBuilder(RequestManager.getInstance().getAppInfo(), trackingEvent, pageId);
    RequestManager.getInstance().queueRequest(requestBuilder);
  }

  /**
   * Batches up the TrackingEventRequests and send them out periodically.
   */
  private static class RequestManager
  {
    /**
     * Batch periods in milliseconds: the shorter one is used when running in the emulator, the
     * longer one otherwise.
     */
    private static final long DEBUG_REQUEST_BATCH_FREQUENCY = 5000L;
    private static final long RELEASE_REQUEST_BATCH_FREQUENCY = 60000L; // 1 minute

    /**
     * Filled by injectMembers in the constructor rather than passed in, so both stay null until
     * that call returns.
     */
    @Inject
    private AppInfo appInfo;

    @Inject
    private TrackingApiGateway apiGateway;

    private static RequestManager gInstance;

    static RequestManager getInstance()
    {
      if (gInstance == null)
      {
        gInstance = new RequestManager();
      }

      return gInstance;
    }

    private final BatchedRequestSender batchRequestSender = new BatchedRequestSender();

    private final ResponseCallbacks responseCallbacks = new ResponseCallbacks();

    private List<TrackingEventRequestBuilder> eventRequests = Lists.newArrayList();

    private final long requestBatchFrequency;

    /**
     * Injection comes before scheduling because the first batch uses apiGateway. A period of 0
     * would skip the timer and send each request as soon as it is queued.
     */
    private RequestManager()
    {
      RealtorApplication.getInstance().getInjector().injectMembers(this);
      requestBatchFrequency = AndroidAppInfo.inEmulator() ? DEBUG_REQUEST_BATCH_FREQUENCY : RELEASE_REQUEST_BATCH_FREQUENCY;
      if (requestBatchFrequency != 0)
      {
        scheduleNextBatch();
      }
    }

    AppInfo getAppInfo()
    {
      return appInfo;
    }

    /**
     * Every event is queued for the server, fabricated or not. Only non-fabricated email-inquiry
     * leads, subclasses included, and phone leads are also recorded and dispatched in the
     * analytics tracker at once, with their label name and a value of 0.
     */
    synchronized void queueRequest(TrackingEventRequestBuilder requestBuilder)
    {
      eventRequests.add(requestBuilder);

      final TrackingEvent trackingEvent = requestBuilder.getTrackingEvent();
      boolean fabricated = trackingEvent.isFabricated();
     if (!fabricated)
      {
        String category = null;
        String action = null;
        String labelName;
        if (trackingEvent instanceof EmailInquiryLeadTrackingEvent)
        {
          category = "lead";
          action = "email";
          labelName = trackingEvent.getLabelName();
          RealtorLog.d("GoogleAnalytics", category + ":" + action + ":" + labelName);
          synchronized (AnalyticTracker.class)
          {
            getGoogleAnalyticsTracker().trackEvent(category, action, labelName, 0);
            getGoogleAnalyticsTracker().dispatch();
          }
        }
        else if (trackingEvent instanceof PhoneLeadTrackingEvent)
        {
          category = "lead";
          action = "phone";
          labelName = trackingEvent.getLabelName();
          RealtorLog.d("GoogleAnalytics", category + ":" + action + ":" + labelName);
          synchronized (AnalyticTracker.class)
          {
            getGoogleAnalyticsTracker().trackEvent(category, action, labelName, 0);
            getGoogleAnalyticsTracker().dispatch();
          }
        }
      }

      if (requestBatchFrequency == 0)
      {
        sendRequests();
      }
    }

    /**
     * Synchronized on the same manager as queueRequest, so the list cannot grow while it is being
     * iterated and cleared.
     */
    private synchronized void sendRequests()
    {
      for (TrackingEventRequestBuilder eventRequest : eventRequests)
      {
        apiGateway.makeRequest(eventRequest, responseCallbacks);
      }

      eventRequests.clear();
    }

    private void scheduleNextBatch()
    {
      Handler mainThreadHandler = new Handler(Looper.getMainLooper());
      mainThreadHandler.postDelayed(batchRequestSender, requestBatchFrequency);
    }

    /**
     * Re-posts itself after each send, so batches keep repeating every period with no end.
     */
    private class BatchedRequestSender implements Runnable
    {
      @Override
      public void run()
      {
        sendRequests();
        scheduleNextBatch();
      }
    }
  }
}

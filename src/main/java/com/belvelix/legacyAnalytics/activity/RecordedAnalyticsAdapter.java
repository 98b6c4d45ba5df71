/*
 * Shows the recording consumer's event list, reached through the viewing activity, as list rows,
 * one event per row. Each call re-reads that list, so counts and items follow events recorded
 * since the last refresh.
 */
package com.belvelix.legacyAnalytics.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvelix.legacyAnalytics.AnalyticEvent;
import com.belvelix.legacyAnalytics.views.AnalyticEventView;

class RecordedAnalyticsAdapter extends BaseAdapter {

    final RecordedAnalyticsViewingActivity activity;

    RecordedAnalyticsAdapter(RecordedAnalyticsViewingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return RecordedAnalyticsViewingActivity.getRecordingConsumer(activity).getAnalyticEventList().size();
    }

    @Override
    public Object getItem(int i) {
        return RecordedAnalyticsViewingActivity.getRecordingConsumer(activity).getAnalyticEventList().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is built for every row and the recycled view is ignored, so each row is set
        // up from its event alone.
        final AnalyticEventView eventView = new AnalyticEventView(viewGroup.getContext());
        final AnalyticEvent event = RecordedAnalyticsViewingActivity.getRecordingConsumer(activity).getAnalyticEventList().get(i);
        eventView.setModel(event);
        return eventView;
    }

}

/*
 * Shows captured analytics for inspection in one of two modes, chosen by which start method
 * launched it. Passing a recording consumer puts it into the intent as a serializable extra.
 * onCreate reads it back and lists its events through RecordedAnalyticsAdapter. Without a
 * consumer, the activity shows the text extra in a scrollable view whose text can be selected and
 * copied.
 */
package com.belvelix.legacyAnalytics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvelix.legacyAnalytics.RecordingAnalyticsConsumer;

/**
 * Hidden settings viewer for captured analytics: the events of a recording consumer, one row each,
 * or the text of a saved analytics dump.
 */
public class RecordedAnalyticsViewingActivity extends AppCompatActivity {

    private static final String EXTRA_RECORDING_CONSUMER = "recording_consumer";
    private static final String EXTRA_TEXT = "text";

    private RecordingAnalyticsConsumer recordingConsumer;

    public static void start(Context context, RecordingAnalyticsConsumer recordingConsumer) {
        Intent intent = new Intent(context, RecordedAnalyticsViewingActivity.class);
        intent.putExtra(EXTRA_RECORDING_CONSUMER, recordingConsumer);
        context.startActivity(intent);
    }

    public static void start(Context context, String text) {
        Intent intent = new Intent(context, RecordedAnalyticsViewingActivity.class);
        intent.putExtra(EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    /**
     * Gives package-level access to the consumer read in onCreate. It returns null before onCreate
     * runs and in text mode.
     */
    static RecordingAnalyticsConsumer getRecordingConsumer(RecordedAnalyticsViewingActivity activity) {
        return activity.recordingConsumer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordingConsumer = (RecordingAnalyticsConsumer) getIntent().getSerializableExtra(EXTRA_RECORDING_CONSUMER);
        // A missing consumer extra falls through to text mode. If the text extra is absent as
        // well, the text view is given null and shows nothing.
        if (recordingConsumer != null) {
            ListView listView = new ListView(this);
            listView.setAdapter(new RecordedAnalyticsAdapter(this));
            setContentView(listView);
        } else {
            TextView textView = new TextView(this);
            textView.setText(getIntent().getStringExtra(EXTRA_TEXT));
            textView.setTextIsSelectable(true);
            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(textView);
            setContentView(scrollView);
        }
    }
}

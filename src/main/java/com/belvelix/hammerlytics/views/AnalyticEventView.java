/*
 * Shows one AnalyticEvent as a small debug card: the action name, the consumers that received it,
 * and one HTML-formatted text row per extra. The layout is inflated and its three child views are
 * looked up once at construction, after which setModel stores the event and rebuilds the card.
 */
package com.belvelix.hammerlytics.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.obdato.hammerlytics.R;

public class AnalyticEventView extends FrameLayout {

    private AnalyticEvent model;

    TextView mActionTextView;
    ViewGroup mBundleLayout;
    TextView mConsumersTextView;

    public AnalyticEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AnalyticEventView(Context context) {
        super(context);
        initViews();
    }


    /**
     * Rebuilds every view from the current model, and is safe to run with no model, which is how
     * the constructors call it.
     */
    private void bindViews() {

        // Clears the rows left by the previous model first, because the extras loop below only
        // appends.
        mBundleLayout.removeAllViews();

        if (model == null) {
            mActionTextView.setText("N/A");
        } else {
            if (model.getAction() != null) {
                mActionTextView.setText(model.getAction().toString());
            } else {
                mActionTextView.setText("N/A");
            }

            // Skips the two logging and recording consumers and shortens the rest, so
            // "EventsAnalyticsConsumer" becomes "Events" followed by five spaces that separate it
            // from the next name.
            String consumers = "";
            for (String consumer : model.consumers) {
                if (!consumer.equalsIgnoreCase("AndroidLoggingAnalyticsConsumer") && !consumer.equalsIgnoreCase("RecordingAnalyticsConsumer")) {
                    consumers += consumer.replace("Consumer", "").replace("Analytics", "") + "     ";
                }
            }

            mConsumersTextView.setText(consumers);

            // Adds one TextView per extra, in the key-set iteration order of mExtras.
            for (Action.Extras extra : model.mExtras.keySet()) {

                // This text goes through Html.fromHtml, so a value containing < or & is parsed as
                // HTML.
                String text = "<b>" + extra.name() + "</b><br>" + model.mExtras.get(extra) + "<br><br>";
                mBundleLayout.addView(getTextView(text));
            }

        }

    }

    private TextView getTextView(String txt) {
        TextView tv = new TextView(getContext());
        tv.setText(Html.fromHtml(txt));
        return tv;
    }

    /**
     * Runs from both constructors, so the child views exist before any setModel call.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and then added, which means the layout's root layout parameters
        // are not applied from XML.
        View view = inflater.inflate(R.layout.analytic_event_view, null);
        addView(view);

        mActionTextView = findViewById(R.id.action_text);
        mBundleLayout = findViewById(R.id.bundle_layout);
        mConsumersTextView = findViewById(R.id.consumers_text);
        bindViews();
    }

    public AnalyticEvent getModel() {
        return model;
    }

    /**
     * Rebinds straight away; passing null resets the action text to "N/A".
     */
    public void setModel(AnalyticEvent model) {
        this.model = model;
        bindViews();
    }
}

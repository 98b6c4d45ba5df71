/*
 * Shows one analytics event as a small card: the action name, the consumers it reached, and one
 * HTML-formatted text row per extra. Both constructors inflate the layout and bind at once, so a
 * new view shows "N/A" until setModel stores an event and binds again. Each bind clears the extras
 * container first.
 */
package com.belvelix.legacyAnalytics.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvelix.legacyAnalytics.AnalyticEvent;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.obdato.legacyAnalytics.R;

/**
 * simple layout to hold tag name and value
 * representing an Analytics event
 */
public class AnalyticEventView extends FrameLayout {

    //datamodel
    private AnalyticEvent model;

    //views
    TextView mActionTextView;
    
    ViewGroup mBundleLayout;
    
    TextView mConsumersTextView;

    public AnalyticEventView(Context context) {
        super(context);
        initViews();
    }

    public AnalyticEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void bindViews() {

        // Cleared on every bind so repeated setModel calls replace the extra rows instead of
        // stacking them.
        mBundleLayout.removeAllViews();

        if (model == null) {
            mActionTextView.setText("N/A");
        } else {

            if (model.getAction() != null) {
                mActionTextView.setText(model.getAction().toString());
            } else {
                mActionTextView.setText("N/A");
            }

            String consumersCsv = "";

            // Expects a non-null consumers list with non-null names. The logging and recording
            // consumers are skipped; others lose "Consumer" and "Analytics", so
            // "ServerAnalyticsConsumer" shows as "Server", followed by five spaces.
            for (String consumerClassName : model.consumers) {

                if (!consumerClassName.equalsIgnoreCase("AndroidLoggingAnalyticsConsumer")) {
                    if (!consumerClassName.equalsIgnoreCase("RecordingAnalyticsConsumer")) {
                        consumersCsv += consumerClassName.replace("Consumer", "").replace("Analytics", "") + "     ";
                    }
                }
            }
            mConsumersTextView.setText(consumersCsv);

            for (Action.Extras key : model.mExtras.keySet()) {
                // Each row shows the extra's enum name in bold, its value on the next line, then a
                // blank line before the next row.
                mBundleLayout.addView(getTextView("<b>" + key.name() + "</b><br>" + model.mExtras.get(key) + "<br><br>"));
            }
        }
    }

    private TextView getTextView(String htmlText) {
        TextView item = new TextView(getContext());
        item.setText(Html.fromHtml(htmlText));
        return item;
    }

    private void initViews() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layoutResource, null);
        
        // The inflated layout becomes this frame's child, so the findViewById calls below search
        // inside it.
        addView(view);

        mActionTextView = (TextView) findViewById(R.id.primaryId);
        mBundleLayout = (ViewGroup) findViewById(R.id.secondaryId);
        mConsumersTextView = (TextView) findViewById(R.id.tertiaryId);

        // The model is still null here, so this only sets the placeholder action text.
        bindViews();
    }

    public AnalyticEvent getModel() {
        return model;
    }

    public void setModel(AnalyticEvent model) {
        this.model = model;
        bindViews();
    }
}

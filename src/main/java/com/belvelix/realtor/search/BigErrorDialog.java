/*
 * Error dialog with header, summary and detail texts and an optional action button; a click on the
 * button runs the caller's listener and then dismisses. It must be opened through the
 * five-argument show, which stores the listener, shows the dialog and then fills the texts, while
 * the plain show() throws. Between onStart and onStop an orientation listener resizes the image to
 * a square of 100 dp in landscape and 200 dp otherwise.
 */
package com.belvelix.realtor.search;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtor.util.ScreenOrientationEventListener;

public class BigErrorDialog extends Dialog {
    private View.OnClickListener onActionListener;
    private ScreenOrientationEventListener orientationEventListener;

    @Inject
    public BigErrorDialog(Context context) {
        super(context, R.style.CustomThemeLightNoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.big_error_dialog);
        // The listener is read at click time; show hides this button when the listener is null, so
        // a click only happens with a listener set.
        findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionListener.onClick(v);
                dismiss();
            }
        });
        // Created once here, enabled in onStart and disabled in onStop, so orientation updates
        // arrive only while the dialog is started.
        orientationEventListener = new ScreenOrientationEventListener(getContext()) {
            @Override
            public void onScreenOrientationChanged(int screenOrientation) {
                updateLayout(screenOrientation);
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        orientationEventListener.enable();
        // Sizes the image from the current configuration on every start instead of waiting for an
        // orientation callback.
        updateLayout(getContext().getResources().getConfiguration().orientation);
    }

    @Override
    protected void onStop() {
        super.onStop();
        orientationEventListener.disable();
    }

    /**
     * Each int is a string resource id passed to setText, not a literal value.
     */
    public void show(View.OnClickListener onActionListener,
                     int headerString,
                     int summaryString,
                     int detailString,
                     int actionString) {
        this.onActionListener = onActionListener;
        // super.show() must come first so that onCreate has inflated the views before setText.
        super.show();
        ((TextView)findViewById(R.id.header_title)).setText(headerString);
        ((TextView)findViewById(R.id.summary)).setText(summaryString);
        ((TextView)findViewById(R.id.detail)).setText(detailString);
        ((TextView)findViewById(R.id.action_button)).setText(actionString);
        // With no listener the button is GONE, so it takes no layout space.
        findViewById(R.id.action_button).setVisibility(onActionListener == null ? View.GONE : View.VISIBLE);
    }

    @Override
    @Deprecated
    public void show() {
        // Blocked so the dialog can't appear without its texts and action listener.
        throw new IllegalStateException("Call show(View.OnClickListener onActionListener, ...) instead");
    }

    private void updateLayout(int screenOrientation) {

        // Dimensions are density-independent pixels converted with the display metrics, so 200 dp
        // at density 2.0 gives a 400-pixel square.
        int imageDimensionPx = (screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? 100 : 200);
        ImageView image = (ImageView)findViewById(R.id.image);
        int imageSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                       imageDimensionPx,
                                                       getContext().getResources().getDisplayMetrics());
        image.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
    }
}

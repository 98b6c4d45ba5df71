/*
 * Full-screen error dialog that shows a header, summary, detail text and an optional action
 * button, each filled from string resources passed to the four-id show overload. onCreate inflates
 * the layout and sets the button's visibility from the listener that show stores, so show must set
 * that field before super.show() creates the dialog. An orientation listener runs between onStart
 * and onStop and resizes the image when the screen rotates.
 */
package com.belvelix.realtorlib.search;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.ScreenOrientationEventListener;

public class BigErrorDialog extends Dialog
{
	/**
	 * Set by show before the dialog is created. When it is null the action button is hidden, so
	 * its click handler never runs without a listener.
	 */
	View.OnClickListener onActionListener;
	private ScreenOrientationEventListener orientationEventListener;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.big_error_dialog);
		findViewById(R.id.action_button).setVisibility(
				onActionListener == null ? View.GONE : View.VISIBLE);

		findViewById(R.id.action_button).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						onActionListener.onClick(v);
						dismiss();
					}
				});

        orientationEventListener = new ScreenOrientationEventListener(getContext())
        {
            @Override
            public void onScreenOrientationChanged(final int to)    {
                BigErrorDialog.this.updateLayout(to);
            }
        };
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		orientationEventListener.enable();
		// Sizes the image for the orientation in effect now instead of waiting for a rotation
		// callback.
		updateLayout(getContext().getResources().getConfiguration().orientation);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		orientationEventListener.disable();
	}

	public BigErrorDialog(Context ctx)
	{
		super(ctx, Dialogs.FULL_SCREEN);
	}

	public void show(View.OnClickListener onActionListener, int stringResId, int stringResId2, int stringResId3,
					 int stringResId4)
	{
		this.onActionListener = onActionListener;
		// The first super.show() runs onCreate and inflates the layout, so the texts can only be
		// set after it.
		super.show();
        Dialogs.registerDialog(this);
		((TextView) findViewById(R.id.header_title)).setText(stringResId);
		((TextView) findViewById(R.id.summary)).setText(stringResId2);
		((TextView) findViewById(R.id.detail)).setText(stringResId3);
		((TextView) findViewById(R.id.action_button)).setText(stringResId4);
	}

	@Override
	@Deprecated
	public void show()
	{
		// Always throws, so every caller must use the overload that takes the listener and four
		// string ids.
		throw new IllegalStateException(
				"Call show(View.OnClickListener onActionListener, ...) instead");
	}

    void updateLayout(int orientation)   {
        // The image is 200 dp in portrait or any other orientation and 100 dp in landscape,
        // converted to pixels with the display density. At density 2.0 that gives a square of 400
        // or 200 px.
        int size = 200;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            size = 100;
        }
        ImageView imageView = (ImageView)findViewById(R.id.image);
        int sizeInPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getContext().getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(sizeInPixels, sizeInPixels);
        imageView.setLayoutParams(layoutParams);
    }
}

/*
 * Error dialog whose only supported entry point is showError, since plain show throws. showError
 * stores the action listener, shows the dialog and then fills four text views from resource ids.
 * While the dialog is started, an orientation listener resizes the image for landscape or
 * portrait.
 */
package com.belvelix.realtor.listingdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.R;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.ScreenOrientationEventListener;

public class BigErrorDialog extends Dialog
{
    View.OnClickListener actionListener;
    private ScreenOrientationEventListener orientationListener;

    public BigErrorDialog(Context context)
    {
        super(context, 2131361981);
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2130968645);

        // Runs the caller's action, then closes the dialog. showError hides this button when no
        // listener is given.
        findViewById(2131689828).setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                actionListener.onClick(v);
                dismiss();
            }
        });

        orientationListener  = new ScreenOrientationEventListener(getContext())
        {
            @Override
            public void onScreenOrientationChanged(int screenOrientation)
            {
               adjustLayoutForOrientation(screenOrientation);
            }
        };
    }

    @Override protected void onStart()
    {
        super.onStart();

        // The current orientation is applied at once, so the image is sized before any orientation
        // callback arrives.
        orientationListener.enable();
        adjustLayoutForOrientation(getContext().getResources().getConfiguration().orientation);
    }

    @Override protected void onStop()
    {
        super.onStop();
        orientationListener.disable();
    }

    public void showError(View.OnClickListener onActionListener, int Image, int mainText,
            int warningText, int actionText)
    {
        actionListener = onActionListener;
        // Showing comes before the lookups below because show creates the dialog on first use, and
        // onCreate sets the content view. Before that, findViewById would find nothing.
        super.show();
        Dialogs.onDialogShown(this);

        ((TextView) findViewById(2131689825)).setText(Image);
        ((TextView) findViewById(2131689826)).setText(mainText);
        ((TextView) findViewById(2131689827)).setText(warningText);
        ((TextView) findViewById(2131689828)).setText(actionText);
        findViewById(2131689828).setVisibility(actionListener == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Throws so callers cannot show the dialog without going through showError.
     */
    @Deprecated @Override public void show()
    {
        throw new IllegalStateException(
                "Call show(View.OnClickListener onActionListener, ...) instead");
    }

    void adjustLayoutForOrientation(final int screenOrientation)
    {
        // The values are in dp: 100 in landscape, otherwise 200. At a display density of 2.0 this
        // gives a square of 200 or 400 pixels. The new LayoutParams replace any the image had.
        final int sizeInPx = screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? 100 : 200;

        final ImageView image = (ImageView) findViewById(R.id.image);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                sizeInPx, getContext().getResources().getDisplayMetrics());
        image.setLayoutParams(
                new LinearLayout.LayoutParams(size, size));
    }
}

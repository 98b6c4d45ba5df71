/*
 * A toolbar with a white back arrow whose click hides the soft keyboard. When a linked dialog is
 * still running, the click also sends that dialog a back press. The dialog comes from a
 * DialogLifecycleHandler set after construction. When no handler is set or it reports stopped, the
 * click only hides the keyboard for an activity context, and for any other context it does
 * nothing.
 */
package com.belvelix.realtor.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.realtor.R;
import com.belvelix.realtor.util.DialogLifecycleHandler;

public class CustomToolbar extends Toolbar
{
    private Context mContext;
    private DialogLifecycleHandler mDialogLifecycleHandler;

    public CustomToolbar(Context context,
                         AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;

        setNavigationIcon(new IconDrawable(mContext,
                                           MaterialIcons.md_arrow_back).colorRes(R.color.white)
                                                                       .actionBarSize());
        setNavigationOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog takes precedence. The activity branch only hides the keyboard and
                // does not navigate or finish the activity.
                Dialog dialog = getDialog();
                if (dialog != null)
                {
                    // The keyboard is hidden before the back press, while the dialog's focused
                    // view is still available for its window token.
                    hideSoftKeyboard(getToolbarContext(CustomToolbar.this),
                                     dialog.getCurrentFocus());
                    dialog.onBackPressed();
                }
                else if (getToolbarContext(CustomToolbar.this) instanceof Activity)
                {
                    hideSoftKeyboard(getToolbarContext(CustomToolbar.this),
                                     ((Activity) getToolbarContext(CustomToolbar.this)).getCurrentFocus());
                }
            }
        });
    }

    /**
     * Static accessor for the context captured at construction, used by the anonymous click
     * listener.
     */
    static Context getToolbarContext(CustomToolbar customToolbar)
    {
        return customToolbar.mContext;
    }

    protected Dialog getDialog()
    {
        // A stopped handler counts as no dialog, so back presses are not sent to a dialog after
        // its stop.
        if (mDialogLifecycleHandler != null &&
            !mDialogLifecycleHandler.isStopped())
        {
            return mDialogLifecycleHandler.getDialog();
        }
        return null;
    }

    void hideSoftKeyboard(Context context,
                          View view)
    {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void inflateMenu(int menuRes)
    {
        super.inflateMenu(menuRes);
    }

    public void setDialogLifecycleHandler(DialogLifecycleHandler dialogLifecycleHandler)
    {
        mDialogLifecycleHandler = dialogLifecycleHandler;
    }

    @Override
    public void setNavigationIcon(int imageResourceId) {
        super.setNavigationIcon(imageResourceId);
    }
}

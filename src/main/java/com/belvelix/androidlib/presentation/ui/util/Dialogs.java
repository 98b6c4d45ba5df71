/*
 * Shows non-cancelable alert dialogs with one OK button and keeps a small registry of the last
 * two: the dialog registered most recently is tagged "current", the one before it "previous", and
 * each can carry a caller-supplied value. The registry lives in static WeakHashMaps keyed by
 * Dialog, so a dialog that is garbage collected drops out without explicit removal. Every show
 * path ends in showAlertDialogFromRef, which registers the dialog only once it is shown and logs
 * errors instead of throwing them.
 */
package com.belvelix.androidlib.presentation.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.belvelix.realtor.logger.RealtorLog;
import com.obdato.android.lib.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Static utility class for creating/showing dialog messages.
 */
public abstract class Dialogs
{
    public static final int dialogTheme = R.style.RealtorCustomThemeLight;
    public static final int FULL_SCREEN = R.style.RealtorCustomThemeLight_FullScreen;

    private static final String TAG = Dialogs.class.getSimpleName();

    /**
     * Maps each tracked Dialog to "current" or "previous"; setCurrentDialogWithValue keeps it at
     * two entries at most.
     */
    private static final WeakHashMap dialogTags = new WeakHashMap();
    /**
     * Holds only the latest current dialog; it is cleared and refilled together with dialogTags,
     * but a null dialog does not clear it.
     */
    private static final WeakHashMap currentDialogTags = new WeakHashMap();
    private static final WeakHashMap dialogValues = new WeakHashMap();
    /**
     * Sentinel stored in dialogValues in place of null; getCurrentDialogValue turns it back into
     * null.
     */
    private static final Object nullValueMarker = new Object();

    /**
     * Linear scan of the weak keys; returns null when nothing is tagged current or that dialog has
     * been collected.
     */
    public static Dialog getCurrentDialog()
    {
        for (Iterator i = dialogTags.keySet().iterator(); i.hasNext();)
        {
            Dialog dialog = (Dialog) i.next();
            if ("current".equals(dialogTags.get(dialog)))
            {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Returns null both when no dialog is current and when the current one was registered with a
     * null value.
     */
    public static Object getCurrentDialogValue()
    {
        Dialog dialog = getCurrentDialog();
        if (dialog == null)
        {
            return null;
        }
        else
        {
            Object value = dialogValues.get(dialog);
            if (value == Dialogs.nullValueMarker)
            {
                return null;
            }
            else
            {
                return value;
            }
        }
    }

    public static Dialog getPreviousDialog()
    {
        for (Iterator i = dialogTags.keySet().iterator(); i.hasNext();)
        {
            Dialog dialog = (Dialog) i.next();
            if ("previous".equals(dialogTags.get(dialog)))
            {
                return dialog;
            }
        }
        return null;
    }
    
    /**
     * True if either tracked dialog is on screen; e.g. after A then B are shown and B is
     * dismissed, A still counts.
     */
    public static boolean isDialogShowing()
    {
        Dialog currentDialog = getCurrentDialog();
        if (currentDialog != null && currentDialog.isShowing())
        {
            return true;
        }

        Dialog previousDialog = getPreviousDialog();
        return (previousDialog != null && previousDialog.isShowing());
    }

    private static void logError(Exception e)
    {
        RealtorLog.e(Dialogs.TAG, "failed to show alert dialog", e);
    }

    public static void setCurrentDialog(Dialog dialog)
    {
        Dialogs.setCurrentDialogWithValue(dialog, Dialogs.nullValueMarker);
    }

    /**
     * Passing null clears tags and values. Passing the dialog that is already current changes
     * nothing, not even its value. A new dialog demotes the current one to previous and drops any
     * older previous: with A current, showing B makes A previous and B current; showing C then
     * makes B previous and forgets A.
     */
    public static void setCurrentDialogWithValue(Dialog dialog, Object value)
    {
        if (dialog == null)
        {
            dialogTags.clear();
            dialogValues.clear();
        }
        else
        {
            Dialog currentDialog = getCurrentDialog();
            if (currentDialog != dialog)
            {
                // Read before the maps are cleared, since clearing would lose the outgoing
                // dialog's value.
                Object currentDialogValue = getCurrentDialogValue();

                currentDialogTags.clear();
                dialogTags.clear();
                dialogValues.clear();

                if (currentDialog != null)
                {
                    dialogTags.put(currentDialog, "previous");
                    dialogValues.put(currentDialog, currentDialogValue);
                }

                dialogTags.put(dialog, "current");
                dialogValues.put(dialog, value == null ? Dialogs.nullValueMarker : value);

                currentDialogTags.put(dialog, "current");
            }
        }
    }

    public static AlertDialog showAlertDialog(Context context, CharSequence title, CharSequence message, DialogInterface.OnClickListener positiveButtonOnClickListener)
    {
        return Dialogs.showAlertDialogFromRef(new WeakReference(context), title, message, positiveButtonOnClickListener, null);
    }

    /**
     * Returns null without showing anything when the weak reference has been cleared, and null
     * after logging when building or showing throws.
     */
    private static AlertDialog showAlertDialogFromRef(WeakReference contextRef, CharSequence title, CharSequence message, DialogInterface.OnClickListener positiveButtonOnClickListener, Object value)
    {
        AlertDialog dialog = null;
        try
        {
            Context context = (Context) contextRef.get();
            if (context == null)
            {
                return null;
            }

            Resources res = context.getResources();

            dialog = new AlertDialog.Builder(context, R.style.RealtorDialog)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(
                            res.getString(R.string.ok),
                            positiveButtonOnClickListener)
                    .setCancelable(false)
                    .show();

            // Registered only after show() returns, so a dialog that failed to show never becomes
            // current.
            Dialogs.setCurrentDialogWithValue(dialog, value);
            return dialog;
        }
        catch (Exception e)
        {
            Dialogs.logError(e);
        }

        return null;
    }

    /**
     * A bad resource id throws while the strings are resolved; it is caught and logged here, and
     * no dialog appears.
     */
    public static void showAlertDialogResId(Context context, int titleResId, int messageResId, DialogInterface.OnClickListener positiveButtonOnClickListener)
    {
        try
        {
            Resources res = context.getResources();

            Dialogs.showAlertDialogText(context, res.getString(titleResId), res.getString(messageResId), positiveButtonOnClickListener);
        }
        catch (Exception e)
        {
            Dialogs.logError(e);
        }
    }

    public static void showAlertDialogText(Context context, String title, String message, DialogInterface.OnClickListener positiveButtonOnClickListener)
    {
        Dialogs.showAlertDialogWithValue(context, title, message, positiveButtonOnClickListener, null);
    }

    /**
     * The value stays with the dialog and can be read through getCurrentDialogValue while it is
     * current; the dialog itself is not returned.
     */
    public static void showAlertDialogWithValue(Context context, String title, String message, DialogInterface.OnClickListener positiveButtonOnClickListener, Object value)
    {
        Dialogs.showAlertDialogFromRef(new WeakReference(context), title, message, positiveButtonOnClickListener, value);
    }
}

/*
 * Cancelable checkbox dialog, one row per property type, for picking a set of types.
 * setAllPropertyTypes must be called before the first show, since onCreate picks the layout from
 * the optional flag and show fills the rows from the list. show(Set) then checks the given types
 * and unchecks the rest. Cancelling converts the checked rows' string resource ids back to types
 * and hands them to the closed listener, which is the only path by which a selection leaves the
 * dialog.
 */
package com.belvelix.realtorlib.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.view.CheckboxButtonList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PropertyTypeDialog extends Dialog
{
    /**
     * Rows are keyed by each type's display string resource id, which is how checked rows map back
     * to types.
     */
    CheckboxButtonList mButtonList;
    List<PropertyType> mAllPropertyTypes;
    OnDialogClosedListener mOnDialogClosedListener;
    /**
     * Chooses between the optional and standard layouts in onCreate, so it must be set before the
     * first show.
     */
    private boolean mTypeOptional;

    public PropertyTypeDialog(final Context context)
    {
        super(context, android.R.style.Theme_Dialog);
        setCancelable(true);
    }

    public void setOnDialogClosedListener(OnDialogClosedListener onDialogClosedListener)
    {
        mOnDialogClosedListener = onDialogClosedListener;
    }

    public void setAllPropertyTypes(List<PropertyType> allPropertyTypes, boolean typeOptional)
    {
        mAllPropertyTypes = allPropertyTypes;
        mTypeOptional = typeOptional;
    }

    public void show(Set<PropertyType> selectedValue)
    {
        // super.show() runs first because it triggers onCreate, which assigns mButtonList; before
        // that the list is still null.
        super.show();
        Dialogs.registerDialog(this);
        // Rows are added only once, so a dialog shown again keeps its rows and only resets their
        // checks.
        if (mButtonList.getButtonCount() == 0)
        {
            for (PropertyType propertyType : mAllPropertyTypes)
            {
                mButtonList.addListRow(propertyType.getDisplayStringId());
            }
        }

        // Check states are set on every call, since a reused dialog keeps the previous checks.
        for (PropertyType propertyType :  selectedValue)
        {
            mButtonList.setCheckedChoice(propertyType.getDisplayStringId(), true);
        }

        // Types missing from the selection are unchecked explicitly; for example, selection {A}
        // over all types {A,B,C} leaves only A checked.
        for (PropertyType propertyType : mAllPropertyTypes)
        {
            if (!selectedValue.contains(propertyType))
            {
                mButtonList.setCheckedChoice(propertyType.getDisplayStringId(), false);
            }
        }
    }

    @Override
    @Deprecated
    public void show()
    {
        // Not supported; show(Set<PropertyType>) must be used instead.
        throw new UnsupportedOperationException("Please use PropertyTypeDialog.show(Set<PropertyType>)");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(mTypeOptional)
        {
            setContentView(R.layout.property_type_optional_dialog);
        }
        else
        {
            setContentView(R.layout.property_type_dialog);
        }

        String title = getContext().getString(R.string.property_type_dialog_title);
        StringBuilder buf = new StringBuilder();
        // Wraps the title in an HTML font tag so it renders white.
        buf.append("<font color='#ffffff'>").append(title).append("</font>");
        setTitle(Html.fromHtml(buf.toString()));
        mButtonList = (CheckboxButtonList) findViewById(R.id.property_type_button_list);

        setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                Set<Integer> selectedResIds = mButtonList.getSelectedButtonNameResourceIds();
                Set<PropertyType> propertyTypes = new HashSet<PropertyType>();
                for (final Integer resId : selectedResIds)
                {
                    // Uses the first type's fromResourceId as the lookup, so the type list must be
                    // non-empty whenever rows are checked.
                    propertyTypes.add(mAllPropertyTypes.get(0).fromResourceId(resId));
                }

                mOnDialogClosedListener.onDialogClosed(propertyTypes);
            }
        });
    }

    public interface OnDialogClosedListener
    {
        public void onDialogClosed(Set<PropertyType> selectedTypes);
    }
}

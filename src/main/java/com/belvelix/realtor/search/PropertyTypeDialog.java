/*
 * Dialog that lets the user pick property types, with one checkbox row for each type except
 * RENTAL, keyed by its display string resource id. The rows and the set of for-sale types are
 * built in onCreate, which runs on the first show. So show(Collection) calls super.show() before
 * checking the given types and unchecking the others. The choice is reported only on cancel: the
 * checked resource ids are mapped back to types and passed to the listener.
 */
package com.belvelix.realtor.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtor.util.Sets;
import com.belvelix.realtor.view.CheckboxSelectionRequiredButtonList;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

/**
 * Allow the user to specify which kind of properties are to be searched for. Call setOnDialogClosedListener()
 * to learn what the user chose when it's closed.
 */
public class PropertyTypeDialog extends Dialog {
    
    CheckboxSelectionRequiredButtonList buttonList;
    private OnDialogClosedListener onDialogClosedListener;
    /**
     * Every type except RENTAL, filled in onCreate alongside the rows; null before the first show.
     */
    private EnumSet<PropertyType> forSalePropertyTypes;

    public interface OnDialogClosedListener {
        void onDialogClosed(Set<PropertyType> propertyValues);
    }

    @Inject
    public PropertyTypeDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        setCancelable(true);
    }

    public void setOnDialogClosedListener(OnDialogClosedListener listener){
        onDialogClosedListener = listener;
    }

    /**
     * Dispense with the superclass API in order to force the user to pass us some initial
     * state information.
     *
     * @param selectedPropertyTypes the list of property types that should be displayed as checked
     */
    public void show(final Collection<PropertyType> selectedPropertyTypes) {
        // Must come first: it runs onCreate on the first show, which creates buttonList and
        // forSalePropertyTypes.
        super.show();
        for (PropertyType propertyType : selectedPropertyTypes) {
            buttonList.setCheckedChoice(propertyType.getDisplayStringId(), true);
        }
        // Rows keep their state between shows, so rows that weren't selected are cleared
        // explicitly. For example, the selection {CONDO, LAND} checks those two and unchecks
        // SINGLE_FAMILY, MOBILE_HOME, MULTI_FAMILY and FARM.
        for (PropertyType propertyType : forSalePropertyTypes) {
            if (!selectedPropertyTypes.contains(propertyType)) {
                buttonList.setCheckedChoice(propertyType.getDisplayStringId(), false);
            }
        }
    }

    /**
     * Call the other "show" method instead
     */
    @Override
    @Deprecated
    public void show() {
        throw new UnsupportedOperationException("Please use PropertyTypeDialog.show(Set<PropertyType>)");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.property_type_dialog);
        setTitle(R.string.property_type_dialog_title);
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.drawable.ic_dialog_menu_generic);

        buttonList = (CheckboxSelectionRequiredButtonList)findViewById(R.id.property_type_button_list);
        buttonList.setAddFirstAndLastSeparators(false);
        forSalePropertyTypes = Sets.newEnumSet(PropertyType.class);
        for (PropertyType propertyType : PropertyType.values()) {
            if (propertyType != PropertyType.RENTAL) {
                buttonList.addListRow(propertyType.getDisplayStringId());
                forSalePropertyTypes.add(propertyType);
            }
        }

        // The listener is called without a null check, so setOnDialogClosedListener must be called
        // before the dialog can be cancelled.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Set<Integer> selectedResIds = buttonList.getSelectedButtonNameResourceIds();
                Set<PropertyType> propertyTypes = Sets.<PropertyType>newEnumSet(PropertyType.class);
                for (Integer resId : selectedResIds) {
                    // Each selected id comes from a row added above from a PropertyType, so the
                    // lookup finds the type that row was built from.
                    propertyTypes.add(PropertyType.forStringResourceId(resId));
                }
                onDialogClosedListener.onDialogClosed(propertyTypes);
            }
        });
    }

}

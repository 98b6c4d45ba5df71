/*
 * Full-screen dialog with two checkable rows, off-market and recently sold, each backed by a
 * Toggle that reads and writes one display setting. initToggles takes the activity's resources and
 * icon factory, then calls addToggle for each row. addToggle loads the setting, puts the status
 * pin icon beside the row, checks the row to match and records clicks as the new value. On
 * dismiss, applyIfChanged is called on each toggle, and changeManager listeners are notified once
 * if any call returned true.
 */
package com.belvelix.realtor.search.results.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor.map.pin.Icon;
import com.belvelix.realtor.map.pin.IconFactory;
import com.belvelix.realtor.search.results.Toggle;
import com.belvelix.realtor.util.DialogLifecycleHandler;
import com.belvelix.realtor.util.OnChangeManager;
import com.belvelix.realtor.view.CustomToolbar;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdditionalPropertiesDialog extends Dialog {

    Resources resources;

    IconFactory iconFactory;

    List<Toggle> toggles = new ArrayList<Toggle>();

    DialogLifecycleHandler lifecycleHandler =
            new DialogLifecycleHandler(this);

    OnChangeManager<SearchResultsAdditionalPropertiesDialog> changeManager = new
            OnChangeManager<SearchResultsAdditionalPropertiesDialog>();

    public SearchResultsAdditionalPropertiesDialog(Context context) {
        super(context, R.style.FullScreenDialogStyle);
        setContentView(R.layout.dialog_search_results_additional_properties);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHandler.onCreate();

        CustomToolbar toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.listing_info_additional);
        // The toolbar gets the same lifecycle handler that onCreate and onStop are forwarded to.
        toolbar.setDialogLifecycleHandler(lifecycleHandler);
    }

    @Override
    protected void onStop() {
        super.onStop();

        lifecycleHandler.onStop();
    }

    /**
     * This is where we run through the process of setting up
     * toggles.
     */
    void initToggles(SearchResultsActivity activity) {
        resources = activity.getResources();

        // A factory that is already assigned is kept, so a repeated call reuses it.
        if (iconFactory == null) {
            iconFactory = activity.getIconFactory();
        }

        addToggle(
                new OffMarketSearchToggle(),
                R.id.toggleFilterOffMarket,
                IconType.OFFMARKET);

        addToggle(
                new SoldSearchToggle(),
                R.id.toggleFilterRecentlySold,
                IconType.RECENTLY_SOLD);
    }

    @Override
    public void dismiss() {
        // Listeners are notified before the dialog actually closes.
        notifyIfChanged();
        super.dismiss();
    }

    public void notifyDialogChanged(
            SearchResultsAdditionalPropertiesDialog item) {
        changeManager.notifyChanged(item);
    }

    void notifyIfChanged() {
        boolean dirty = false;

        for (Toggle filterToggle : toggles) {
            // Every toggle is visited even after one reports a change, so each one still gets its
            // applyIfChanged call.
            dirty = filterToggle.applyIfChanged() ? true : dirty;
        }

        if (dirty) {
            notifyDialogChanged(this);
        }
    }

    private void setIconDrawable(Icon icon, CheckedTextView text) {
        text.setCompoundDrawablesWithIntrinsicBounds(icon.drawable, null, null, null);
    }

    void addToggle(final Toggle toggle, int id, IconType iconType) {
        toggles.add(toggle);

        toggle.load();

        final CheckedTextView checkbox = (CheckedTextView) findViewById(id);

        // Both icon types use the status pin's getIcon(true) drawable, placed at the left of the
        // row.
        switch (iconType) {
            case OFFMARKET:
                Icon offMarketIcon =
                        iconFactory.forStatus(PropertyStatus.not_for_sale).getIcon(true);
                setIconDrawable(offMarketIcon, checkbox);
                break;
            case RECENTLY_SOLD:
                Icon recentlySold =
                        iconFactory.forStatus(PropertyStatus.recently_sold).getIcon(true);
                setIconDrawable(recentlySold, checkbox);
                break;
        }

        checkbox.setChecked(toggle.originalValue);
        // newValue starts equal to the loaded value, so a row the user never touches reports no
        // change.
        toggle.newValue = toggle.originalValue;

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckedTextView does not flip itself on click, so the listener toggles it first
                // and then reads the resulting state.
                checkbox.toggle();
                toggle.newValue = ((CheckedTextView) v).isChecked();
            }
        });
    }

    class SoldSearchToggle extends Toggle {
        @Override
        public void load() {
            // Reads and writes the recently sold setting through the settings object inherited
            // from Toggle.
            originalValue = settings.isRecentlySoldShown();
        }

        @Override
        public void save() {
            settings.setRecentlySoldShown(newValue);
        }
    }

    class OffMarketSearchToggle extends Toggle {
        @Override
        public void load() {
            // Same load and save pair for the off-market setting.
            originalValue = settings.isOffMarketShown();
        }

        @Override
        public void save() {
            settings.setOffMarketShown(newValue);
        }
    }

    enum IconType {
        OFFMARKET,
        RECENTLY_SOLD
    }
}

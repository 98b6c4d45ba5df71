/*
 * Full-screen dialog with four school-type rows and a school-district row, each tied to a Toggle
 * over one display setting. initToggles takes the activity's resources and icon factory and adds
 * each row through addToggle. addToggle loads the current setting, sets the row icon, checks the
 * row to match and records clicks as the new value. On dismiss, applyIfChanged is called on every
 * toggle, and changeManager listeners are notified once if any call returned true or forceNotify
 * is set.
 */
package com.belvelix.realtor.search.results.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import com.belvelix.realtor.map.pin.Icon;
import com.belvelix.realtor.map.pin.IconFactory;
import com.belvelix.realtor.search.results.Toggle;
import com.belvelix.realtor.util.DialogLifecycleHandler;
import com.belvelix.realtor.util.OnChangeManager;
import com.belvelix.realtor.view.CustomToolbar;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsSchoolsDialog extends Dialog {

    Resources resources;

    IconFactory iconFactory;

    List<Toggle> toggles = new ArrayList<Toggle>();

    DialogLifecycleHandler lifecycleHandler =
            new DialogLifecycleHandler(this);

    OnChangeManager<SearchResultsSchoolsDialog> changeManager = new
            OnChangeManager<SearchResultsSchoolsDialog>();

    // when set, dismissing notifies listeners even without toggle changes
    boolean forceNotify;

    public SearchResultsSchoolsDialog(Context context) {
        super(context, R.style.FullScreenDialogStyle);
        setContentView(R.layout.dialog_search_results_schools);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHandler.onCreate();

        CustomToolbar toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.schools);
        // The toolbar shares the lifecycle handler that this dialog's onCreate and onStop forward
        // to.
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

        if (iconFactory == null) {
            // An existing factory is kept, so only the first call takes the activity's.
            iconFactory = activity.getIconFactory();
        }

        // Each toggle is built with null, so its constructor writes nothing and load reads the
        // stored setting as it is.
        addToggle(
                new PublicElementarySchoolToggle(null),
                R.id.toggleFilterPublicElementarySchool,
                IconType.SCHOOL);

        addToggle(
                new PublicMiddleSchoolToggle(null),
                R.id.toggleFilterPublicMiddleSchool,
                IconType.SCHOOL);

        addToggle(
                new PublicHighSchoolToggle(null),
                R.id.toggleFilterPublicHighSchool,
                IconType.SCHOOL);

        addToggle(
                new PrivateSchoolToggle(null),
                R.id.toggleFilterPrivateSchool,
                IconType.SCHOOL);

        addToggle(
                new SchoolDistrictToggle(null),
                R.id.toggleFilterSchoolDistrict,
                IconType.DISTRICT);
    }

    @Override
    public void dismiss() {
        notifyIfChanged();
        super.dismiss();
    }

    public void notifyDialogChanged(
            SearchResultsSchoolsDialog item) {
        changeManager.notifyChanged(item);
    }

    void notifyIfChanged() {
        boolean dirty = false;

        for (Toggle filterToggle : toggles) {
            // The loop never stops early, so every toggle gets its applyIfChanged call even after
            // one has changed.
            dirty = filterToggle.applyIfChanged() ? true : dirty;
        }

        if (forceNotify || dirty) {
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

        switch (iconType) {
            // All four school rows share a white-tinted school pin; the district row uses the
            // untinted district icon.
            case SCHOOL:
                setIconDrawable(
                        iconFactory.forSchool().getTintedIcon(true, Integer.valueOf(Color.WHITE)),
                        checkbox);
                break;
            case DISTRICT:
                setIconDrawable(
                        iconFactory.forSchoolDistrict().getIcon(true), checkbox);
                break;
        }

        checkbox.setChecked(toggle.originalValue);
        // newValue starts at the loaded value, so an untouched row reports no change on dismiss.
        toggle.newValue = toggle.originalValue;

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips the checkbox by hand and then copies its new checked state into
                // the toggle.
                checkbox.toggle();
                toggle.newValue = ((CheckedTextView) v).isChecked();
            }
        });
    }

    class PrivateSchoolToggle extends Toggle {

        /**
         * A non-null value is written to the setting at construction, before addToggle calls load.
         * Load then reads that value back as the original, so an untouched row reports no change.
         */
        PrivateSchoolToggle(Boolean value) {
            if (value != null) {
                settings.setPrivateSchoolsShown(value);
            }
        }

        @Override
        public void load() {
            // The private-school setting supplies the row's starting state, and save writes the
            // user's final choice back to it.
            originalValue = settings.isPrivateSchoolsShown();
        }

        @Override
        public void save() {
            settings.setPrivateSchoolsShown(newValue);
        }
    }

    class SchoolDistrictToggle extends Toggle {

        /**
         * Same constructor, load and save pattern as the private-school toggle, applied to the
         * school-district setting.
         */
        SchoolDistrictToggle(Boolean value) {
            if (value != null) {
                settings.setSchoolDistrictsShown(value);
            }
        }

        @Override
        public void load() {
            originalValue = settings.isSchoolDistrictsShown();
        }

        @Override
        public void save() {
            settings.setSchoolDistrictsShown(newValue);
        }
    }

    class PublicHighSchoolToggle extends Toggle {

        /**
         * Same pattern for the high-school setting.
         */
        PublicHighSchoolToggle(Boolean value) {
            if (value != null) {
                settings.setHighSchoolsShown(value);
            }
        }

        @Override
        public void load() {
            originalValue = settings.isHighSchoolsShown();
        }

        @Override
        public void save() {
            settings.setHighSchoolsShown(newValue);
        }
    }

    class PublicMiddleSchoolToggle extends Toggle {

        /**
         * Same pattern for the middle-school setting.
         */
        PublicMiddleSchoolToggle(Boolean value) {
            if (value != null) {
                settings.setMiddleSchoolsShown(value);
            }
        }

        @Override
        public void load() {
            originalValue = settings.isMiddleSchoolsShown();
        }

        @Override
        public void save() {
            settings.setMiddleSchoolsShown(newValue);
        }
    }

    class PublicElementarySchoolToggle extends Toggle {

        /**
         * Same pattern for the elementary-school setting.
         */
        PublicElementarySchoolToggle(Boolean value) {
            if (value != null) {
                settings.setElementarySchoolsShown(value);
            }
        }

        @Override
        public void load() {
            originalValue = settings.isElementarySchoolsShown();
        }

        @Override
        public void save() {
            settings.setElementarySchoolsShown(newValue);
        }
    }

    enum IconType {
        SCHOOL,
        DISTRICT
    }
}

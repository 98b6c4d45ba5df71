package com.belvelix.realtor.search.results.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.pinrenderer.Icon;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor.R;
import com.belvelix.realtor.search.results.Toggle;
import com.belvelix.realtor.util.DialogLifecycleHandler;
import com.belvelix.realtor.view.CustomToolbar;
import com.belvelix.realtor_core.settings.ISettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog of school map-layer toggles. Taps are held in each toggle's newEnabled, and
 * settings are written only when the dialog is dismissed.
 */
@Deprecated
public class SchoolMenuDialog extends Dialog {

    SchoolMenuDialog.ISearchResultsSchoolsDialogCallback mCallback;
    ISettings mSettings;
    List<Toggle> toggleList = new ArrayList<Toggle>();
    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    enum IconType { SCHOOL, DISTRICT }

    IconFactory mIconFactory;

    public SchoolMenuDialog(Context context, IconFactory iconFactory, ISearchResultsSchoolsDialogCallback callback, ISettings settings) {
        super(context, Dialogs.FULL_SCREEN);
        setContentView(R.layout.schools_dialog);
        mIconFactory = iconFactory;
        mCallback = callback;
        mSettings = settings;
    }

    /**
     * Draws and formats the icon that appears next to each toggle switch in the list.
     *
     * @param icon The icon to render
     * @param view The view to render the icon onto.
     */
    private void drawIcon(final Icon icon, CheckedTextView view) {
        // The icon may carry either a drawable or only a pooled bitmap.
        BitmapDrawable drawable = icon.bitmapDrawable;
        // A ready bitmapDrawable wins. Otherwise the pooled bitmap is wrapped. If both are null
        // the drawable stays null and the row shows no icon.
        if (drawable == null) {
            if (icon.pooledBitmap != null) {
                drawable = new BitmapDrawable(getContext().getResources(), icon.pooledBitmap);
            }
        }
        // The icon goes on the left side, sized to its intrinsic bounds.
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Adds a new Toggle underneath a particular CheckedTextView, using a resource and IconType
     * to pick and render the map pin appropriate for this Toggle.
     *
     * @param toggle       The Toggle to bind to a checkbox view.
     * @param resource     The ID of the View this toggle should use.
     * @param iconType     The type of icon should be rendered for this Toggle.
     */
    void addToggle(final Toggle toggle, int resource, IconType iconType) {
        // The toggle is registered first so that dismiss() both recycles its icon and commits its
        // state.
        toggleList.add(toggle);
        // This must run before setChecked and the newEnabled copy below, because both read
        // enabled.
        toggle.initEnabled();

        final CheckedTextView toggleSwitch = (CheckedTextView) findViewById(resource);

        switch (iconType) {
            case SCHOOL:
                toggle.mIcon =
                    mIconFactory.getSchoolPinTemplate().createSimpleIcon(true);
                drawIcon(toggle.mIcon, toggleSwitch);
                break;
            case DISTRICT:
                toggle.mIcon =
                    mIconFactory.getSchoolDistrictPinTemplate().createSimpleIcon(true);
                drawIcon(toggle.mIcon, toggleSwitch);
                break;
            default:
                break;
        }

        toggleSwitch.setChecked(toggle.enabled);
        // newEnabled starts equal to the stored value, so a toggle the user never taps keeps that
        // value.
        toggle.newEnabled = toggle.enabled;

        toggleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check mark is flipped here first. newEnabled is then read from the view
                // after the flip, so it always matches what is shown.
                toggleSwitch.toggle();
                toggle.newEnabled = ((CheckedTextView) v).isChecked();
            }
        });

    }

    /**
     * Handles cleanup of the SchoolMenuDialog. This will recycle any bitmaps
     * that were previously rendered with this dialog.
     */
    @Override
    public void dismiss() {
        // Pooled bitmaps are handed back to the icon factory on every dismiss, once per toggle
        // that holds one.
        for (Toggle t : toggleList) {
            if (t.mIcon != null) {
                Bitmap bitmap = t.mIcon.pooledBitmap;
                if (bitmap != null) {
                    mIconFactory.recycleBitmap(bitmap);
                }
            }
        }
        // Staged states are committed in dismiss(), so every way of closing the dialog applies
        // them, before the window goes away.
        informChangeIfSettingChanged();

        super.dismiss();
    }

    /**
     * If any one of the Toggle's checked states changed, this method
     * triggers updates on the activity.
     */
    void informChangeIfSettingChanged() {
        boolean changed = false;

        // The loop never stops early, so apply() runs on every toggle. The callback then fires at
        // most once, however many toggles changed.
        for (Toggle toggle : toggleList) {
            boolean didToggleChange = toggle.apply();
            if (didToggleChange) {
                changed = true;
            }
        }

        if (changed) {
            mCallback.updateSchoolsOnMap();
        }
    }

    /**
     * Lifecycle hook to initialize the Dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize lifecycle handler
        lifecycleHandler.onCreate();

        // findViewById works here because the constructor already set the content view.
        CustomToolbar toolbar = (CustomToolbar) findViewById(R.id.top_toolbar);
        toolbar.setTitle(R.string.schools);
        // The toolbar receives the same lifecycle handler that onCreate and onStop drive.
        toolbar.setDialogLifecycleHandler(lifecycleHandler);

        // Add each element
        addToggle(new PublicElementarySchoolToggle(),
            R.id.map_layers_public_elementary_toggle, IconType.SCHOOL);
        // Each toggle is bound to its own view ID. School rows use the school pin and the district
        // row uses the district pin.
        addToggle(new PublicMiddleSchoolToggle(),
            R.id.map_layers_public_middle_toggle, IconType.SCHOOL);
        addToggle(new PublicHighSchoolToggle(),
            R.id.map_layers_public_high_toggle, IconType.SCHOOL);
        addToggle(new PrivateSchoolToggle(),
            R.id.map_layers_private_toggle, IconType.SCHOOL);
        addToggle(new SchoolDistrictToggle(),
            R.id.map_layers_district_toggle, IconType.DISTRICT);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
    }

    /**
     * Interface used for communicating events up to the parent activity.
     */
    public interface ISearchResultsSchoolsDialogCallback {
        public void updateSchoolsOnMap();
    }

    // Toggle switch implementers

    class PublicElementarySchoolToggle extends Toggle {
        @Override
        public void applyNewEnabled() {
            mSettings.setMapPublicElementarySchoolEnabled(newEnabled);
        }

        @Override
        public void initEnabled() {
            enabled = mSettings.isMapPublicElementarySchoolEnabled();
        }
    }

    class PublicMiddleSchoolToggle extends Toggle {
        @Override
        public void applyNewEnabled() {
            mSettings.setMapPublicMiddleSchoolEnabled(newEnabled);
        }

        @Override
        public void initEnabled() {
            enabled = mSettings.isMapPublicMiddleSchoolEnabled();
        }
    }

    class PublicHighSchoolToggle extends Toggle {
        @Override
        public void applyNewEnabled() {
            mSettings.setMapPublicHighSchoolEnabled(newEnabled);
        }

        @Override
        public void initEnabled() {
            enabled = mSettings.isMapPublicHighSchoolEnabled();
        }
    }

    class PrivateSchoolToggle extends Toggle {
        @Override
        public void applyNewEnabled() {
            mSettings.setMapPrivateSchoolEnabled(newEnabled);
        }

        @Override
        public void initEnabled() {
            enabled = mSettings.isMapPrivateSchoolEnabled();
        }
    }

    class SchoolDistrictToggle extends Toggle {
        @Override
        public void applyNewEnabled() {
            mSettings.setMapSchoolDistrictEnabled(newEnabled);
        }

        @Override
        public void initEnabled() {
            enabled = mSettings.isMapSchoolDistrictEnabled();
        }
    }
}

/*
 * Full-screen dialog of checkboxes that edits map layer settings kept in SettingStore. init builds
 * one Toggle per checkbox: each toggle reads its stored value into enabled, shows it on the
 * checkbox, and then only records later checkbox changes in newEnabled. Nothing is written back
 * until dismiss, where each toggle whose newEnabled differs from enabled writes its new value.
 * Listeners are told once if any toggle wrote a value or if the school defaults were forced on.
 * init must run after construction and before dismiss, because dismiss walks the toggle list that
 * init fills.
 */
package com.belvelix.realtorlib.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.OnChangeManager;
import com.belvelix.realtorlib.view.BasicActionBar;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsMapLayersDialog extends Dialog implements OnChange.Manager<SearchResultsMapLayersDialog>{

	List<Toggle> toggleList = new ArrayList<Toggle>();

	/**
	 * Set by init when every school toggle is off and the search result is hidden; it forces the
	 * public school and district settings to true and makes dismiss notify listeners even when no
	 * checkbox changed.
	 */
	boolean schoolDefaultOverrode;

	DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

	Button btnClearAllBoundary;

	public SearchResultsMapLayersDialog(Context sra) {
		super(sra, Dialogs.FULL_SCREEN);
		// Setting the layout in the constructor lets init find the checkboxes and button without
		// waiting for onCreate.
		setContentView(R.layout.map_layers_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lifecycleHandler.onCreate();

		BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
		actionBar.setTitle(R.string.action_bar_schools);
		actionBar.setDialogLifecycleHandler(lifecycleHandler);
	}

	@Override
	protected void onStop() {
		super.onStop();
		lifecycleHandler.onStop();
	}

	void init(final SearchResultsActivity sra) {
		if(sra.schoolController.areAllTogglesDisabled()
				&& sra.mSearch.isResultHidden()){
			schoolDefaultOverrode = true;
		}
		// Null leaves a stored setting as it is; TRUE makes the four school and district toggle
		// constructors store true before initEnabled reads it, so those checkboxes open checked.
		Boolean schoolDefaultOverride = null;
		if(schoolDefaultOverrode){
			schoolDefaultOverride = Boolean.TRUE;
		}
		addToggle(new SoldSearchToggle(null), R.id.map_options_sold_toggle);
		addToggle(new JtomSearchToggle(null), R.id.map_options_jtom_toggle);
		addToggle(new PublicElementarySchoolToggle(schoolDefaultOverride),
				R.id.map_layers_public_elementary_toggle);
		addToggle(new PublicMiddleSchoolToggle(schoolDefaultOverride),
				R.id.map_layers_public_middle_toggle);
		addToggle(new PublicHighSchoolToggle(schoolDefaultOverride),
				R.id.map_layers_public_high_toggle);
		addToggle(new SchoolDistrictToggle(schoolDefaultOverride),
				R.id.map_layers_district_toggle);
		// The private school toggle always gets null, so it is never forced.
		addToggle(new PrivateSchoolToggle(null), R.id.map_layers_private_toggle);
		btnClearAllBoundary = (Button) findViewById(R.id.map_layers_button_remove_all_boundaries);
		// The button is enabled only while at least one boundary polygon exists; a click clears
		// them all and disables the button again.
		btnClearAllBoundary.setEnabled(sra.mSchoolMarkerCollection.getPolygonListSize()>0);
		btnClearAllBoundary.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sra.mSchoolMarkerCollection.clearAllPolygons();
				btnClearAllBoundary.setEnabled(false);
			}
		});
	}

	@Override
	public void dismiss() {
		// Settings are committed before the dialog closes, so each close that goes through dismiss
		// saves pending checkbox changes.
		informChangeIfSettingChanged();
		super.dismiss();
	}


	OnChangeManager<SearchResultsMapLayersDialog> changeManager = new OnChangeManager<>();

	@Override
	public void addListener(OnChange.Listener<SearchResultsMapLayersDialog> listener) {
		changeManager.addListener(listener);
	}

	@Override
	public void removeListener(OnChange.Listener<SearchResultsMapLayersDialog> listener) {
		changeManager.removeListener(listener);

	}

	@Override
	public void informChange(SearchResultsMapLayersDialog obj) {
		changeManager.informChange(obj);
	}

	void informChangeIfSettingChanged() {
		boolean changed = false;
		// The loop never stops early, so every changed toggle is written even after the first
		// change is found; for example, an unchanged sold toggle and a changed jtom toggle still
		// give one notification.
		for (Toggle toggle : toggleList) {
			if (toggle.apply()) {
				changed = true;
			}
		}
		if (schoolDefaultOverrode || changed) {
			informChange(SearchResultsMapLayersDialog.this);
		}
	}

	/**
	 * enabled is the stored value read when the checkbox was set up; newEnabled is the checkbox's
	 * current state. apply compares the two.
	 */
	abstract class Toggle {

		SettingStore store = SettingStore.getInstance();

		boolean enabled;
		boolean newEnabled;

		abstract void initEnabled();

		abstract void applyNewEnabled();

		/**
		 * The base constructor ignores forceToValue; only subclasses that need a forced value
		 * write it.
		 */
		Toggle(Boolean forceToValue){

		}

		/**
		 * Apply change if newEnabled not equal enabled
		 * @return true if the change was applied
		 */
		boolean apply() {
			if (newEnabled != enabled) {
				applyNewEnabled();
				return true;
			}
			return false;
		}
	}

	void addToggle(final Toggle toggle, final int toggleResId) {
		toggleList.add(toggle);
		// initEnabled must run before setChecked so the checkbox shows the stored value.
		toggle.initEnabled();
		CheckBox toggleSwitch = (CheckBox) findViewById(toggleResId);
		toggleSwitch.setChecked(toggle.enabled);
		// Starting newEnabled equal to enabled makes apply return false for an untouched checkbox.
		toggle.newEnabled = toggle.enabled;
		// The listener is attached after setChecked, so the initial setChecked does not count as a
		// user change.
		toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				toggle.newEnabled = isChecked;
			}
		});
	}

	/**
	 * The sold and jtom toggles take no forced value; they only read and write their own store
	 * entries.
	 */
	class SoldSearchToggle extends Toggle {

		SoldSearchToggle(Boolean forceToValue) {
			super(forceToValue);
			
		}

		@Override
		void initEnabled() {
			enabled = store.isMapSoldSearchEnabled();
		}

		@Override
		void applyNewEnabled() {
			store.setMapSoldSearchEnabled(newEnabled);
		}
	}

	class JtomSearchToggle extends Toggle {

		JtomSearchToggle(Boolean forceToValue) {
			super(forceToValue);

		}

		@Override
		void initEnabled() {
			enabled = store.isMapJtomSearchEnabled();
		}

		@Override
		void applyNewEnabled() {
			store.setMapJtomSearchEnabled(newEnabled);
		}
	}

	class PublicElementarySchoolToggle extends Toggle {

		PublicElementarySchoolToggle(Boolean forceToValue) {
			super(forceToValue);
			// The forced value is written to the store at once, before initEnabled, so it stays
			// stored even if the dialog is never dismissed.
			if(forceToValue!=null){
				store.setMapPublicElementarySchoolEnabled(forceToValue);
			}
		}

		@Override
		void initEnabled() {
			enabled = store.isMapPublicElementarySchoolEnabled();
		}

		@Override
		void applyNewEnabled() {
			store.setMapPublicElementarySchoolEnabled(newEnabled);
		}
	}

	class PublicMiddleSchoolToggle extends Toggle {

		PublicMiddleSchoolToggle(Boolean forceToValue) {
			super(forceToValue);
			if(forceToValue!=null){
				store.setMapPublicMiddleSchoolEnabled(forceToValue);
			}
		}

		@Override
		void initEnabled() {
			enabled = store.isMapPublicMiddleSchoolEnabled();
		}

		@Override
		void applyNewEnabled() {
			store.setMapPublicMiddleSchoolEnabled(newEnabled);
		}
	}

	class PublicHighSchoolToggle extends Toggle {

		PublicHighSchoolToggle(Boolean forceToValue) {
			super(forceToValue);
			if(forceToValue!=null){
				store.setMapPublicHighSchoolEnabled(forceToValue);
			}
		}

		@Override
		void initEnabled() {
			enabled = store.isMapPublicHighSchoolEnabled();
		}

		@Override
		void applyNewEnabled() {
			store.setMapPublicHighSchoolEnabled(newEnabled);
		}
	}

	class SchoolDistrictToggle extends Toggle {

		SchoolDistrictToggle(Boolean forceToValue) {
			super(forceToValue);
			if(forceToValue!=null){
				// As with the other school toggles, a forced value is stored right away and
				// becomes the checkbox's starting state.
				store.setMapSchoolDistrictEnabled(forceToValue);
			}
		}

		@Override
		void initEnabled() {
			enabled = store.isMapSchoolDistrictEnabled();
		}

		@Override
		void applyNewEnabled() {
			store.setMapSchoolDistrictEnabled(newEnabled);
		}
	}

	class PrivateSchoolToggle extends Toggle {

		PrivateSchoolToggle(Boolean forceToValue) {
			super(forceToValue);
			if(forceToValue!=null){
				store.setMapPrivateSchoolEnabled(forceToValue);
			}
		}

		@Override
		void initEnabled() {
			enabled = store.isMapPrivateSchoolEnabled();
		}

		@Override
		void applyNewEnabled() {
			store.setMapPrivateSchoolEnabled(newEnabled);
		}
	}

}

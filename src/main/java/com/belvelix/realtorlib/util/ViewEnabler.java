/*
 * Enables one or more views only while every watched EditText holds non-blank text.
 * enableWhenAllHaveText attaches a single EnableWhenAllHaveTextWatcher to each field, applies the
 * current state at once, and returns a Watcher handle for forcing a recheck. Each text change
 * reruns updateEnabled, which sets every target view and the enabled flag together.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtor.account.StubTextWatcher;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public class ViewEnabler extends StubTextWatcher {
	public static class EnableWhenAllHaveTextWatcher extends StubTextWatcher {
		private final EditText[] editTexts;
		private final List<View> toEnables;
		
		/**
		 * Mirrors the last state applied to the views; it stays false until updateEnabled first
		 * runs.
		 */
		private boolean enabled;

		public EnableWhenAllHaveTextWatcher(List<View> toEnables, EditText... editTexts) {
			this.editTexts = editTexts;
			this.toEnables = toEnables;
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			updateEnabled();
		}

		public boolean isEnabled() {
			return enabled;
		}
		
		/**
		 * @return returns the first EditText that is empty.  If there are none that are, returns null.
		 */
		public EditText getFirstEmptyEditTextView() {
			for (EditText editText : editTexts) {
				if (Strings.isEmptyOrWhiteSpace(editText.getText().toString())) {
					return editText;
				}
			}
			return null;
		}

		/**
		 * Stops at the first blank field and disables everything; the views are enabled only when
		 * all fields have text. With no fields at all, the views are enabled.
		 */
		void updateEnabled() {
			for (EditText editText : editTexts) {
				if (Strings.isEmptyOrWhiteSpace(editText.getText().toString())) {
					enableAll(false);
					return;
				}
			}
			enableAll(true);
		}

		private void enableAll(boolean toEnabled) {
			this.enabled = toEnabled;
			for (View view : toEnables) {
				view.setEnabled(toEnabled);
			}
		}
	}
	
	public static class Watcher {
		EnableWhenAllHaveTextWatcher watcher;
		Watcher(EnableWhenAllHaveTextWatcher watcher) {
			this.watcher = watcher;
		}
		public void update() {
			watcher.updateEnabled();
		}
		public EnableWhenAllHaveTextWatcher getEnableWhenAllHaveTextWatcher() {
			return watcher;
		}
	}
	
	public static Watcher enableWhenAllHaveText(View toEnable, EditText... toWatch) {
		return enableWhenAllHaveText(CollectionUtil.newArrayList(toEnable), toWatch);
	}
	
	public static Watcher enableWhenAllHaveText(List<View> toEnable, EditText... toWatch) {
		EnableWhenAllHaveTextWatcher watcher = new EnableWhenAllHaveTextWatcher(toEnable, toWatch);
		
		for (EditText editText : toWatch) {
			editText.addTextChangedListener(watcher);			
		}
		
		// Without this call the views would keep whatever state they already had until the user
		// first edits a field.
		watcher.updateEnabled();

		return new Watcher(watcher);
	}
}

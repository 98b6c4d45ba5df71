/*
 * Enables a set of views only while every watched text field holds non-blank text. One watcher is
 * registered on all fields and checks them again after each edit. It is also run once at setup, so
 * the views start in the right state.
 */
package com.belvelix.realtor.util;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public class ViewEnabler extends StubTextWatcher {
    /** Enables toEnable only while every field in toWatch has non-blank text */
    public static void enableWhenAllHaveText(View toEnable, EditText... toWatch) {
        // Wraps the single view in a list and calls the list overload.
        enableWhenAllHaveText(Lists.newArrayList(new View[]{toEnable}), toWatch);
    }

    /** Enables all views in toEnable only while every field in toWatch has non-blank text */
    public static void enableWhenAllHaveText(List<View> toEnable, EditText... toWatch) {
        EnableWhenAllHaveTextWatcher watcher = new EnableWhenAllHaveTextWatcher(toEnable, toWatch);
        for (EditText editText : toWatch) {
            editText.addTextChangedListener(watcher);
        }
        watcher.updateEnabled();
    }

    private static class EnableWhenAllHaveTextWatcher extends StubTextWatcher {
        private final EditText[] editTexts;
        private final List<View> toEnables;

        public EnableWhenAllHaveTextWatcher(List<View> toEnables, EditText... editTexts) {
            this.editTexts = editTexts;
            this.toEnables = toEnables;
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateEnabled();
        }

        private void updateEnabled() {
            for (EditText editText : editTexts) {
                // Any blank field disables every view and stops the scan. With no fields to watch,
                // the loop is skipped and the views are enabled.
                if (Strings.isEmptyOrWhiteSpace(editText.getText().toString())) {
                    enableAll(false);
                    return;
                }
            }
            enableAll(true);
        }

        private void enableAll(boolean enabled) {
            for (View view : toEnables) {
                view.setEnabled(enabled);
            }
        }
    }
}

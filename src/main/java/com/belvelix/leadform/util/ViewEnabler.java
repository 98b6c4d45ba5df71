/*
 * Keeps one or more views enabled only while every given EditText has text. enableWhenAllHaveText
 * attaches one shared watcher to each EditText and runs an initial check so the views start in the
 * right state. It then returns a Watcher wrapper whose update() runs the check again on demand.
 * Each text change calls updateEnabled, which disables every view as soon as it finds an empty
 * field.
 */
package com.belvelix.leadform.util;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.belvelix.realtor.account.StubTextWatcher;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor_core.utils.Strings;

import java.util.List;

public class ViewEnabler extends StubTextWatcher {

    public static class EnableWhenAllHaveTextWatcher extends StubTextWatcher {

        private final EditText[] editTexts;

        private final List<View> toEnables;

        /**
         * Holds the state last pushed to the views; it stays false until the first updateEnabled
         * call.
         */
        private boolean enabled;

        public EnableWhenAllHaveTextWatcher(final List<View> toEnables, final EditText... editTexts) {
            this.editTexts = editTexts;
            this.toEnables = toEnables;
        }

        private void enableAll(final boolean enable) {
            this.enabled = enable;
            for (final View view : toEnables) {
                view.setEnabled(enable);
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {
            updateEnabled();
        }

        /**
         * Scans the fields in the order given to the constructor, so callers get the earliest
         * empty one; null means every field has text.
         */
        @Nullable
        public EditText getFirstEmptyEditTextView() {

            for (final EditText editText : editTexts) {
                if (Strings.isNullOrEmpty(editText.getText().toString())) {
                    return editText;
                }
            }

            return null;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * With no EditTexts the loop is skipped and all views are enabled; otherwise, one empty
         * field is enough to disable them all.
         */
        void updateEnabled() {
            for (final EditText editText : editTexts) {
                if (Strings.isNullOrEmpty(editText.getText().toString())) {
                    enableAll(false);
                    return;
                }
            }
            enableAll(true);
        }
    }

    static public class Watcher {

        final EnableWhenAllHaveTextWatcher watcher;

        Watcher(final EnableWhenAllHaveTextWatcher watcher) {
            this.watcher = watcher;
        }

        public EnableWhenAllHaveTextWatcher getEnableWhenAllHaveTextWatcher() {
            return watcher;
        }

        /**
         * Runs the check again without a text change, for example after a field's text was set in
         * a way the listener did not report.
         */
        public void update() {
            watcher.updateEnabled();
        }
    }

    public static Watcher enableWhenAllHaveText(final View toEnable, final EditText... editTexts) {

        return enableWhenAllHaveText(Lists.newArrayList(toEnable), editTexts);
    }

    /**
     * The same watcher instance is added to every EditText, so a change in any field checks all of
     * them.
     */
    public static Watcher enableWhenAllHaveText(final List<View> toEnabled, final EditText... editTexts) {
        final EnableWhenAllHaveTextWatcher watcher = new EnableWhenAllHaveTextWatcher(toEnabled, editTexts);

        for (final EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
        // update view
        watcher.updateEnabled();
        return new Watcher(watcher);
    }
}

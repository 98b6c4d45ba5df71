/*
 * Shows a dialog that lists the constants of a caller-chosen SelectorEnum type as checkbox rows
 * (multi-select) or radio rows (single-select) and reports the chosen constants to an
 * ISelectorCallback. The caller sets the enum type, preselection, style and callback through
 * setters before show(). Both show overloads call initialize(), which builds the mSelected flag
 * array. The adapter draws each row from mSelected, and one shared click listener updates it. A
 * radio click commits at once; checkbox choices wait for OK, which calls processSelectedOptions to
 * rebuild the list, report it and dismiss the dialog.
 */
package com.belvelix.androidlib.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy;
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;
import com.belvelix.realtor_core.javalib.utils.EnumUtils;
import com.obdato.android.lib.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AndroidEntryPoint
public class SelectorDialogFragment extends Hilt_SelectorDialogFragment {

    private static final String SELECTOR_STYLE = "SELECTOR_STYLE";

    private TextView mTitle;
    private TextView mDesc;
    private ListView mList;
    private Button mCancelBtn;
    private Button mOkBtn;
    private View mBottomButtonsLayout;

    private boolean[] mSelected;
    private List<SelectorEnum> mSelectedOptions = new ArrayList<>();
    private SelectorAdapter mSelectorAdapter;
    private int mTitleResId = 0;
    private int mDescResId = 0;
    private SelectorStyle mSelectorStyle;
    private Class<? extends SelectorEnum> mSelectorOptionsEnum;
    private ISelectorCallback mSelectorCallback;
    private boolean mSelectAllIfEmpty;
    private ArrayList<RadioButton> mRadioButtons;
    private boolean mFirstRadioButtonIsValid = false;

    /**
     * Gives the row count. For PetPolicy it uses the count that excludes deprecated values, so
     * only the first that many constants get rows and mSelected entries. Any other enum uses all
     * of its constants.
     */
    private int getLengthOfValidEnums() {
        if (mSelectorOptionsEnum.equals(PetPolicy.class)) {
            return PetPolicy.getEnumCountExcludingDeprecatedValues();
        } else {
            return mSelectorOptionsEnum.getEnumConstants().length;
        }
    }
    /**
     * Needs the enum type and preselection to be set first. Each call replaces mRadioButtons and
     * mSelected, so a second show starts fresh.
     */
    private void initialize() {
        mRadioButtons = new ArrayList<>();
        mSelected = new boolean[getLengthOfValidEnums()];
        // With selectAllIfEmpty and no preselection, every constant is added to the held list, so
        // the dialog opens with all rows checked.
        if (mSelectAllIfEmpty && mSelectedOptions.size() == 0) {
            Collections.addAll(mSelectedOptions, mSelectorOptionsEnum.getEnumConstants());
        }
        // Initialize the mSelected boolean array for the options that were passed in
        // as selected. These options can either be in a checkbox selection or radio button
        // selection.
        for (int i = 0; i < mSelected.length; i++) {
            // Row i stands for constant i. Enum constants compare by identity, so contains()
            // matches the exact constants passed in.
            if (mSelectedOptions.contains(mSelectorOptionsEnum.getEnumConstants()[i])) {
                mSelected[i] = true;
            }
        }
        // If the first option is not a valid option we want to treat it as a radio button
        // that the user has selected to mean no selection was yet made. Therefore, we
        // want to select the first option (which is no selection still)
        if (!mFirstRadioButtonIsValid && mSelectorStyle == SelectorStyle.RADIO
                && mSelectedOptions.size() == 0) {
            // Example: radio rows [first, A, B] with nothing preselected and the first row not
            // valid give mSelected = [true, false, false].
            mSelected[0] = true;
        }
    }
    /**
     * Parses the read selection and passes that information back to the callback passed in.
     */
    private void processSelectedOptions() {
        // Remove all the old selected options
        mSelectedOptions.clear();
        // Loop over all the options of selected to determine which ones the user has selected
        for (int index = 0; index < mSelected.length; index++) {
            // Only flagged rows are considered. In radio style with an invalid first row, index 0
            // is skipped, so choosing it yields an empty list.
            if (mSelected[index]) {
                // If the user has a checkbox view
                if (mSelectorStyle == SelectorStyle.CHECKBOX || (mSelectorStyle == SelectorStyle.RADIO
                        // or the user is a radio button view and doesn't have the main option as
                        // selected. Add that selected option
                        && (mFirstRadioButtonIsValid || index != 0))) {
                    mSelectedOptions.add(mSelectorOptionsEnum.getEnumConstants()[index]);
                }
            }
        }
        // Example: with selectAllIfEmpty and 3 rows all checked, size 3 equals length 3, so the
        // callback gets null, the same as for no selection. Without selectAllIfEmpty, all checked
        // reports the full list.
        boolean allSelectedOrNoneSelected = mSelectedOptions.size() == 0
            || mSelectAllIfEmpty && mSelectedOptions.size() == mSelected.length;
        List<SelectorEnum> selection = mSelectedOptions;
        if (allSelectedOrNoneSelected) {
            // The callback gets null here, but the field keeps its list.
            selection = null;
        }
        dismiss();
        mSelectorCallback.saveSelection(mSelectorOptionsEnum, selection);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.selector_dialog, container, false);

        mTitle = view.findViewById(R.id.selector_dialog_title);
        mDesc = view.findViewById(R.id.selector_dialog_desc);
        mList = view.findViewById(R.id.selector_dialog_list);
        mCancelBtn = view.findViewById(R.id.selector_dialog_cancel_btn);
        mOkBtn = view.findViewById(R.id.selector_dialog_ok_btn);
        mBottomButtonsLayout = view.findViewById(R.id.selector_dialog_bottom_buttons);

        // Zero means the setter was never called, and the layout's own text stays.
        if (mTitleResId != 0) {
            mTitle.setText(mTitleResId);
        }

        // The description view is made visible only when a description was set.
        if (mDescResId != 0) {
            mDesc.setText(mDescResId);
            showDesc();
        }

        // The adapter reads the fragment's fields each time a row is bound, so it holds no copy of
        // the selection.
        mSelectorAdapter = new SelectorAdapter();
        mList.setAdapter(mSelectorAdapter);

        // Cancel dismisses without calling the callback.
        mCancelBtn.setOnClickListener(view1 -> dismiss());
        mOkBtn.setOnClickListener(view12 -> processSelectedOptions());

        // Only the style is restored from saved state, because onSaveInstanceState writes nothing
        // else.
        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTOR_STYLE)) {
            mSelectorStyle = (SelectorStyle) savedInstanceState.getSerializable(SELECTOR_STYLE);
        }
        // The options, selection and callback come from the caller before show(), so a dialog the
        // system recreated has none of them: it closes instead of offering an OK that would throw.
        if (mSelected == null) {
            dismiss();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Radio style hides OK and Cancel because a row click commits the choice. Checkbox style
        // needs OK to commit.
        switch (mSelectorStyle) {
            case RADIO:
                mBottomButtonsLayout.setVisibility(View.GONE);
                break;
            case CHECKBOX:
                mBottomButtonsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SELECTOR_STYLE, mSelectorStyle);
    }

    public void setDesc(int descResId) {
        mDescResId = descResId;
    }

    public void setFirstRadioButtonIsValid(boolean saveFirstRadioButton) {
        mFirstRadioButtonIsValid = saveFirstRadioButton;
    }

    /**
     * A null argument becomes a new empty list. Otherwise the caller's list object itself is held,
     * so initialize and processSelectedOptions change it in place.
     */
    public void setSelectedOptions(List<SelectorEnum> selected) {
        if (selected == null) {
            mSelectedOptions = new ArrayList<>();
        } else {
            mSelectedOptions = selected;
        }
    }

    public void setSelectorCallback(final ISelectorCallback selectorCallback) {
        mSelectorCallback = selectorCallback;
    }

    /**
     * selectAllIfEmpty also makes an empty preselection open with every row checked, and makes an
     * all-checked result report null.
     */
    public void setSelectorOptionsEnum(final Class<? extends SelectorEnum> selectorOptionsEnum,
            boolean selectAllIfEmpty) {
        mSelectorOptionsEnum = selectorOptionsEnum;
        mSelectAllIfEmpty = selectAllIfEmpty;
    }

    public void setSelectorStyle(final SelectorStyle selectorStyle) {
        mSelectorStyle = selectorStyle;
    }

    public void setTitle(int titleResId) {
        mTitleResId = titleResId;
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        // initialize runs before the dialog is shown, so mSelected exists by the time onCreateView
        // checks it. All setters must therefore come before this call.
        initialize();
        super.show(manager, tag);
    }

    /**
     * Does nothing before the view exists. onCreateView calls it again once a description is set.
     */
    public void showDesc() {
        if (mDesc != null) {
            mDesc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int show(final FragmentTransaction transaction, final String tag) {
        initialize();
        return super.show(transaction, tag);
    }

    private class SelectorAdapter extends BaseAdapter {

        SelectorClickListener mSelectorClickListener = new SelectorClickListener();

        @Override
        public int getCount() {
            // Without an enum type the list has no rows, which avoids a null dereference in
            // getLengthOfValidEnums.
            if (mSelectorOptionsEnum == null) {
                return 0;
            } else {
                return getLengthOfValidEnums();
            }
        }

        @Override
        public Object getItem(final int idx) {
            return EnumUtils.toDisplayString(mSelectorOptionsEnum.getEnumConstants()[idx],
                    getContext());
        }

        @Override
        public long getItemId(final int idx) { return idx; }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {

            // Recycled rows are reused, and only a null convertView inflates a new row.
            ViewGroup rowView = (ViewGroup) convertView;

            if (rowView == null) {
                rowView = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.selector_dialog_row, parent, false);
            }

            String title = EnumUtils.toDisplayString(mSelectorOptionsEnum.getEnumConstants()[position], getContext());
            TextView titleText = rowView.findViewById(R.id.selector_row_title);
            titleText.setText(title);

            CheckBox checkBox = rowView.findViewById(R.id.selector_row_check);
            RadioButton radioButton = rowView.findViewById(R.id.selector_row_radio);

            // INVISIBLE, not GONE, keeps the hidden control's space, so rows line up the same in
            // both styles.
            checkBox.setVisibility(mSelectorStyle == SelectorStyle.CHECKBOX ? View.VISIBLE : View.INVISIBLE);
            radioButton.setVisibility(mSelectorStyle == SelectorStyle.RADIO ? View.VISIBLE : View.INVISIBLE);

            rowView.setContentDescription(titleText.getText());
            // Screen readers hear the row as a checkbox or radio button. The checked state is read
            // from mSelected when the node is built, not from the inner view.
            ViewCompat.setAccessibilityDelegate(rowView, new AccessibilityDelegateCompat() {

                @Override
                public void onInitializeAccessibilityNodeInfo(final View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    Class<? extends View> className = mSelectorStyle == SelectorStyle.CHECKBOX ? CheckBox.class : RadioButton.class;
                    info.setClassName(className.getSimpleName());
                    info.setCheckable(true);
                    info.setChecked(mSelected[position]);
                }
            });

            // The inner controls ignore taps, so every tap reaches the row listener and mSelected
            // stays the single source of state.
            checkBox.setClickable(false);
            radioButton.setClickable(false);

            checkBox.setChecked(mSelected[position]);
            radioButton.setChecked(mSelected[position]);

            // Every distinct radio view ever bound is kept, including recycled ones, so a radio
            // click can uncheck all of them.
            if (!mRadioButtons.contains(radioButton)) {
                mRadioButtons.add(radioButton);
            }

            // The tag carries the row's position to the shared listener.
            rowView.setTag(position);
            rowView.setOnClickListener(mSelectorClickListener);

            return rowView;
        }
    }

    private class SelectorClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View clickedRow) {

            ViewGroup rowView = (ViewGroup) clickedRow;
            int checkPosition = (Integer) rowView.getTag();

            if (mSelectorStyle == SelectorStyle.CHECKBOX) { // Multiselect

                CheckBox checkBox = rowView.findViewById(R.id.selector_row_check);
                // The new state is the opposite of what the checkbox currently shows, and
                // mSelected and the view are updated together.
                mSelected[checkPosition] = !checkBox.isChecked();
                checkBox.setChecked(mSelected[checkPosition]);

                // Runs after the toggle, so only a newly checked option clears the others.
                handleUnCheckingOfMutuallyExclusiveOptions(checkPosition);
            } else { // If single select (else case should be a
                // radio button)
                // Uncheck all radio buttons
                RadioButton radioButton = rowView.findViewById(R.id.selector_row_radio);
                // Clears every known radio view and every flag, then marks only the clicked row,
                // so exactly one entry is true.
                for (RadioButton radioBtn : mRadioButtons) {
                    radioBtn.setChecked(false);
                }

                radioButton.setChecked(true);
                for (int index = 0; index < mSelected.length; index++) {
                    mSelected[index] = false;
                }

                mSelected[checkPosition] = true;
                // Single-select commits on click and closes the dialog, with no OK step.
                processSelectedOptions();
            }
        }

        /**
         * If an option was selected and is considered mutually exclusive than we should
         * deselect the other options.
         * @param checkPosition - The position of the option that was just selected.
         */
        private void handleUnCheckingOfMutuallyExclusiveOptions(final int checkPosition) {
            // Applies only to PetPolicy and only when the option has just been checked. Each
            // option in its exclusive list is cleared at index ordinal(), because rows map to
            // constants by ordinal. notifyDataSetChanged then redraws the visible checkboxes from
            // mSelected.
            if (mSelectorOptionsEnum.equals(PetPolicy.class) && mSelected[checkPosition]) {
                SelectorEnum selected = mSelectorOptionsEnum.getEnumConstants()[checkPosition];
                List<PetPolicy> mutuallyExclusivePets =
                        ((PetPolicy) selected).getListOfMutuallyExclusivePetOptions();
                for (PetPolicy mutuallyExclusivePet : mutuallyExclusivePets) {
                    mSelected[mutuallyExclusivePet.ordinal()] = false;
                }
                mSelectorAdapter.notifyDataSetChanged();
            }
        }
    }
}

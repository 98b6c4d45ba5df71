/*
 * Shows a bottom sheet that lists the constants of a caller-chosen SelectorEnum type as checkbox
 * or radio rows and returns the chosen constants through ISelectorCallback. Callers set the enum
 * class, style, preselection and callback before calling show. Both show overloads call
 * initialize, which turns the preselection into the selectedStates array. The adapter, the row
 * click listener and processSelectedOptions all read and write that array. Row taps only change
 * the array; nothing is reported until OK rebuilds selectedOptions, dismisses the sheet and calls
 * saveSelection.
 */
package com.belvelix.androidlib.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy;
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;
import com.belvelix.realtor_core.javalib.utils.EnumUtils;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BottomSelectorDialogFragment extends BottomSheetDialogFragment {

    /**
     * Zero means no title resource was set, so the layout's own title text stays.
     */
    private int titleRes = 0;
    private int descRes = 0;
    private SelectorAdapter adapter;
    private TextView titleView;
    private TextView descView;
    private ListView listView;
    private Button okButton;
    private ImageButton closeButton;
    private View bottomButtons;
    /**
     * When false in radio mode, row 0 acts as a "no choice" row: it is checked by default when
     * nothing is preselected, and it is never reported.
     */
    private boolean firstRadioSelectable = false;
    /**
     * Holds every radio view the adapter has bound, so a radio tap can uncheck all of them;
     * recycled views are added only once.
     */
    private ArrayList radioButtons;
    private ISelectorCallback callback;
    /**
     * One flag per row, where index i is the i-th constant of enumClass in declaration order.
     */
    private boolean[] selectedStates;
    private boolean selectAllOption;
    private Class enumClass;
    /**
     * Holds the preselection on input and the result on output; setSelectedOptions stores the
     * caller's list itself, so processSelectedOptions clears and refills that same list.
     */
    private List selectedOptions = new ArrayList();
    private SelectorStyle style;

    /**
     * Runs from the show listener, once the design_bottom_sheet container exists. The transparent
     * background lets the layout's own background show. skipCollapsed with STATE_EXPANDED means a
     * drag down hides the sheet instead of stopping at a collapsed height.
     */
    private void configureBottomSheet(Dialog dialog, DialogInterface dialogInterface) {
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setFitToContents(true);
            behavior.setSkipCollapsed(true);
            behavior.setHideable(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // keep the sheet expanded while the list is scrolled away from its top
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && listView != null && !isListAtTop(listView)) {
                        // Forcing STATE_EXPANDED during a drag makes the gesture scroll the list
                        // instead of pulling the sheet down.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });
        }
    }

    /**
     * Returns true for an empty list, or when the first attached child sits exactly at the top
     * edge; a first child at top -12 gives false.
     */
    private boolean isListAtTop(ListView listView) {
        if (listView.getChildCount() == 0) {
            return true;
        }
        View firstListChild = listView.getChildAt(0);
        return (firstListChild.getTop() == 0);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet is configured in the show listener because the bottom sheet container only
        // exists once the dialog is shown.
        dialog.setOnShowListener(dialogInterface -> configureBottomSheet(dialog, dialogInterface));
        return dialog;
    }

    /**
     * For PetPolicy the row count excludes deprecated values, so only the first N constants in
     * declaration order become rows; other enums use every constant.
     */
    private int getLengthOfValidEnums() {
        return enumClass.equals(PetPolicy.class) ?
                PetPolicy.getEnumCountExcludingDeprecatedValues() : ((SelectorEnum[]) enumClass.getEnumConstants()).length;
    }

    /**
     * Allocates fresh flags on each show, so state from an earlier show is discarded and rebuilt
     * from selectedOptions.
     */
    private void initialize() {
        radioButtons = new ArrayList();
        selectedStates = new boolean[getLengthOfValidEnums()];

        // Select-all mode with no preselection starts with every constant checked; for 5
        // constants, all 5 flags become true.
        if (selectAllOption && selectedOptions.size() == 0) {
            Collections.addAll(selectedOptions, (SelectorEnum[]) enumClass.getEnumConstants());
        }

        for (int i = 0; i < selectedStates.length; i++) {
            if (selectedOptions.contains(((SelectorEnum[]) enumClass.getEnumConstants())[i])) {
                selectedStates[i] = true;
            }
        }

        // Radio mode without a selectable first row and with no preselection checks row 0 as the
        // visible "no choice" default.
        if (!firstRadioSelectable && style == SelectorStyle.RADIO && selectedOptions.size() == 0) {
            selectedStates[0] = true;
        }
    }

    private void processSelectedOptions() {
        // A recreated sheet was never initialized and has nothing to report, so it just closes.
        if (selectedStates == null) {
            dismiss();
            return;
        }
        selectedOptions.clear();

        for (int i = 0; i < selectedStates.length; i++) {
            if (selectedStates[i]) {
                // Checkbox rows are always reported. A radio row 0 is skipped unless
                // firstRadioSelectable is true, so choosing it leaves the list empty and reports
                // null.
                if (style == SelectorStyle.CHECKBOX || (style == SelectorStyle.RADIO && (firstRadioSelectable || i != 0))) {
                    selectedOptions.add(((SelectorEnum[]) enumClass.getEnumConstants())[i]);
                }
            }
        }

        // report null if none is selected, or if all rows are selected with the select-all option
        List selection = selectedOptions;
        if (selectedOptions.size() == 0 ||
                (selectAllOption && selectedOptions.size() == selectedStates.length)) {
            selection = null;
        }

        // dismiss dialog and callback
        dismiss();
        // The enum class is passed along so one callback can tell several selectors apart. The
        // callback is called without a null check, so it has to be set before OK is tapped.
        callback.saveSelection(enumClass, selection);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the library's BottomSheetDialog theme before the dialog is built.
        setStyle(
                STYLE_NORMAL,
                R.style.BottomSheetDialog
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.selector_dialog_uplift, container, false);
        titleView = root.findViewById(R.id.selector_dialog_title);
        descView = root.findViewById(R.id.selector_dialog_desc);
        listView = root.findViewById(R.id.selector_dialog_list);
        okButton = root.findViewById(R.id.selector_dialog_ok_btn);
        closeButton = root.findViewById(R.id.close_button);
        bottomButtons = root.findViewById(R.id.selector_dialog_bottom_buttons);

        // title and desc
        if (titleRes != 0) {
            titleView.setText(titleRes);
        }
        if (descRes != 0) {
            descView.setText(descRes);
            // Called here because descView is null until this point, so setDesc alone does not
            // make the description visible.
            showDesc();
        }

        // set up adapter
        adapter = new SelectorAdapter();
        listView.setAdapter(adapter);
        okButton.setOnClickListener(v -> processSelectedOptions());
        closeButton.setOnClickListener(v -> dismiss());

        // restore style
        if (savedInstanceState != null && savedInstanceState.containsKey("SELECTOR_STYLE")) {
            style = (SelectorStyle) savedInstanceState.getSerializable("SELECTOR_STYLE");
        }

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("SELECTOR_STYLE", style);
    }

    public void setDesc(int descRes) {
        this.descRes = descRes;
    }

    /**
     * A null list becomes an empty list, so initialize can call size and contains on it.
     */
    public void setSelectedOptions(List selectedOptions) {
        if (selectedOptions == null) {
            this.selectedOptions = new ArrayList<>();
            return;
        }

        this.selectedOptions = selectedOptions;
    }

    public void setSelectorCallback(ISelectorCallback callback) {
        this.callback = callback;
    }

    public void setSelectorOptionsEnum(Class enumClass, boolean selectAllOption) {
        // enums must extend SelectorEnum
        this.enumClass = enumClass;
        this.selectAllOption = selectAllOption;
    }

    public void setSelectorStyle(SelectorStyle style) {
        this.style = style;
    }

    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    /**
     * Calls initialize before super.show, so selectedStates exists before the adapter binds its
     * first row.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        initialize();
        super.show(manager, tag);
    }

    /**
     * Does nothing until the view exists.
     */
    public void showDesc() {
        if (descView != null) {
            descView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        initialize();
        return super.show(transaction, tag);
    }

    /**
     * Supplies one row per valid constant. The rows' display strings come from EnumUtils, and
     * recycled row views are rebound from selectedStates.
     */
    private class SelectorAdapter extends BaseAdapter {

        SelectorClickListener clickListener = new SelectorClickListener();

        @Override
        public int getCount() {
            // With no enum class set, the list shows no rows instead of failing on a null class.
            if (enumClass == null) {
                return 0;
            }

            return getLengthOfValidEnums();
        }

        @Override
        public Object getItem(int i) {
            return EnumUtils.toDisplayString(((SelectorEnum[]) enumClass.getEnumConstants())[i], getContext());
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            ViewGroup rowRoot = (ViewGroup) convertView;

            if (rowRoot == null) {
                rowRoot = (ViewGroup) getActivity().getLayoutInflater()
                        .inflate(R.layout.selector_dialog_row_uplift, parent, false);
            }

            SelectorEnum selectorEnum = ((SelectorEnum[]) enumClass.getEnumConstants())[i];
            final String selectorValue = EnumUtils.toDisplayString(selectorEnum, getContext());
            TextView rowTitle = rowRoot.findViewById(R.id.selector_row_title);
            rowTitle.setText(selectorValue);

            CheckBox rowCheckbox = rowRoot.findViewById(R.id.selector_row_check);
            RadioButton rowRadio = rowRoot.findViewById(R.id.selector_row_radio);

            // INVISIBLE keeps the hidden control's space, so rows line up in both styles.
            rowCheckbox.setVisibility(style == SelectorStyle.CHECKBOX ? View.VISIBLE : View.INVISIBLE);
            rowRadio.setVisibility(style == SelectorStyle.RADIO ? View.VISIBLE : View.INVISIBLE);

            // Accessibility
            rowRoot.setContentDescription(rowTitle.getText());
            // Reads selectedStates when it is queried, so a screen reader announces the row as a
            // checkbox or radio button with its current checked state.
            ViewCompat.setAccessibilityDelegate(rowRoot, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setClassName(style == SelectorStyle.CHECKBOX ? CheckBox.class.getSimpleName() : RadioButton.class.getSimpleName());
                    info.setCheckable(true);
                    info.setChecked(selectedStates[i]);
                }
            });

            // Making the controls non-clickable lets the tap reach the row listener, which owns
            // all state changes.
            rowCheckbox.setClickable(false);
            rowRadio.setClickable(false);
            rowCheckbox.setChecked(selectedStates[i]);
            rowRadio.setChecked(selectedStates[i]);

            if (!radioButtons.contains(rowRadio)) {
                radioButtons.add(rowRadio);
            }

            // The position travels in the tag, so one shared listener can serve every row.
            rowRoot.setTag(i);
            rowRoot.setOnClickListener(clickListener);

            return rowRoot;
        }
    }

    private class SelectorClickListener implements View.OnClickListener {
        /**
         * Applies only to PetPolicy and only when the row was just checked: it clears the flag at
         * the ordinal of each mutually exclusive option, then rebinds the rows to show the change.
         */
        private void clearExclusiveOptions(int position) {
            if (enumClass.equals(PetPolicy.class) && selectedStates[position]) {
                PetPolicy pet = (PetPolicy) ((SelectorEnum[]) enumClass.getEnumConstants())[position];
                for (PetPolicy exclusivePetPolicy : pet.getListOfMutuallyExclusivePetOptions()
                ) {
                    selectedStates[exclusivePetPolicy.ordinal()] = false;
                }
                adapter.notifyDataSetChanged();
            }
        }

        private boolean isAllUnchecked(boolean[] selectedStates) {
            for (boolean selectedState : selectedStates) {
                if (selectedState) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onClick(View view) {
            ViewGroup rowRoot = (ViewGroup) view;
            int pos = (int) rowRoot.getTag();

            // Toggles from the checkbox's displayed state and writes the result back to both the
            // flag and the view.
            if (style == SelectorStyle.CHECKBOX) {
                CheckBox checkbox = rowRoot.findViewById(R.id.selector_row_check);
                selectedStates[pos] = !checkbox.isChecked();
                checkbox.setChecked(selectedStates[pos]);

                // In select-all mode, unchecking the last checked row checks every row instead of
                // leaving none; OK then reports null for "all".
                if (isAllUnchecked(selectedStates) && selectAllOption) {
                    Arrays.fill(selectedStates, true);
                    adapter.notifyDataSetChanged();
                }

                // Runs after any fill, so an exclusive option can still clear rows that the fill
                // has just checked.
                clearExclusiveOptions(pos);
            } else {
                // Unchecks every tracked radio view and resets all flags, so exactly one flag is
                // true after the tap: the flag at pos.
                RadioButton radio = rowRoot.findViewById(R.id.selector_row_radio);

                for (Object rb : radioButtons) {
                    ((RadioButton) rb).setChecked(false);
                }

                radio.setChecked(true);

                for (int i = 0; i < selectedStates.length; i++) {
                    selectedStates[i] = false;
                }

                selectedStates[pos] = true;
            }
        }
    }
}

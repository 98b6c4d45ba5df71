/*
 * Builds a vertical list of rows, each inflated from a layout chosen by the subclass and holding a
 * text label, a compound button and an icon. Each row's button is mapped to the string resource id
 * of its label, and every selection query walks that map. A check change first goes to the
 * subclass hook handleButtonChecked, then, on a check only, to the optional listener with the
 * label's resource id. The separator setting is read each time a row is added, so it must be set
 * before the first addListRow call.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtor.R;
import com.belvelix.realtor.util.OnSelectListener;
import com.belvelix.realtor.util.Sets;

import java.util.HashMap;
import java.util.Set;

/**
 * Component bundling a set of {@link CompoundButton}s into a vertical list. List
 * endcaps and separators are maintained automatically.
 *
 */
public abstract class AbstractButtonList extends LinearLayout {
    /**
     * Owns the button-to-label-id pairing that every query uses; being a HashMap, it iterates in
     * no fixed order, not in row order.
     */
    HashMap<CompoundButton, Integer> buttonToResId = new HashMap<CompoundButton, Integer>();
    private OnSelectListener<Integer> onSelectListener;
    private boolean shouldAddFirstAndLastSeparators = true;
    private boolean isFirst = true;

    public AbstractButtonList(Context context) {
        super(context);
    }

    public AbstractButtonList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddFirstAndLastSeparators(boolean shouldAddFirstAndLastSeparators) {
        this.shouldAddFirstAndLastSeparators = shouldAddFirstAndLastSeparators;
    }

    public AbstractButtonList addListRow(int textResourceId) {
        ViewGroup row = initRow(getRowLayoutResId(), textResourceId);
        ImageView icon = (ImageView) row.findViewById(R.id.radio_list_icon);
        // Rows added without an icon hide the icon view completely, so it takes up no space.
        icon.setVisibility(GONE);
        return this;
    }

    public AbstractButtonList addListRow(int textResourceId, int iconResourceId) {
        ViewGroup row = initRow(getRowLayoutResId(), textResourceId);
        ImageView icon = (ImageView) row.findViewById(R.id.radio_list_icon);
        icon.setImageResource(iconResourceId);
        return this;
    }

    private ViewGroup initRow(int layoutResourceId, int textResourceId) {
        ViewGroup row = new LinearLayout(getContext());
        // Each row is inflated into its own new LinearLayout wrapper, so every row's views are
        // looked up inside that wrapper only.
        inflate(getContext(), layoutResourceId, row);

        // With separators at both ends, the list gets one separator before the first row and one
        // after every row, so three rows need four. Without them, a separator goes only before
        // each row after the first, so three rows need two.
        if (isFirst) {
            if (shouldAddFirstAndLastSeparators) {
                addView(makeSeparator());
            }
        } else {
            if (!shouldAddFirstAndLastSeparators) {
                addView(makeSeparator());
            }
        }

        TextView textView = (TextView) row.findViewById(R.id.radio_list_text);
        CompoundButton compoundButton = (CompoundButton) row.findViewById(R.id.radio_list_button);
        String name = getContext().getResources().getString(textResourceId);
        textView.setText(name);
        // The tag keeps the label text as the view returned it; getSelectedButtonNames reads it
        // back as a String.
        compoundButton.setTag(textView.getText());
        buttonToResId.put(compoundButton, textResourceId);
        compoundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The hook runs on both checking and unchecking, and before the listener, so a
                // subclass can change the state first.
                handleButtonChecked(buttonView);

                if (isChecked && onSelectListener != null) {
                    onSelectListener.onSelect(buttonToResId.get(buttonView));
                }
            }
        });
        addView(row);
        if (shouldAddFirstAndLastSeparators) {
            addView(makeSeparator());
        }
        isFirst = false;
        return row;
    }

    protected abstract void handleButtonChecked(CompoundButton button);

    /**
     * Returns an empty string when nothing is checked; with several checked, which name comes back
     * is not defined, since it is drawn from a hash set.
     */
    public String getFirstSelectedButtonName() {
        String toReturn = "";
        Set<String> selectedNames = getSelectedButtonNames();
        if (selectedNames.size() > 0) {
            toReturn = selectedNames.iterator().next();
        }
        return toReturn;
    }

    public Set<String> getSelectedButtonNames() {
        Set<String> toReturn = Sets.newHashSet();

        for (CompoundButton button: buttonToResId.keySet()) {
            if (button.isChecked()) {
                toReturn.add((String) button.getTag());
            }
        }
        return toReturn;
    }

    public Set<Integer> getSelectedButtonNameResourceIds() {
        Set<Integer> toReturn = Sets.newHashSet();

        for (CompoundButton button: buttonToResId.keySet()) {
            if (button.isChecked()) {
                toReturn.add(buttonToResId.get(button));
            }
        }
        return toReturn;
    }

    /**
     * Changes only the first button found with that label id; an id that matches no row does
     * nothing.
     */
    public void setCheckedChoice(int textResourceId, boolean checked) {
        for (CompoundButton compoundButton : buttonToResId.keySet()) {
            if (buttonToResId.get(compoundButton).equals(textResourceId)) {
                compoundButton.setChecked(checked);
                break;
            }
        }
    }

    public boolean hasSelection() {
        return !(getSelectedButtonNames().size() == 0);
    }

    protected abstract int getRowLayoutResId();

    public void setOnSelectListener(OnSelectListener<Integer> listener) {
        onSelectListener = listener;
    }

    /**
     * Each call inflates a new separator, because a view can sit in only one place in the layout.
     */
    protected View makeSeparator() {
        ViewGroup view = new LinearLayout(getContext());
        inflate(getContext(), R.layout.separator, view);
        return view;
    }
}

/*
 * A list of rows, each a text label, an optional icon and a compound button. Subclasses supply the
 * row layout and react to every check change. addListRow inflates a row, makes a row click toggle
 * its button and records the button against its string resource id in buttonToResId. All the
 * selection queries walk that map. When a button becomes checked, onSelectListener receives that
 * row's resource id. Because the map is a HashMap, "first" means first in hash iteration order,
 * not the first row on screen.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.OnSelectListener;

import java.util.HashMap;
import java.util.Set;

public abstract class AbstractButtonList extends LinearLayout {

    /**
     * Holds every added button and the string resource id of its label. The queries,
     * setCheckedChoice and the listener all read ids from here.
     */
    HashMap<CompoundButton, Integer> buttonToResId = new HashMap<>();
    /**
     * May be null. When it is, check changes still run handleButtonChecked but report nothing.
     */
    OnSelectListener<Integer> onSelectListener;

    public AbstractButtonList(Context context) {
        super(context);
    }

    public AbstractButtonList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractButtonList addListRow(final int textResourceId) {
        ViewGroup row = initRow(getRowLayoutResId(), textResourceId);
        // The row layout always has an icon view, so it is hidden when the row has no icon.
        ImageView rowIcon = (ImageView) row.findViewById(R.id.radio_list_icon);
        rowIcon.setVisibility(View.GONE);
        return this;
    }

    public AbstractButtonList addListRow(final int textResourceId, final int iconResourceId) {
        ViewGroup row = initRow(getRowLayoutResId(), textResourceId);
        ImageView rowIcon = (ImageView) row.findViewById(R.id.radio_list_icon);
        rowIcon.setImageResource(iconResourceId);
        return this;
    }

    private ViewGroup initRow(int rowLayoutId, final int textResourceId) {
        ViewGroup row = new LinearLayout(getContext());
        // Inflates the row layout into the new wrapper, so the lookups below search only this row.
        inflate(getContext(), rowLayoutId, row);

        TextView textView = (TextView) row.findViewById(R.id.radio_list_text);
        final CompoundButton compoundButton = (CompoundButton) row.findViewById(R.id.radio_list_button);

        // The whole row is clickable. A click calls toggle, which goes through the checked-change
        // listener below just like tapping the button itself.
        row.setFocusable(true);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                compoundButton.toggle();
            }
        });
        row.setBackgroundDrawable(getResources().getDrawable(R.drawable.selectable_item_background));

        textView.setText(getContext().getResources().getString(textResourceId));

        // Keeps the resolved label text on the button; getSelectedButtonNames casts it back to
        // String.
        compoundButton.setTag(textView.getText());
        buttonToResId.put(compoundButton, textResourceId);

        compoundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // handleButtonChecked runs on both checking and unchecking, and before the
                // listener. The listener hears only about a button becoming checked, so unchecking
                // a checkbox reports nothing.
                handleButtonChecked(buttonView);
                if (isChecked && onSelectListener != null) {
                    onSelectListener.onSelect((buttonToResId.get(buttonView)));
                }
            }
        });
        addView(row);
        // A separator follows every row, the last one included.
        addView(makeSeparator());
        return row;
    }

    /**
     * Returns the name of a first selected button or an empty string.
     */
    public String getFirstSelectedButtonName() {
        Set<String> set = getSelectedButtonNames();
        return set.size() > 0 ? set.iterator().next() : "";
    }

    public int getFirstSelectedButtonNameResourceId() {
        // Iteration follows HashMap order. With rows A and B both checked, either id may come
        // back. Returns 0 when nothing is checked.
        for (CompoundButton compoundButton : buttonToResId.keySet()) {
            if (compoundButton.isChecked()) {
                return buttonToResId.get(compoundButton);
            }
        }
        return 0;
    }

    public Set<String> getSelectedButtonNames() {
        // Being a set, two checked rows with the same label text give a single name.
        Set<String> toReturn = CollectionUtil.newHashSet();
        for (CompoundButton compoundButton : buttonToResId.keySet()) {
            if (compoundButton.isChecked()) {
                toReturn.add((String) compoundButton.getTag());
            }
        }
        return toReturn;
    }

    public Set<Integer> getSelectedButtonNameResourceIds() {
        Set<Integer> toReturn = CollectionUtil.newHashSet();
        for (CompoundButton compoundButton : buttonToResId.keySet()) {
            if (compoundButton.isChecked()) {
                toReturn.add(buttonToResId.get(compoundButton));
            }
        }
        return toReturn;
    }

    public void setCheckedChoice(int choiceResId, boolean isChecked) {
        for (CompoundButton compoundButton : buttonToResId.keySet()) {
            // Compares the stored Integer with the boxed int. Only the first matching button is
            // changed, and an unknown id changes nothing. setChecked fires the checked-change
            // listener when the state actually changes.
            if (buttonToResId.get(compoundButton).equals(choiceResId)) {
                compoundButton.setChecked(isChecked);
                break;
            }
        }
    }

    public boolean hasSelection() {
        return getSelectedButtonNames().size() != 0;
    }

    /**
     * Called on every check-state change of any row, before the select listener, so a subclass can
     * enforce a selection rule.
     */
    protected abstract void handleButtonChecked(CompoundButton buttonView);

    /**
     * The layout must hold views with the ids radio_list_text, radio_list_button and
     * radio_list_icon, because initRow and addListRow look them up and cast them.
     */
    protected abstract int getRowLayoutResId();

    public void setOnSelectListener(OnSelectListener<Integer> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public int getButtonCount() {
        return buttonToResId.size();
    }

    /**
     * Inflated into its own wrapper view. It is protected so that subclasses can supply a
     * different separator.
     */
    protected View makeSeparator() {
        ViewGroup view = new LinearLayout(getContext());
        inflate(getContext(), R.layout.separator, view);
        return view;
    }
}

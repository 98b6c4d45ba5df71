/*
 * Form row that shows the chosen property types as a comma-joined label. Tapping it opens a
 * PropertyTypeDialog seeded with a copy of the current selection. When the dialog closes, its
 * result replaces the selection, and listeners registered through the OnChange manager are told
 * only if the set actually differs. setAllPropertyTypes must be called before the first tap, since
 * the dialog takes its type list and optional flag from here.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.OnChangeManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PropertyTypeView extends LinearLayout implements OnChange.Manager<PropertyTypeView>
{

    /**
     * Holds the registered change listeners; informChange forwards to it.
     */
    OnChangeManager<PropertyTypeView> onChangeManager = new OnChangeManager<PropertyTypeView>();
    TextView valueTextView;
    /**
     * Owned set that setCriteriaValue refills in place; getCriteriaValue returns this same
     * instance, so callers see later changes.
     */
    Set<PropertyType> mSelectedPropertyTypes;
    List<PropertyType> mAllPropertyTypes;
    boolean mTypeOptional;

    public PropertyTypeView(final Context context)
    {
        super(context);
        init(context);
    }

    public PropertyTypeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // In layout-editor mode init is skipped, so the label, click handler and selection set are
        // absent.
        if (!isInEditMode())
        {
            init(context);
        }
    }

    public void setAllPropertyTypes(List<PropertyType> allPropertyTypes,  boolean typeOptional)
    {
        mAllPropertyTypes = allPropertyTypes;
        mTypeOptional = typeOptional;
    }

    private void init(final Context context)
    {
        inflate(context, R.layout.search_criteria, this);
        valueTextView = (TextView) findViewById(R.id.criteria_value);

        TextView labelView = (TextView) findViewById(R.id.criteria_label);
        labelView.setText(R.string.property_type_criteria_label);

        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes a copy, so the set the dialog receives is separate from the live
                // selection.
                Set<PropertyType> baseSet = new HashSet<PropertyType>();
                for (PropertyType type : mSelectedPropertyTypes)
                {
                    baseSet.add(type);
                }
                showTypeDialog(baseSet);
            }
        });

        // Created after the click listener is attached, which is fine because the listener only
        // reads it when tapped.
        mSelectedPropertyTypes = new HashSet<PropertyType>();
    }

    /**
     * The argument must not be the set returned by getCriteriaValue, because clearing first would
     * empty both before addAll runs.
     */
    public void setCriteriaValue(Set<PropertyType> value)
    {
        mSelectedPropertyTypes.clear();
        mSelectedPropertyTypes.addAll(value);
        updateDisplayText();
    }

    public Set<PropertyType> getCriteriaValue()
    {
        return mSelectedPropertyTypes;
    }

    @Override
    public void addListener(OnChange.Listener<PropertyTypeView> onChangeListener)
    {
        onChangeManager.addListener(onChangeListener);
    }

    @Override
    public void removeListener(OnChange.Listener<PropertyTypeView> onChangeListener)
    {
        onChangeManager.removeListener(onChangeListener);
    }

    @Override
    public void informChange(PropertyTypeView view)
    {
        onChangeManager.informChange(view);
    }

    private void updateDisplayText()
    {
        // The order follows HashSet iteration, so the joined label order is not fixed; two types
        // may show as "A, B" or "B, A".
        List<String> selectedValueStrings = CollectionUtil.newArrayList();
        for (PropertyType propertyType : mSelectedPropertyTypes)
        {
            selectedValueStrings.add(propertyType.getDisplayString());
        }
        valueTextView.setText(Join.join(", ", selectedValueStrings));
    }

    void showTypeDialog(Set<PropertyType> baseSet)
    {
        PropertyTypeDialog dialog = new PropertyTypeDialog(getContext());
        dialog.setAllPropertyTypes(mAllPropertyTypes, mTypeOptional);
        dialog.setOnDialogClosedListener(new PropertyTypeDialog.OnDialogClosedListener()
        {
            @Override
            public void onDialogClosed(Set<PropertyType> selectedTypes)
            {
                // Counts as changed when the sizes differ, or when the sizes match but some new
                // type is absent from the old selection; for example, {A,B} to {A,C} has equal
                // size but C is new, so it changed.
                boolean changed = selectedTypes.size() != mSelectedPropertyTypes.size();
                if (!changed)
                {
                    for (PropertyType pt : selectedTypes)
                    {
                        changed = !mSelectedPropertyTypes.contains(pt);
                        if (changed)
                        {
                            break;
                        }
                    }
                }
                // The selection is replaced even when unchanged, which also refreshes the label.
                setCriteriaValue(selectedTypes);
                if (changed)
                {
                    informChange(PropertyTypeView.this);
                }
            }
        });
        dialog.show(baseSet);
    }
}

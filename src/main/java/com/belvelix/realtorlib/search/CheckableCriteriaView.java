/*
 * Row view with a label and a checkbox for a boolean search criterion. Tapping anywhere on the row
 * toggles the box, and each change of checked state is passed to the registered OnChange listeners
 * with this view as the argument.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.OnChangeManager;

public class CheckableCriteriaView extends LinearLayout implements OnChange.Manager<CheckableCriteriaView>
{
	OnChangeManager<CheckableCriteriaView> onChangeManager = new OnChangeManager<CheckableCriteriaView>();
	CheckBox checkBox;

	public CheckableCriteriaView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflate(context, R.layout.search_checkable_criteria, this);
		// The label, checkbox, click handling and background are set up only when attributes are
		// supplied. setCriteriaValue and getCriteriaValue therefore need a view built with
		// attributes.
		if (attrs != null) {
			TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtorlib_search_CheckableCriteriaView);
			TextView labelView = (TextView) findViewById(R.id.checkable_criteria_label);
			// The first styleable attribute is the label's string resource. It must be present,
			// because a missing attribute yields id 0, which is not a valid string resource.
			labelView.setText(styledAttributes.getResourceId(0, 0));
			styledAttributes.recycle();

			checkBox = (CheckBox) findViewById(R.id.checkable_criteria_checkbox);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
				{
					informChange(CheckableCriteriaView.this);
				}
			});
			setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Toggling fires the checked-change listener, so taps on the row also notify
					// listeners.
					checkBox.toggle();
				}
			});
			setFocusable(true);
			setBackgroundDrawable(getResources().getDrawable(R.drawable
					.selectable_item_background));
		}
	}

	public void setCriteriaValue(boolean isChecked)
	{
		// Listeners are told only when this actually changes the checked state, because
		// CompoundButton ignores a value equal to the current one.
		checkBox.setChecked(isChecked);
	}

	public boolean getCriteriaValue()
	{
		return checkBox.isChecked();
	}

	@Override
	public void addListener(OnChange.Listener<CheckableCriteriaView> listener)
	{
		onChangeManager.addListener(listener);
	}

	@Override
	public void removeListener(OnChange.Listener<CheckableCriteriaView> listener)
	{
		onChangeManager.removeListener(listener);
	}

	@Override
	public void informChange(CheckableCriteriaView checkableCriteriaView)
	{
		onChangeManager.informChange(checkableCriteriaView);
	}
}

/*
 * Turns the inherited button list into a single-choice group: rows are built from the radio row
 * layout, and when a button becomes checked, every other button in buttonToResId with a different
 * tag is unchecked.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.belvelix.realtor.R;

public class RadioButtonList extends AbstractButtonList
{
  public RadioButtonList(Context context)
  {
    super(context);
  }

  public RadioButtonList(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Only the two-argument constructor adds a separator view at construction.
    addView(makeSeparator());
  }

  @Override
  protected int getRowLayoutResId()
  {
    return R.layout.radio_list_row;
  }

  /**
   * Make the radio buttons mutex.
   */
  @Override
  protected void handleButtonChecked(CompoundButton button)
  {
    if (button.isChecked())
    {
      for (CompoundButton others : buttonToResId.keySet())
      {
        // Buttons are matched by tag rather than identity, so one sharing the checked button's tag
        // is left as it is.
        if (!others.getTag().equals(button.getTag()))
        {
          others.setChecked(false);
        }
      }
    }
  }
}

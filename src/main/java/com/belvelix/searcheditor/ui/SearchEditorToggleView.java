/*
 * A row with a title and a switch, whose title and starting checked state come from XML
 * attributes. setDesc and toggle both keep isChecked in step with the switch, and toggle flips the
 * switch and returns the new state. getToggleButton hands out the switch itself so callers can
 * work with it directly.
 */
package com.belvelix.searcheditor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.belvelix.searcheditor.R;

public class SearchEditorToggleView extends RelativeLayout {
  private TextView mTitle;
  private TextView mTag;

  private SwitchCompat mSwitch;
  /**
   * The checked state read from XML, false when the attribute is absent and null when the view is
   * built without attributes.
   */
  private Boolean mDefaultDesc;
  /**
   * Null until setDesc or toggle runs. toggle reads it back from the switch.
   */
  private Boolean isChecked;

  public SearchEditorToggleView(final Context context) {
    super(context);
    initialize(null);
  }

  public SearchEditorToggleView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initialize(attrs);
  }

  public SearchEditorToggleView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(attrs);
  }

  private void initialize(AttributeSet attrs) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.search_editor_toggle_uplift, this);

    mTitle = (TextView) findViewById(R.id.search_editor_toggle_title);
    mSwitch = (SwitchCompat) findViewById(R.id.search_editor_toggle_switch);
    mTag = (TextView) findViewById(R.id.search_editor_toggle_tag);

    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchEditorToggleView);

      String title = typedArray.getString(R.styleable.SearchEditorToggleView_search_editor_toggle_title);
      this.setTitle(title);

      // Falls back to false when the attribute is missing, and the switch is set to match.
      mDefaultDesc = typedArray.getBoolean(R.styleable.SearchEditorToggleView_search_editor_toggle_switch, false);
      this.setDesc(mDefaultDesc);
      typedArray.recycle();
    }

  }

  public SwitchCompat getToggleButton() {
    return mSwitch;
  }

  public void setDesc(Boolean isChecked) {
    // isChecked must not be null, because setChecked takes a primitive boolean and unboxing a null
    // throws.
    mSwitch.setChecked(isChecked);
    this.isChecked = isChecked;
  }

  public void setTitle(String title) {
    mTitle.setText(title);
  }

  public Boolean toggle() {
    // Reads the state back from the switch instead of negating the field, so this works even while
    // isChecked is still null.
    mSwitch.toggle();
    this.isChecked = mSwitch.isChecked();
    return this.isChecked;
  }
}

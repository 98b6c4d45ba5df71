/*
 * A row with a title and a description text, inflated from a layout and optionally filled from XML
 * attributes. The description read from XML is kept as the default, so resetDesc can restore it
 * after setDesc has changed the text.
 */
package com.belvelix.searcheditor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelix.searcheditor.R;

public class SearchEditorRowView extends RelativeLayout {
  private TextView mTitle;
  private TextView mDesc;
  /**
   * Null when the view is built without attributes or the attribute is absent; resetDesc then sets
   * null text.
   */
  private String mDefaultDesc;

  public SearchEditorRowView(Context context) {
    super(context);
    initialize(null);
  }

  public SearchEditorRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(attrs);
  }

  public SearchEditorRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(attrs);
  }

  private void initialize(AttributeSet attrs) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.search_editor_row_uplift, this);

    mTitle = (TextView) findViewById(R.id.search_editor_row_title);
    mDesc = (TextView) findViewById(R.id.search_editor_row_desc);

    if (attrs != null) {
      // Reads the spinner row's styleable, sharing its title and desc attributes; the array is
      // recycled once both are read.
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchEditorSpinnerRowView);

      String title = typedArray.getString(R.styleable.SearchEditorSpinnerRowView_search_editor_title);
      this.setTitle(title);

      mDefaultDesc = typedArray.getString(R.styleable.SearchEditorSpinnerRowView_search_editor_desc);
      this.setDesc(mDefaultDesc);
      typedArray.recycle();
    }
  }

  public String getTitle() {
    // mTitle is null only if the inflated layout lacks the title id, and then an empty string is
    // returned.
    if (mTitle != null) {
      return mTitle.getText().toString();
    } else {
      return "";
    }
  }

  public void resetDesc() {
    mDesc.setText(mDefaultDesc);
  }

  public void setDesc(String desc) {
    mDesc.setText(desc);
  }

  public void setTitle(String title) {
    mTitle.setText(title);
  }
}

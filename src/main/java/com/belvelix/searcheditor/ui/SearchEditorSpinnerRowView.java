/*
 * A min/max range picker row for an enum type: two drop-down fields whose choices are the enum's
 * constants rendered as display strings. setDataType must run first to build the lists; each
 * drop-down then asks this view, as its ISpinnerBridge, for its list by tag. The min list is cut
 * below the chosen max, while the max list keeps its first entry plus the items above the chosen
 * min. Item clicks record positions in mMinPosition and mMaxPosition, map them back to enum
 * constants, and handleClick passes these to SpinnerSelectorCallback.saveSelection. The callback
 * must be set before any drop-down is tapped, since the click listeners call it without a null
 * check.
 */
package com.belvelix.searcheditor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvelix.realtor_core.javalib.model.domain.enums.CustomSelector;
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;
import com.belvelix.searcheditor.R;
import com.belvelix.searcheditor.util.SpinnerRowUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchEditorSpinnerRowView<S extends Enum<S> & SelectorEnum> extends ConstraintLayout implements ISpinnerBridge {
  /**
   * Package-visible because the drop-down class also uses it for its fixed popup height.
   */
  static final float SPINNER_DROP_DOWN_IN_DP = 300;
  /**
   * Means no selection on that side, so the other side's list is not cut.
   */
  private static final int DEFAULT_POSITION = -1;

  private SpinnerSelectorCallback mCallback;
  private TextView mTitle;
  private SearchEditorAutoCompleteDropDown mMinSpinner;
  private SearchEditorAutoCompleteDropDown mMaxSpinner;

  /**
   * An index into the full enum list, set by item clicks and by setMinData or setMaxData.
   */
  public int mMinPosition = DEFAULT_POSITION;
  public int mMaxPosition = DEFAULT_POSITION;

  /**
   * Enum constants in declaration order; their indexes line up with mMinDataList and mMaxDataList.
   */
  private List<S> mShadowDataList = Collections.emptyList();
  private List<String> mMinDataList = Collections.emptyList();
  private List<String> mMaxDataList = Collections.emptyList();
  private Class<S> mDataClass;

  /**
   * Set in setDataType; every subList bound and range check below uses it.
   */
  private int mDataListSize;

  public interface SpinnerSelectorCallback {
    void saveSelection(Class<? extends SelectorEnum> clazz, final SelectorEnum min, final SelectorEnum max);
    void setDropDownShowing(boolean showing);
    void setABTest(int viewId);
  }

  public SearchEditorSpinnerRowView(Context context) {
    super(context);
    initialize(null);
  }

  public SearchEditorSpinnerRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(attrs);
  }

  public SearchEditorSpinnerRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(attrs);
  }

  @NonNull
  private List<String> createDataListFromEnum(@NonNull Class<S> enumClass,
                                              @NonNull final String aTag) {
    // Records the enum class and its constants as a side effect, so the latest call wins;
    // setDataType calls this twice with the same class.
    mDataClass = enumClass;
    mShadowDataList = Arrays.asList(mDataClass.getEnumConstants());
    List<String> outDataList = new ArrayList<>(mShadowDataList.size());
    for (SelectorEnum selector : mShadowDataList) {
      outDataList.add(SpinnerRowUtil.getDisplayString(getContext(), aTag, selector));
    }

    return outDataList;
  }

  @NonNull
  private List<String> getMaxList() {
    // With no min chosen the copy starts at index 1. Example: with 6 constants and the min at
    // index 2, the result is item 0 followed by items 3 to 5.
    int maxListStartPoint = Math.min(1, mDataListSize);
    if (mMinPosition != -1) {
      maxListStartPoint = mMinPosition + 1;
    }

    List<String> returnList = new ArrayList<>(Collections.singletonList(mMaxDataList.get(0)));
          /*
          Keep the first item of the max data list and append the items above the selected
          minimum.
           */
    returnList.addAll(mMaxDataList.subList(maxListStartPoint, mDataListSize));
    return returnList;
  }

  @NonNull
  private List<String> getMinList() {
    // Example: with 6 constants and no max the list holds items 0 to 4, dropping the last; with
    // the max at index 3 it holds items 0 to 2.
    int minListEndIndex = Math.max(0, mDataListSize - 1);
    if (mMaxPosition != DEFAULT_POSITION) {
      minListEndIndex = mMaxPosition;
    }

    return mMinDataList.subList(0, minListEndIndex);
  }

  private void handleClick(String tag, int position) {
    if (mCallback == null) {
      return;
    }

    mCallback.setDropDownShowing(false);
    SelectorEnum min = null;
    SelectorEnum max = null;

    // A MAX position is relative to the trimmed list: 0 is the kept first item, and otherwise
    // adding mMinPosition recovers the full index, e.g. a min at 2 and position 1 give index 3,
    // matching item 3 in getMaxList. An index past the list leaves max null.
    switch (tag) {
      case "MAX":
        if (position == 0) {
          max = mDataClass.getEnumConstants()[0];
        } else {
          int correctIndex = position;
          if (mMinPosition != DEFAULT_POSITION) {
            correctIndex += mMinPosition;
          }

          if (correctIndex < mDataListSize) {
            max = mDataClass.getEnumConstants()[correctIndex];
          }
        }
        break;
      case "MIN":
        // The min list is a prefix of the full list, so its position is already the full index.
        if (position <= mDataListSize) {
          min = mDataClass.getEnumConstants()[position];
        }
        break;
    }

    // Only the clicked side gets a value; the other side is passed as null.
    mCallback.saveSelection(mDataClass, min, max);
  }

  private void initialize(AttributeSet attrs) {
    Context context = getContext();

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Without an inflater no children are bound, and the spinner fields stay null.
    if (inflater == null) return;

    inflater.inflate(R.layout.search_editor_spinner_uplift, this, true);

    mTitle = (TextView) findViewById(R.id.search_editor_spinner_row_title);
    mMinSpinner = (SearchEditorAutoCompleteDropDown) findViewById(R.id.search_editor_spinner_row_min);
    mMaxSpinner = (SearchEditorAutoCompleteDropDown) findViewById(R.id.search_editor_spinner_row_max);

    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchEditorSpinnerRowView);

      String title = typedArray.getString(R.styleable.SearchEditorSpinnerRowView_search_editor_title);
      this.setTitle(title);
      this.setFocusable(true);
      this.setContentDescription(title);

      typedArray.recycle();
    }

    // The tags "MIN" and "MAX" are what getDataList and handleClick switch on.
    mMinSpinner.setTag("MIN");
    mMinSpinner.setSpinnerBridge(this);
    mMinSpinner.setOnItemClickListener(minSpinnerClickListener());
    // Runs from the drop-down's performClick after the popup has been toggled; it reports a
    // showing drop-down and passes this row's view id.
    mMinSpinner.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        mCallback.setDropDownShowing(true);
        mCallback.setABTest(SearchEditorSpinnerRowView.this.getId());
      }
    });
    mMinSpinner.setDropDownHeight(SpinnerRowUtil.getPxFromDp(getContext(), SPINNER_DROP_DOWN_IN_DP));

    mMaxSpinner.setTag("MAX");
    mMaxSpinner.setSpinnerBridge(this);
    mMaxSpinner.setOnItemClickListener(maxSpinnerClickListener());
    mMaxSpinner.setDropDownHeight(SpinnerRowUtil.getPxFromDp(getContext(), SPINNER_DROP_DOWN_IN_DP));
    mMaxSpinner.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        mCallback.setDropDownShowing(true);
        mCallback.setABTest(SearchEditorSpinnerRowView.this.getId());
      }
    });
  }

  @NonNull
  private AdapterView.OnItemClickListener maxSpinnerClickListener() {
    return (parent, view, position, id) -> {
      if (position != 0) {
        // Maps the clicked position back to a full-list index using the trimmed list's size: with
        // 6 constants and a 4-item max list, position 1 gives 6 - 4 + 1 = 3. Position 0, the kept
        // first item, clears the max.
        mMaxPosition = (mDataListSize - mMaxSpinner.dataCount()) + position;
      } else {
        mMaxPosition = -1;
      }
      handleClick("MAX", position);
    };
  }

  @NonNull
  private AdapterView.OnItemClickListener minSpinnerClickListener() {
    return (parent, view, position, id) -> {
      // The min list is a prefix, so the position is stored as the full index.
      mMinPosition = position;
      handleClick("MIN", position);
    };
  }

  private void setTitle(String title) {
    this.mTitle.setText(title);
  }

  public void dismissDropDowns() {
    // Each visible popup is closed and the callback is told nothing is showing.
    if (mMinSpinner != null && mMinSpinner.isPopupShowing()) {
      mMinSpinner.dismissDropDown();
      mCallback.setDropDownShowing(false);
    }

    if (mMaxSpinner != null && mMaxSpinner.isPopupShowing()) {
      mMaxSpinner.dismissDropDown();
      mCallback.setDropDownShowing(false);
    }
  }

  @Override
  public List<String> getDataList(String tag) {
    // Called by each drop-down as it opens; any other tag gets an empty list.
    switch(tag) {
      case "MAX":
        return getMaxList();
      case "MIN":
        return getMinList();
      default:
        return new ArrayList<>();
    }
  }

  public boolean isEitherDropDownVisible() {
    if (mMinSpinner != null && mMinSpinner.isPopupShowing()) {
      return true;
    }

    if (mMaxSpinner != null && mMaxSpinner.isPopupShowing()) {
      return true;
    }
    return false;
  }

  public void resetMaxData() {
    // Shows the no-max text and clears the position, so the min list is no longer cut.
    String max = getResources().getString(R.string.no_max);
    mMaxSpinner.setText(max);
    mMaxPosition = -1;
  }

  public void resetMinData() {
    // Shows the no-min text and clears the position, so the max list again starts after its first
    // item.
    String min = getResources().getString(R.string.no_min);
    mMinSpinner.setText(min);
    mMinPosition = -1;
  }

  public void setDataType(Class<S> enumSelector) {
    mMinDataList = createDataListFromEnum(enumSelector, "MIN");
    mMaxDataList = createDataListFromEnum(enumSelector, "MAX");
    // Both lists come from the same enum, so the two sizes are equal.
    mDataListSize = Math.min(mMinDataList.size(), mMaxDataList.size());
  }

  @Override
  public void setMaxData(final SelectorEnum max) {
    // Installs the full max list; the trimmed list replaces it on the next tap. A CustomSelector
    // outside the list still gets its display text, and position 0 sets the text but leaves
    // mMaxPosition unchanged.
    mMaxSpinner.setupAdapterWithData(mMaxDataList);
    int position = mShadowDataList.indexOf(max);
    if (position >= 0 || max instanceof CustomSelector) {
      String buttonName = SpinnerRowUtil.getDisplayString(getContext(), "MAX", max);
      mMaxSpinner.setText(buttonName);
    }
    if (position > 0) {
      mMaxPosition = position;
    }
  }

  @Override
  public void setMinData(final SelectorEnum min) {
    // Installs the full min list; the cut list replaces it on the next tap. Position 0 sets the
    // text but keeps the previous mMinPosition.
    mMinSpinner.setupAdapterWithData(mMinDataList);
    int position = mShadowDataList.indexOf(min);
    if (position >= 0 || min instanceof CustomSelector) {
      String buttonName = SpinnerRowUtil.getDisplayString(getContext(), "MIN", min);
      mMinSpinner.setText(buttonName);
    }
    if (position > 0) {
      mMinPosition = position;
    }
  }

  public void setSelectedCallback(SpinnerSelectorCallback spinnerSelectedCallback) {
    mCallback = spinnerSelectedCallback;
  }
}

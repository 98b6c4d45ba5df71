/*
 * A drop-down picker built on an autocomplete text field: typing is disabled, and a tap toggles a
 * popup that lists strings fetched from an ISpinnerBridge by this view's tag. performClick
 * rebuilds the adapter through toggleDropDown, restyles the popup list through reflection in
 * setupDropDown, then sets the height. setDropDownHeight replaces that height with a fixed dp
 * value when the list is empty or longer than nine items. The bridge must be set with
 * setSpinnerBridge before the first tap that opens the popup, because setupAdapter reads it;
 * setupAdapterWithData loads a list directly without the bridge.
 */
package com.belvelix.searcheditor.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.belvelix.searcheditor.R;
import com.belvelix.searcheditor.util.SpinnerRowUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class SearchEditorAutoCompleteDropDown extends AppCompatAutoCompleteTextView {
  /**
   * Lists with more items than this get the fixed, scrollable popup height instead of the
   * requested one.
   */
  private static final int MAX_ITEMS_IN_SPINNER = 9;
  private ISpinnerBridge mSpinnerBridge;

  public SearchEditorAutoCompleteDropDown(Context context) {
    this(context, null);
  }

  public SearchEditorAutoCompleteDropDown(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.autoCompleteTextViewStyle);
  }

  public SearchEditorAutoCompleteDropDown(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
  }

  /**
   * The tag must be a String; the owning row sets "MIN" or "MAX", and that value chooses which
   * list the bridge returns. mSpinnerBridge must be non-null here.
   */
  private List<String> getDataFromBridge() {
    return mSpinnerBridge.getDataList((String) getTag());
  }

  @NonNull
  private ArrayAdapter<String> makeArrayAdapter(List<String> list) {
    // Each entry is rendered with the spinner row layout, and the list is handed to the adapter as
    // given.
    return new ArrayAdapter<>(getContext(), R.layout.search_editor_spinner_row_uplift, list);
  }

  private void resetAdapter() {
    setAdapter(null);
  }

  private void setupAdapter() {
    ArrayAdapter<String> arrayAdapter = makeArrayAdapter(getDataFromBridge());
    setAdapter(arrayAdapter);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void setupDropDown() {
    // Reaches the popup through AutoCompleteTextView's private mPopup field so the list's
    // scrollbar stays visible and its background can be set; getListView returns null until the
    // popup has been shown, hence the null check.
    try {
      Field fieldPopup = AutoCompleteTextView.class.getDeclaredField("mPopup");
      fieldPopup.setAccessible(true);
      ListPopupWindow listPopupWindow = (ListPopupWindow) fieldPopup.get(this);
      ListView listView = listPopupWindow.getListView();

      if (listView != null) {
        listView.setScrollbarFadingEnabled(false);
        listView.setVerticalScrollBarEnabled(true);

        listView.setBackground(getResources().getDrawable(R.drawable.autocomplete_drop_down_background));
      }

      // The thumb drawable sits on the scrollBar object of View's private scroll cache; a missing
      // field or method, or a null list view, throws into the catch and leaves the default look.
      Field fScrollCache = View.class.getDeclaredField("mScrollCache");
      fScrollCache.setAccessible(true);

      Object object = fScrollCache.get(listView);
      Field fScrollBar = object.getClass().getDeclaredField("scrollBar");
      fScrollBar.setAccessible(true);

      object = fScrollBar.get(object);
      Method setScrollbarColor = object.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
      setScrollbarColor.setAccessible(true);
      setScrollbarColor.invoke(object, getResources().getDrawable(R.drawable.autocomplete_drop_down_spinner));
    } catch (Exception e) {
      // The private framework fields may be missing; keep the default look in that case
    }
  }

  private void toggleDropDown() {
    // Clearing the adapter first makes every open rebuild from the bridge, so the list reflects
    // the other side's current selection.
    resetAdapter();
    boolean popupShowing = isPopupShowing();

    // A tap while the popup is open closes it; otherwise a fresh adapter is built, focus is taken
    // and the popup is shown.
    if (popupShowing) {
      dismissDropDown();
    } else {
      setupAdapter();
      requestFocus();
      showDropDown();
    }
  }

  /**
   * Zero when no adapter is set; setDropDownHeight decides its height from this count.
   */
  public int dataCount() {
    return getAdapter() != null ? getAdapter().getCount() : 0;
  }

  /**
   * Always true, so the popup can show with no typed text.
   */
  @Override
  public boolean enoughToFilter() {
    return true;
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);

    // On focus the full list is filtered in, the soft keyboard is hidden and the key listener
    // removed so the text cannot be edited, then the popup is closed so that only a click opens
    // it.
    if (focused) {
      // filtering on "" will show the full list since it's technically everything
      performFiltering("", 0);

      InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
      }
      setKeyListener(null);

      dismissDropDown();
    }
  }

  @Override
  public boolean performClick() {
    // Order matters: toggleDropDown installs the adapter and shows the popup before setupDropDown
    // looks for its list view, and before setDropDownHeight reads the new item count.
    toggleDropDown();
    setupDropDown();
    this.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    return super.performClick();
  }

  @Override
  public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
    // The down-arrow caret replaces whatever right drawable is passed, falling back to that
    // drawable only when the caret fails to load; the drawables are applied as relative start and
    // end.
    Drawable caret = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow_rounded);
    Drawable drawableRight;
    if (caret != null) {
      drawableRight = caret;
    } else {
      drawableRight = right;
    }
    super.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, drawableRight, bottom);
  }

  @Override
  public void setDropDownBackgroundResource(int id) {
    // The given id is ignored; the popup always uses the fixed background.
    super.setDropDownBackgroundResource(R.drawable.autocomplete_drop_down_background);
  }

  /**
   * Forces a fixed height when the list is empty or holds more than
   * {@link #MAX_ITEMS_IN_SPINNER} items.
   */
  @Override
  public void setDropDownHeight(int height) {
    // For example, with 12 items or 0 items the requested height is replaced by 300 dp converted
    // to pixels, while with 5 items the request passes through unchanged.
    int dataCount = dataCount();

    if (dataCount > MAX_ITEMS_IN_SPINNER || dataCount == 0) {
      height = SpinnerRowUtil.getPxFromDp(getContext(), SearchEditorSpinnerRowView.SPINNER_DROP_DOWN_IN_DP);
    }
    super.setDropDownHeight(height);
  }

  @Override
  public final void setOnClickListener(OnClickListener l) {
    // Declared final so subclasses cannot override it; it only forwards to the parent.
    super.setOnClickListener(l);
  }

  public void setSpinnerBridge(ISpinnerBridge bridge) {
    mSpinnerBridge = bridge;
  }

  /**
   * Bypasses the bridge; the next performClick clears this adapter and rebuilds it from the
   * bridge.
   */
  public void setupAdapterWithData(List<String> data) {
    final ArrayAdapter<String> arrayAdapter = makeArrayAdapter(data);
    setAdapter(arrayAdapter);
  }
}

/*
 * A search-dialog tab where the user types an MLS id and runs a sale search for it. onCreate wires
 * the keyboard search action and prefills the field, onSelected keeps the search button enabled
 * only while the field has text, and runSearch hands the new criteria to the dialog's listener and
 * closes the dialog. Saving is not offered for this tab.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.ViewEnabler;

class MlsIdSearchDialogTab extends SearchDialogTab {
  
  EditText mlsidEditText;
  ViewEnabler.Watcher viewEnablerWatcher;
  
  MlsIdSearchDialogTab _this() {
    return this;
  }
  
  @Override
  void onCreate(SearchDialog SearchDialog, View tabView) {
    super.onCreate(SearchDialog, tabView);
    mlsidEditText = (EditText) findViewById(R.id.mls_id_edit_text);
    mlsidEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard search key only clicks the button while it is enabled, so an empty id
        // cannot be submitted; the action is consumed either way.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          View searchBtn = getSearchDialog().mSearchButton;
          if (searchBtn.isEnabled()) {
            searchBtn.performClick();
          }
          return true;
        }
        return false;
      }
    });
    FormSearchCriteria searchCriteria = getSearchDialog().originalSearchCriteria;
    // Prefills from the dialog's original criteria, or else from the latest recent search when
    // that was an MLS id search.
    if (searchCriteria.isMlsIdSearch()) {
      mlsidEditText.setText(searchCriteria.getMlsId());
    } else {
      SearchCriteria sc = getSearchDialog().recentSearches.getLatest();
      if (sc != null && sc.isMlsIdSearch()) {
        mlsidEditText.setText(((FormSearchCriteria) sc).getMlsId());
      }
    }
  }
  
  @Override
  public void onSelected() {
    // The watcher is created on first selection and only refreshed afterwards, so repeated
    // selection does not add more watchers.
    if (viewEnablerWatcher == null) {
      viewEnablerWatcher = ViewEnabler.enableWhenAllHaveText(CollectionUtil.newArrayList(new View[] { getSearchDialog().mSearchButton }), mlsidEditText);
    } else {
      viewEnablerWatcher.update();
    }
    _this().mlsidEditText.requestFocus();
    // Disabled because saveSearch does nothing for this tab.
    getSearchDialog().mSaveSearchActionItem.setEnabled(false);
  }
  
  @Override
  public void onDeselected() {
    if (AndroidPhoneInfo.isHardwareKeyboardHidden(getContext())) {
      InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
          Context.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(_this().mlsidEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
  
  @Override
  void runSearch() {
    String mlsId = _this().mlsidEditText.getText().toString();
    SaleSearchCriteria searchCriteria = SaleSearchCriteria.forMlsid(mlsId);
    getSearchDialog().searchDialogListener.onSearch(searchCriteria);
    // The keyboard is hidden before dismissing, while the edit text is still attached to the
    // dialog window.
    hideSoftKeyboard();
    getSearchDialog().dismiss();
  }
  
  @Override
  void saveSearch() {
  }
  
  @Override
  boolean isApplicable(FormSearchCriteria searchCriteria) {
    return searchCriteria.isMlsIdSearch();
  }
  
  void hideSoftKeyboard() {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
        Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mlsidEditText.getWindowToken(), 0);
  }
}

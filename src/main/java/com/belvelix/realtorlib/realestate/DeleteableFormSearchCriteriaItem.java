/*
 * Base for deletable saved-search rows. Text, icon, quick actions and clicks are passed to a
 * SearchCriteriaItemWrapper, while the row itself handles the edit-mode checkbox. When the
 * adapter's editMode is on, checking a row adds the wrapper's FormSearchCriteria to the
 * pendingDeletes set given to the constructor, and unchecking removes it. When editMode is off,
 * the go icon shows instead.
 */
package com.belvelix.realtorlib.realestate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.listing.SectionArrayAdapter;
import com.belvelix.realtorlib.search.FormSearchCriteria;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.QuickAction;

import java.util.Set;

abstract class DeleteableFormSearchCriteriaItem extends SectionArrayAdapter.IconItem
    implements SectionArrayAdapter.QuickActionable, SectionArrayAdapter.Clickable {
  protected SearchCriteriaItemWrapper itemWrapper;
  protected Set<FormSearchCriteria> pendingDeletes;
  MyRealEstateArrayAdapter arrayAdapter;

  protected DeleteableFormSearchCriteriaItem(MyRealEstateArrayAdapter arrayAdapter,
      SearchCriteriaItemWrapper itemWrapper, Set<FormSearchCriteria> pendingDeletes) {
    this.arrayAdapter = arrayAdapter;
    this.itemWrapper = itemWrapper;
    this.pendingDeletes = pendingDeletes;
  }

  @Override
  public boolean isDeleteable() {
    return true;
  }

  @Override
  public void onClick(SectionArrayAdapter.Item item) {
    itemWrapper.onClick(item);
  }

  @Override
  protected void initVisibility(View view) {
    super.initVisibility(view);
    // Runs after the superclass has set visibility, so the checkbox, tap target and go-icon
    // settings made here are final for each bind.
    initCheckboxAndGo(view, itemWrapper, pendingDeletes);
  }

  @Override
  public String getText() {
    return itemWrapper.getText();
  }

  @Override
  public boolean addQuickActionItems(QuickAction quickAction1) {
    return itemWrapper.addQuickActionItems(quickAction1);
  }

  @Override
  public int getImageResource() {
    return itemWrapper.getImageResource();
  }

  private void initCheckboxAndGo(View view, final SearchCriteriaItemWrapper itemWrapper,
      final Set<FormSearchCriteria> pendingDeletes) {
    final MyRealEstateArrayAdapter adapter = arrayAdapter;
    final CheckBox deleteCheckbox = (CheckBox) view.findViewById(R.id.delete_checkbox);
    final View deleteTapTarget = view.findViewById(R.id.delete_tap_target);
    final View goIcon = view.findViewById(R.id.real_estate_go);

    // Different views depending on if item is editable or not
    ViewUtil.setVisibility(adapter.editMode, deleteCheckbox, deleteTapTarget);
    ViewUtil.setVisibility(!adapter.editMode, goIcon);

    if (adapter.editMode) {
      // The old listener is detached before the checked state is restored, because setChecked
      // fires the listener and would otherwise add or remove entries in pendingDeletes for a
      // rebound view.
      deleteCheckbox.setOnCheckedChangeListener(null);
      // Membership is checked with the set's own lookup on the criteria object, so the box shows
      // selections made before the view was bound.
      boolean isSelected = pendingDeletes.contains(itemWrapper.getContent());
      deleteCheckbox.setChecked(isSelected);
      deleteCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton v, boolean isChecked) {
          if (isChecked) {
            pendingDeletes.add(itemWrapper.getContent());
          } else {
            pendingDeletes.remove(itemWrapper.getContent());
          }
          if (adapter.onEditChangedListener != null) {
            // Reports whether anything is selected: checking one row and then unchecking it sends
            // true and then false.
            adapter.onEditChangedListener.onEditChanged(pendingDeletes.size() > 0);
          }
        }
      });

      deleteTapTarget.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The toggle goes through the checkbox listener, so the larger tap target updates
          // pendingDeletes in the same way.
          deleteCheckbox.toggle();
        }
      });
    }
  }

}

/*
 * Saved-search row that shows a title plus a detail line taken from the criteria's formatted text,
 * and reuses the deletable-row behaviour of its base.
 */
package com.belvelix.realtorlib.realestate;

import android.view.View;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.search.FormSearchCriteria;

import java.util.Set;

class FormSearchCriteriaItem extends DeleteableFormSearchCriteriaItem {

    FormSearchCriteriaItem(MyRealEstateArrayAdapter arrayAdapter, FormSearchCriteria content,
            boolean recentSearch, Set<FormSearchCriteria> pendingDeletes) {
        super(arrayAdapter, new SearchCriteriaItemWrapper(arrayAdapter, content, recentSearch), pendingDeletes);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        setVisible(R.id.title_and_detail);
        ((TextView) view.findViewById(R.id.title)).setText(getText());
        ((TextView) view.findViewById(R.id.detail)).setText(getDetailText());
    }

    private String getDetailText() {
        String detail = itemWrapper.getContent().getFormattedCriteria();
        // A null formatted string becomes empty, so on rebind the detail TextView is given empty
        // text instead of null.
        if (detail == null) {
            detail = "";
        }
        return detail;
    }
}

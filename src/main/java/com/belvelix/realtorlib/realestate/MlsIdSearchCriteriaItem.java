/*
 * Saved-search row that reuses the deletable-row behaviour of its base and shows only the wrapper
 * text in the solo bold title view, with no detail line.
 */
package com.belvelix.realtorlib.realestate;

import android.view.View;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.search.FormSearchCriteria;

import java.util.Set;

class MlsIdSearchCriteriaItem extends DeleteableFormSearchCriteriaItem {
    MlsIdSearchCriteriaItem(MyRealEstateArrayAdapter arrayAdapter, FormSearchCriteria content,
            boolean recentSearch, Set<FormSearchCriteria> pendingDeletes) {
        super(arrayAdapter, new SearchCriteriaItemWrapper(arrayAdapter, content, recentSearch), pendingDeletes);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Only this view is made visible here, unlike the title-and-detail layout used by
        // FormSearchCriteriaItem.
        setVisible(R.id.solo_bold_title);
        ((TextView) view.findViewById(R.id.solo_bold_title)).setText(getText());
    }
}

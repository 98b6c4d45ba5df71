/*
 * School details screen that can turn the shown school into a property search. startActivity packs
 * the school name, lex and AE params, and referral values into the launch intent. When the user
 * asks to search a school, requestSchoolSearch takes criteria from getSearchCriteria, points them
 * at the school's location, opens the results as a list and closes this screen.
 * setupSchoolSearchVisibility reveals the search button for public school views.
 */
package com.belvelix.realtor.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvelix.androidlib.presentation.ui.view.AbstractModelView;
import com.belvelix.ldplib.card.school.SchoolDetailsActivity;
import com.belvelix.ldplib.card.school.view.PublicSchoolView;
import com.belvelix.ldplib.model.School;
import com.belvelix.leadform.presentation.ui.view.LeadFormCard;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.settings.DisplayType;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BuyRentSchoolDetailsActivity extends SchoolDetailsActivity {

    @Inject
    ISearchStateManager searchStateManager;

    @Inject
    SearchIntents mSearchIntents;

    /**
     * Reuses the current search criteria when they are form criteria. Otherwise it builds defaults
     * from the property status: for_sale, ready_to_build, active and recently_sold give a sale
     * search, and recently_sold is also flagged as a sold search. for_rent gives a rental search,
     * and any other status gives null.
     */
    private FormSearchCriteria getSearchCriteria() {
        FormSearchCriteria searchCriteria;

        if (searchStateManager.getCurrentSearchCriteria() instanceof FormSearchCriteria) {
            searchCriteria = (FormSearchCriteria) searchStateManager.getCurrentSearchCriteria();
        } else if (getPropertyStatus() == PropertyStatus.for_sale
                || getPropertyStatus() == PropertyStatus.ready_to_build
                || getPropertyStatus() == PropertyStatus.active
                || getPropertyStatus() == PropertyStatus.recently_sold) {
            searchCriteria = AbstractSearchCriteria.forDefaultSaleSearch();
            if (getPropertyStatus() == PropertyStatus.recently_sold) {
                ((BuySearchCriteria) searchCriteria).setSoldSearch(true);
            }
        } else if (getPropertyStatus() == PropertyStatus.for_rent) {
            searchCriteria = AbstractSearchCriteria.forDefaultRentalSearch();
        } else {
            // A null result makes requestSchoolSearch do nothing.
            searchCriteria = null;
        }
        return searchCriteria;
    }

    /**
     * Start the Activity for the given school.
     *
     * @param referralKeyValues referral values passed on only when given as a HashMap
     */
    public static void startActivity(Activity activity, String searchSchoolName,
                                     Map<String, String> referralKeyValues, LexParams lexParams, AeParams aeParams) {

        Intent intent = new Intent(activity, BuyRentSchoolDetailsActivity.class);
        intent.putExtra("TITLE", searchSchoolName);
        intent.putExtra("KEY_LEX_PARAMS", lexParams);
        intent.putExtra("KEY_AE_PARAMS", aeParams);
        // Only a HashMap is put as an extra, because putExtra needs a Serializable. Any other Map
        // implementation is dropped, and no referral values are sent.
        if (referralKeyValues instanceof HashMap<?, ?>) {
            intent.putExtra(LeadFormCard.TAG, (HashMap<String, String>) referralKeyValues);
        }
        activity.startActivity(intent);
    }

    @Override
    protected void requestSchoolSearch(School item) {
        FormSearchCriteria searchCriteria = getSearchCriteria();
        if (searchCriteria != null) {
            // The school's name becomes the search description, and its location becomes the
            // search area.
            searchCriteria.setDescription(item.getName());
            searchCriteria.setLocationCriteria(LocationSearchCriteria.createLocationCriteriaFromSchool(item));
            Intent intent = mSearchIntents.intentFor(searchCriteria);
            intent.putExtra("displayType", DisplayType.LIST);
            startActivity(intent);
            // finish() removes this screen after the results are started, so going back from the
            // results skips it.
            finish();
        }
    }

    @Override
    protected void setupSchoolSearchVisibility(AbstractModelView abstractModelView) {
        if (abstractModelView instanceof PublicSchoolView) {
            ((PublicSchoolView) abstractModelView).getSearchButton().setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Builds the explicit Intent that opens ListingDetailActivity for one listing. Every public
 * getLaunchIntent overload forwards to buildIntent and passes null or false for whatever it lacks:
 * the list overloads pass no search criteria, the criteria overloads pass no list, and only one
 * overload supplies a page and row number. buildIntent turns the criteria or list into a single
 * search extra through LdpSearch, then adds the listing, the source, the optional position extras
 * and the card-click flag.
 */
package com.belvelix.realtor.listingdetail.activity.listingdetail;

import android.content.Intent;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;

import java.util.List;

public class ListingDetailActivityIntent
{

    public static Intent getLaunchIntent(List<RealtyEntity> realtyList, RealtyEntity realtyEntity,
            String source)
    {
        return buildIntent(null, realtyList, realtyEntity, source, null, null, false);
    }

    public static Intent getLaunchIntent(List<RealtyEntity> realtyList, RealtyEntity realtyEntity, final String source, boolean launchedFromCardClick)
    {
        return buildIntent(null, realtyList, realtyEntity, source, null, null, launchedFromCardClick);
    }

    public static Intent getLaunchIntent(AbstractSearchCriteria searchCriteria, RealtyEntity realtyEntity,
            String source)
    {
        return buildIntent(searchCriteria, null, realtyEntity, source, null, null, false);
    }

    public static Intent getLaunchIntent(AbstractSearchCriteria searchCriteria, RealtyEntity realtyEntity,
            String source, final int page, final int rowNumber, boolean lanuchedFromCardClick)
    {
        // page and rowNumber are autoboxed to Integer here, so this is the only overload whose
        // intent carries PAGE and RANK.
        return buildIntent(searchCriteria, null, realtyEntity, source, page, rowNumber, lanuchedFromCardClick);
    }

    public static Intent getLaunchIntent(RealtyEntity realtyEntity, String source)
    {
        return buildIntent(null, null, realtyEntity, source, null, null, false);
    }

    public static Intent getLaunchIntent(RealtyEntity realtyEntity)
    {
        // With no source given, an empty string is stored under SOURCE rather than null.
        return buildIntent(null, null, realtyEntity, "", null, null, false);
    }

    private static Intent buildIntent(AbstractSearchCriteria searchCriteria, List<RealtyEntity> realtyList,
            RealtyEntity realtyEntity, String source, final Integer page, final Integer rowNumber, boolean launchedFromCardClick)
    {
        String search = LdpSearch.toSearchExtra(searchCriteria, realtyList);

        Intent intent = new Intent();
        intent.setClassName(MainApplication.getInstance().getPackageName(), ListingDetailActivity.class.getName());
        intent.putExtra("SEARCH_EXTRA_KEY", search);
        intent.putExtra("LISTING_SUMMARY_EXTRA_KEY", realtyEntity);
        intent.putExtra("SOURCE", source);
        // PAGE and RANK are added only when given, so a reader of intents built by the other
        // overloads gets no value for these keys.
        if (page != null)
        {
            intent.putExtra("PAGE", page);
        }
        if (rowNumber != null)
        {
            intent.putExtra("RANK", rowNumber);
        }
        intent.putExtra("LDP_OPENED_FROM_SRP_CARD_CLICK", launchedFromCardClick);
        // SINGLE_TOP lets an existing ListingDetailActivity at the top of the task receive this
        // intent instead of a new instance being stacked on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}

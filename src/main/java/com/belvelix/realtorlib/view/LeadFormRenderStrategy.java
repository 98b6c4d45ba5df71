/*
 * Lists lead-form variants, each bundling the string, color and drawable resource ids the form
 * uses for its title, toolbar button, subject label, background and send button. get picks a
 * variant from a ListingDetail's kind and flags, and callers then read resources through the
 * getters. All variants share the same values except the subject label, which is floor_plan for
 * the two community variants and subject for the rest.
 */
package com.belvelix.realtorlib.view;

import android.content.res.Resources;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.PlanDetail;

public enum LeadFormRenderStrategy {
    BASIC(R.string.lead_form_label,
            R.string.email,
            R.string.subject,
            R.color.lead_bg_light,
            R.drawable.button_question_detail_selector,
            R.color.black),
    SHOWCASE(R.string.lead_form_label,
            R.string.email,
            R.string.subject,
            R.color.lead_bg_light,
            R.drawable.button_question_detail_selector,
            R.color.black),
    NEW_HOME_PLAN_SHOWCASE(R.string.lead_form_label,
            R.string.email,
            R.string.subject,
            R.color.lead_bg_light,
            R.drawable.button_question_detail_selector,
            R.color.black),
    NEW_HOME_PLAN_BASIC(R.string.lead_form_label,
            R.string.email,
            R.string.subject,
            R.color.lead_bg_light,
            R.drawable.button_question_detail_selector,
            R.color.black),
    COMMUNITY_BASIC(R.string.lead_form_label,
            R.string.email,
            R.string.floor_plan,
            R.color.lead_bg_light,
            R.drawable.button_question_detail_selector,
            R.color.black),
    COMMUNITY_SHOWCASE(R.string.lead_form_label,
            R.string.email,
            R.string.floor_plan,
            R.color.lead_bg_light,
            R.drawable.button_question_detail_selector,
            R.color.black),
    UNIT_RENTAL(R.string.lead_form_label,
            R.string.email,
            R.string.subject,
            R.color.lead_bg_light,
            R.drawable.button_question_detail_selector,
            R.color.black);

    private int mLeadFormSectionTitleTextId;
    private int mToolbarLeadButtonTextId;
    private int mBackgroundResId;
    private int mSendButtonBackgroundResId;
    private int mSendButtonTextColorResId;
    private int mSubjectTextId;

    /**
     * The parameters come in a different order from the fields; the third argument of each
     * constant is the subject text id.
     */
    LeadFormRenderStrategy(int leadFormSectionTitleTextId,
                           int toolbarLeadButtonTextId,
                           int subjectTextId,
                           int backgroundResId,
                           int sendButtonBackgroundResId,
                           int sendButtonTextColorResId) {
        mLeadFormSectionTitleTextId = leadFormSectionTitleTextId;
        mToolbarLeadButtonTextId = toolbarLeadButtonTextId;
        mBackgroundResId = backgroundResId;
        mSendButtonBackgroundResId = sendButtonBackgroundResId;
        mSendButtonTextColorResId = sendButtonTextColorResId;
        mSubjectTextId = subjectTextId;

    }

    public int getLeadFormSectionTitleTextId() {
        return mLeadFormSectionTitleTextId;
    }

    public int getToolbarLeadButtonTextId() {
        return mToolbarLeadButtonTextId;
    }

    public int getSubjectTextId() {
        return mSubjectTextId;
    }

    public int getBackgroundResId() {
        return mBackgroundResId;
    }

    public int getSendButtonBackgroundResId() {
        return mSendButtonBackgroundResId;
    }

    /**
     * Unlike the other getters, this resolves the stored color resource through the given
     * Resources and returns the color value, not the id.
     */
    public int getSendButtonTextColorResId(Resources resources) {
        return resources.getColor(mSendButtonTextColorResId);
    }

    /**
     * Plan details are checked first: a showcase plan gives NEW_HOME_PLAN_SHOWCASE and a
     * cobrokered one gives NEW_HOME_PLAN_BASIC, while a plan with neither flag falls through to
     * the general rules below.
     */
    public static LeadFormRenderStrategy get(ListingDetail listingDetail) {
        if (listingDetail instanceof PlanDetail) {
            if (listingDetail.isShowcase()) {
                return NEW_HOME_PLAN_SHOWCASE;
            } else if (listingDetail.isCobrokered()) {
                return NEW_HOME_PLAN_BASIC;
            }
        }

        // Community rentals win over unit rentals: a community rental picks COMMUNITY_SHOWCASE or
        // COMMUNITY_BASIC by its showcase flag, a unit rental gives UNIT_RENTAL, and any other
        // listing gives SHOWCASE when showcased and BASIC otherwise, whether cobrokered or not.
        return listingDetail.isCommunityRental() ?
                listingDetail.isShowcase() ? COMMUNITY_SHOWCASE : COMMUNITY_BASIC :
                listingDetail.isUnitRental() ?
                        UNIT_RENTAL :
                        listingDetail.isShowcase() ? SHOWCASE : listingDetail.isCobrokered() ? BASIC : BASIC;
    }
}

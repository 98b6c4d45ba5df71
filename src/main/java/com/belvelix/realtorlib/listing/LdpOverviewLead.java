/*
 * Manages the ask-a-question lead form and the brokered-by section on a listing's overview tab.
 * onCreate finds both collapsible sections, sets whether they can collapse from sign-in and
 * connection state, and registers with the activity for tab events. Each detail update rebuilds
 * both sections' panel entries and works out their visibility from the listing's sold and
 * cobrokered flags and the user's member and connection status. scrollToAgentLeadForm relies on
 * the lead form created by the latest detail update.
 */
package com.belvelix.realtorlib.listing;

import android.content.res.Resources;
import android.view.View;

import com.belvelix.core.util.Logger;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.search.BrokerSectionPopulator;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.view.AdvertiserRenderStrategy;
import com.belvelix.realtorlib.view.LeadForm;

class LdpOverviewLead implements OnChange.Listener<LdpTabEvent>
{
    static final String LOG_TAG = LdpOverviewLead.class.getSimpleName();
    public static final String SCROLL_TO_LEAD_FORM = "scrollToAgentLeadForm";

    LdpCollapsibleSection mAskQuestionSection;
    LdpCollapsibleSection mBrokeredBySection;
    LdpOverviewTab mTab;
    LeadForm mLeadForm;
    BrokerSectionPopulator mBrokerSectionPopulator;

    LdpOverviewLead(LdpOverviewTab tab)
    {
        mTab = tab;
    }

    LdpOverviewLead _this()
    {
        return this;
    }

    Resources _resources()
    {
        return mTab.getResources();
    }

    View _view()
    {
        return mTab.getView();
    }

    ListingDetailActivity _lda()
    {
        return _this().mTab.getLda();
    }

    void onCreate()
    {
        mAskQuestionSection = (LdpCollapsibleSection) _view().findViewById(R.id.lead_form);
        mBrokeredBySection = (LdpCollapsibleSection) _view().findViewById(R.id.broker_lead_form);
        mBrokerSectionPopulator = new BrokerSectionPopulator();
        Connection conn = Connection.getInstance();

        // Signed-in users who are not unconnected clients get both sections collapsible and
        // initially collapsed; everyone else sees them expanded with no way to collapse.
        if (CurrentUserStore.getInstance().isSignedIn() &&
                !conn.isUnconnectedClient())
        {
            mAskQuestionSection.setCollapsible(true);
            mAskQuestionSection.setExpanded(false);
            mBrokeredBySection.setCollapsible(true);
            mBrokeredBySection.setExpanded(false);
        }
        else
        {
            mAskQuestionSection.setCollapsible(false);
            mBrokeredBySection.setCollapsible(false);
        }

        // Registration uses the activity's OnChange listener list; onChange below takes no action
        // on any event.
        _lda().addListener(this);
    }

    void onResume()
    {
    }

    void onPause()
    {
    }

    @Override
    public void onChange(LdpTabEvent event)
    {
    }

    void onDetailUpdate(final ListingDetail updatedListing)
    {
        _onDetailUpdate(updatedListing);
    }

    /**
     * A sold listing hides both sections. Otherwise the lead form is rebuilt and shown if populate
     * reports content, and the broker section is rebuilt only for users who are not valid find
     * members and shown only if a broker is found. A cobrokered listing then hides both for agents
     * and connected clients, overriding the earlier results.
     */
    private void _onDetailUpdate(ListingDetail updatedListing)
    {
        boolean askQuestionVisible = false;
        boolean brokeredByVisible = false;

        if (!updatedListing.isSold())
        {
            mLeadForm = createLeadFormSection();
            askQuestionVisible = mLeadForm.populate(updatedListing, _lda());
            if (askQuestionVisible)
            {
                mAskQuestionSection.setTitleText(mLeadForm.getTitleResId());
            }
            if (!CurrentUserStore.getInstance().isValidFindMember())
            {
                createBrokerLeadFormSection();
                // The broker section must be rebuilt before population so the populator fills the
                // fresh entry; a null result leaves the section hidden.
                Advertiser broker = mBrokerSectionPopulator.populateBrokerSection(updatedListing, mBrokeredBySection);
                if (broker != null)
                {
                    // The section title comes from the render strategy chosen for that advertiser.
                    AdvertiserRenderStrategy renderStrategy = AdvertiserRenderStrategy.get(broker);
                    mBrokeredBySection.setTitleText(renderStrategy.getBrokerSectionTitleResId());
                    brokeredByVisible = true;
                }
            }
        }


        Connection connection = Connection.getInstance();
        //Hide askQuestionSection and mBrokeredBySection if listing is cobrokered and
        // user is connected
        if (updatedListing.isCobrokered() &&
                (connection.isAgent() || connection.isConnectedClient()))
        {
            askQuestionVisible = false;
            brokeredByVisible = false;
        }

        mAskQuestionSection.setVisibility(askQuestionVisible ? View.VISIBLE : View.GONE);
        mBrokeredBySection.setVisibility(brokeredByVisible ? View.VISIBLE : View.GONE);
    }

    private View createBrokerLeadFormSection()
    {
        // Removing entries first keeps one broker row per detail update; the returned view is not
        // used by the caller.
        mBrokeredBySection.removeAllPanelEntries();

        View brokerSecView = mBrokeredBySection.addPanelEntry(R.layout.broker_lead_form, mTab.getTabLayoutInflater());

        return brokerSecView;
    }

    private LeadForm createLeadFormSection()
    {
        // The lead_form layout's root must be a LeadForm for this cast to work.
        mAskQuestionSection.removeAllPanelEntries();

        LeadForm leadForm = (LeadForm) mAskQuestionSection.addPanelEntry(R.layout.lead_form, mTab.getTabLayoutInflater());

        return leadForm;
    }

    void scrollToAgentLeadForm(final String floorPlanName)
    {
        // Posting delays the scroll until after pending layout, when getTop reflects the section's
        // placed position; mLeadForm must already be set by a detail update for a listing that is
        // not sold.
        mAskQuestionSection.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Example: a section top of 850 scrolls the tab view to 860, just below the
                // section's top edge.
                int scrollToY = _this().mAskQuestionSection.getTop() + 10;
                Logger.d(LOG_TAG, "scroll to " + scrollToY);
                _this()._view().scrollTo(0, scrollToY);
                _this().mLeadForm.setFloorPlanSubject(floorPlanName);
            }
        });
    }
}

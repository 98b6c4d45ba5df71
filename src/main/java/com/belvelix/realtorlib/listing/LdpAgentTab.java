/*
 * Shows the agent-private data of a listing as one titled section per record, stacked in this
 * tab's LinearLayout. onCreateView keeps the inflater and the container, and later updates rely on
 * both, so onDetailUpdate must run only after the view is created. Each update clears the
 * container and then builds the sections. Long-text attributes become description entries with
 * phone links. Text, phone, image, email and URL attributes become overview entries whose
 * alternating background carries over from the previous overview entry, and attributes of any
 * other type are skipped.
 */
package com.belvelix.realtorlib.listing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.model.AgentPrivateData;

import java.util.List;

@SuppressLint("ValidFragment")
public class LdpAgentTab extends LdpTab
{
	private LayoutInflater mInflater;
	private LinearLayout mTabContentViewGroup;

	public LdpAgentTab()
	{
	}

	public LdpAgentTab(int scrollViewId)
	{
		super(scrollViewId);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		// Kept because placeholder layouts are inflated with it during later updates, after this
		// method has returned.
		mInflater = inflater;
		View view = inflater.inflate(R.layout.listing_detail_tab_content_agent, null);
		mTabContentViewGroup = (LinearLayout)view.findViewById(R.id.ldp_agent_tab);
		
	    return view;
	}

	public void onViewCreated (View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}
	
	void onDetailUpdate(ListingDetail updatedListing)
	{
		super.onDetailUpdate(updatedListing);
		
		_onDetailUpdate(updatedListing);
	}

	private void _onDetailUpdate(ListingDetail updatedListing)
	{
		// Clearing first makes each update replace the earlier sections instead of appending to
		// them.
		mTabContentViewGroup.removeAllViews();
		List<AgentPrivateData> listAgentPrivateData = updatedListing.getAgentPrivateData();
		// A null or empty list shows the placeholder.
		if(listAgentPrivateData != null && !listAgentPrivateData.isEmpty())
		{
			for (AgentPrivateData agentPrivateData : listAgentPrivateData)
			{
				populateASection(agentPrivateData);
			}
		}
		else
		{
			mInflater.inflate(R.layout.no_information_provided_with_padding, mTabContentViewGroup, true);
		}
	}
	
	/**
	 * Builds one section for a single record and appends it to the tab container, whether it holds
	 * attributes or only the placeholder.
	 */
	private void populateASection(AgentPrivateData agentPrivateData)
	{
		LdpSection ldpSection = new LdpSection(getActivity(), null);

		// Sections span the container's width and take only the height their entries need.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ldpSection.setLayoutParams(lp);

		ldpSection.setTitleText(agentPrivateData.displayName);
		
		if (agentPrivateData.attributes != null && agentPrivateData.attributes.size() != 0) {

			LdpOverviewEntry ldpOverviewEntry = null;
			// Starts true, so the first overview entry gets the odd background. Each later one
			// takes the value that the previous overview entry reports.
			boolean nextEntryHasOddBackGround = true;
			for (AgentPrivateData.Attribute attribute : agentPrivateData.attributes)
			{
				if (attribute.displayAsLongText)
				{
					LdpDescriptionEntry ldpDescriptionEntry = (LdpDescriptionEntry) ldpSection.addPanelEntry(R.layout.ldp_description_entry, getTabLayoutInflater());
					ldpDescriptionEntry.setText(attribute.value);
					ldpDescriptionEntry.enablePhoneLinks();
				}
				else
				{
					// Long-text entries do not change ldpOverviewEntry, so the alternation skips
					// over them. For TEXT, long text, PHONE, the PHONE entry takes its background
					// from the TEXT entry.
					if (ldpOverviewEntry != null)
					{
						nextEntryHasOddBackGround = ldpOverviewEntry.shouldNextEntryHasOddBackGround();
					}

					// Only these attribute types are shown as overview entries
					if (attribute.type == AgentPrivateData.AttributeType.TEXT
							|| attribute.type == AgentPrivateData.AttributeType.PHONE
							|| attribute.type == AgentPrivateData.AttributeType.IMAGE
							|| attribute.type == AgentPrivateData.AttributeType.EMAIL
							|| attribute.type == AgentPrivateData.AttributeType.URL)
					{
						ldpOverviewEntry = new LdpOverviewEntry(ldpSection,
								attribute.displayName,
								attribute.value,
								nextEntryHasOddBackGround);
						// Auto-linking is turned on for all the listed types except plain TEXT.
						if (attribute.type != AgentPrivateData.AttributeType.TEXT)
						{
							ldpOverviewEntry.enableAutoLink();
						}
					}
				}

			}
		}
		else 
		{
			// A record with no attributes still gets its titled section, holding a placeholder
			// entry.
			ldpSection.addPanelEntry(R.layout.no_information_provided, mInflater);
		}
		
		mTabContentViewGroup.addView(ldpSection);
	}
}

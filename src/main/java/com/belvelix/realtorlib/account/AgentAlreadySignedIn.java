package com.belvelix.realtorlib.account;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.mls.RdcAgent;

/**
 * Page presenting the user with option of sign-in in agent login flow.
 */
public class AgentAlreadySignedIn {

	AgentFeaturesActivity afActivity;

	// Agent Already Signed In
	// =========================================================================
	View agentAlreadySignedInView; // agent already signed in
	Button agentAlreadySignedInCancelButton;
	Button agentAlreadySignedInNextButton;
	TextView agentAlreadySignedInDescText;
	View differentAccountLink;
	RdcAgent rdcAgent;

	public AgentAlreadySignedIn(AgentFeaturesActivity afa) {
		afActivity = afa;
	}

	// Agent Step 1 creating an account
	// =========================================================================

	/**
	 * Shows step 1 of agent creation.
	 */
	/* package */
	void showAgentAlreadySignedInPage() {
		if (agentAlreadySignedInView != null) {
			afActivity.frameLayout.bringChildToFront(agentAlreadySignedInView);
			// Rerun on every show so the text follows the currently stored email.
			populateName();
			afActivity.frameLayout.invalidate();
		} else {
			// Built only on the first show. Later shows bring the existing view forward instead.
			agentAlreadySignedInView = LayoutInflater.from(afActivity).inflate(
					R.layout.agent_already_signed_in, afActivity.frameLayout,
					true);

			// Views are looked up through the activity, so these ids must be unique among the
			// pages sharing frameLayout.
			this.agentAlreadySignedInCancelButton = (Button) afActivity
					.findViewById(R.id.agent_already_signed_in_cancel);
			this.agentAlreadySignedInNextButton = (Button) afActivity
					.findViewById(R.id.agent_already_signed_in_next);
			agentAlreadySignedInCancelButton
					.setOnClickListener(afActivity);
			agentAlreadySignedInNextButton.setOnClickListener(afActivity);

			this.differentAccountLink = afActivity
					.findViewById(R.id.agent_already_signed_in_step1_different_account_link);
			differentAccountLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Lets the user create a new account instead of using the signed-in one.
					afActivity.switchToPage(AgentFeaturesActivity.agentPages.JOIN_PAGE);
				}
			});

			afActivity.setBackground(null);

			populateName();
		}
	}

	/**
	 * Fills the description text with the signed-in user's email.
	 */
	void populateName() {
		Resources res = afActivity.getResources();
		String name = afActivity.currentUserStore.getUserEmail();

		// The stored email fills the string's format argument. A null email prints as "null".
		String text = String.format(res.getString(R.string.already_signed_in_mobile_account), name);

		this.agentAlreadySignedInDescText = (TextView) afActivity
				.findViewById(R.id.agent_already_signed_in_step1_desc);
		this.agentAlreadySignedInDescText.setText(text);
	}

	/**
	 * Setter
	 */
	public void setRdcAgent(RdcAgent rdcAgent) {
		this.rdcAgent = rdcAgent;
	}

	/**
	 * Handles the cancel button on step 1 of the agent create flow.
	 */
	/* package */void handleAgentAlreadySignedInCancel() {
		afActivity.finish();
	}

	/**
	 * Handles the next button on step 1 of the agent create flow.
	 */
	/* package */void handleAgentAlreadySignedInNext() {

		// Existing agents have nothing left to do here. Everyone else continues to the MLS connect
		// page.
		if (Connection.getInstance().isAgent()) {
			// user is already an agent. close this window.
			afActivity.finish();

		} else {

			afActivity.switchToPage(AgentFeaturesActivity.agentPages.CONNECT_PAGE);
		}
	}

}

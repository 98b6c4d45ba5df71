/*
 * Shows a marketing page inside the host activity's frame layout and routes its two buttons.
 * Cancel closes the activity. Get started opens the already-signed-in page or the join page,
 * depending on whether the current user store reports a signed-in user. Both buttons use the
 * activity itself as click listener, so their clicks arrive in the activity's own onClick.
 */
package com.belvelix.realtorlib.account;

import android.view.LayoutInflater;
import android.widget.Button;

import com.belvelix.realtorlib.R;

public class AgentMarketing {
    AgentFeaturesActivity afActivity;
    Button agentMarketingCancelButton;
    Button agentMarketingGetStartedButton;

    public AgentMarketing(AgentFeaturesActivity afa) {
        afActivity = afa;
    }

    void showAgentMarketingPage() {
        // attachToRoot is true, so the page is added to frameLayout here and the lookups below can
        // find its buttons through the activity.
        LayoutInflater.from(afActivity).inflate(R.layout.agent_marketing, afActivity.frameLayout, true);
        agentMarketingCancelButton = (Button) afActivity.findViewById(R.id.agent_marketing_cancel);
        agentMarketingGetStartedButton = (Button) afActivity.findViewById(R.id.agent_marketing_get_started);

        agentMarketingCancelButton.setOnClickListener(afActivity);
        agentMarketingGetStartedButton.setOnClickListener(afActivity);

        afActivity.setBackground(null);
    }

    void handleAgentMarketingCancel() {
        afActivity.finish();
    }

    void handleAgentMarketingGetStarted() {
        if (afActivity.currentUserStore.isSignedIn()) {
            afActivity.switchToPage(AgentFeaturesActivity.agentPages.ALREADY_SIGNED_IN_PAGE);
        } else {
            afActivity.switchToPage(AgentFeaturesActivity.agentPages.JOIN_PAGE);
        }
    }

}

/*
 * Shows or hides the "my agent" section of an activity to match the client's connection state.
 * init stores the activity and section view, and updateAgentSection reads the client from the
 * Connection singleton to pick one of three layouts: connected-agent details, a pending-invite
 * count, or a hidden section. The details and invite layouts share one section view and toggle the
 * same sibling cells, so each display method sets every cell's visibility it depends on. Clicking
 * a cell opens a registered dialog: the agent profile when connected, or agent selection when
 * invites are pending.
 */
package com.belvelix.realtorlib.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.RealtorActivity;

public class MyAgentSectionHelper
{
    View agentSectionView;
    RealtorActivity owner;

    /**
     * The section view may be null here; updateAgentSection then finds it in the owner's activity
     * on first use.
     */
    public void init(final RealtorActivity owner, final View agentSection)
    {
        this.owner = owner;
        agentSectionView = agentSection;
    }
    
    public void updateAgentSection()
    {

        // Fall back to looking the section up in the activity when none was handed to init
        if (agentSectionView == null)
        {
            agentSectionView = owner.getActivity().findViewById(R.id.my_agent_section);
        }
        
        Member client = Connection.getInstance().getClient();
        // With no client loaded the method returns without touching the section, which keeps
        // whatever visibility it had before.
        if (client != null)
        {
            if (Connection.getInstance().isConnectedClient())
            {
                displayAgentDetails();
            }
            else if (client.getPendingInviteReceived() > 0)
            {
                displayPendingInviteCount(client.getPendingInviteReceived());
            }
            else
            {
                agentSectionView.setVisibility(View.GONE);

            }
        }
    }
    
    /**
     * Gives the anonymous click listeners a handle on this helper; they read its owner when
     * clicked, not when the listener is set.
     */
    MyAgentSectionHelper _this()
    {
        return this;
    }
    
    void displayAgentDetails()
    {
        agentSectionView.setVisibility(View.VISIBLE);
        agentSectionView.findViewById(R.id.pending_invite_cell).setVisibility(View.GONE);

        // A null agent means the details are not available yet, so the progress bar stands in for
        // the detail cell until a later update finds the agent.
        RdcAgent rdcAgent = Connection.getInstance().getClientRdcAgentProvider().get();

        if(rdcAgent == null)
        {
            agentSectionView.findViewById(R.id.progressbar_for_agent_section).setVisibility(View.VISIBLE);
            agentSectionView.findViewById(R.id.agent_detail_cell).setVisibility(View.GONE);
        }
        else
        {
            agentSectionView.findViewById(R.id.progressbar_for_agent_section).setVisibility(View.GONE);
            agentSectionView.findViewById(R.id.agent_detail_cell).setVisibility(View.VISIBLE);

            // The listener is replaced on each call that finds the agent, so only one profile
            // dialog opens per click.
            agentSectionView.findViewById(R.id.agent_detail_cell).setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    AgentProfileDialog dialog = new AgentProfileDialog(_this().owner.getActivity());
                    Dialogs.registerDialog(dialog);
                    dialog.show();
                }
            });

            ImageView agentPhoto = (ImageView) agentSectionView.findViewById(R.id.agent_image);
            // Glide loads the photo asynchronously into the image view, scoped to the owner
            // activity.
            Glide.with(owner.getActivity()).load(rdcAgent.getPhotoUrl()).into(agentPhoto);
    
            TextView agentNameText = (TextView) agentSectionView.findViewById(R.id.agent_name_textview);
            agentNameText.setText(rdcAgent.getName());
            TextView agentSloganText = (TextView) agentSectionView.findViewById(R.id.agent_office_name);
            agentSloganText.setText(rdcAgent.getOfficeName());
            TextView agentOfficeText = (TextView) agentSectionView.findViewById(R.id.agent_slogan);
            agentOfficeText.setText(rdcAgent.getSlogan());
        }
    }
    
    /**
     * Hides the detail cell and progress bar left over from an earlier details display, then shows
     * the count, e.g. 3 received invites shows "3".
     */
    void displayPendingInviteCount(int count)
    {
        agentSectionView.setVisibility(View.VISIBLE);
        agentSectionView.findViewById(R.id.pending_invite_cell).setVisibility(View.VISIBLE);
        agentSectionView.findViewById(R.id.agent_detail_cell).setVisibility(View.GONE);
        agentSectionView.findViewById(R.id.progressbar_for_agent_section).setVisibility(View.GONE);

        TextView pendingInviteCount = (TextView) agentSectionView.findViewById(R.id.pending_invite_count);
        pendingInviteCount.setText(String.valueOf(count));

        agentSectionView.findViewById(R.id.pending_invite_cell).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                SelectAnAgentDialog dialog = new SelectAnAgentDialog(_this().owner.getActivity());
                Dialogs.registerDialog(dialog);
                dialog.show();
            }
        });
    }

}

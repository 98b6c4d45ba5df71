/*
 * Fills the "my clients" section for an agent from the Connection singleton's agent data. init
 * stores the owner and an optional section view, found in the activity on first update if none was
 * given. updateClientSection shows the connected-or-pending cell only when the agent has at least
 * one group, labels it by whether any client is active, and wires both cells to open registered
 * dialogs. With no agent loaded, nothing in the section changes.
 */
package com.belvelix.realtorlib.connect;

import android.view.View;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.RealtorActivity;

public class MyClientsSectionHelper
{
    RealtorActivity owner;
    private View clientSectionView;
    Agent agent;

    public void init(final RealtorActivity owner, final View agentSectionView)
    {
        this.owner = owner;
        clientSectionView = agentSectionView;
    }

    public void updateClientSection()
    {
        // Fall back to looking the section up in the activity when none was handed to init
        if (clientSectionView == null)
        {
            clientSectionView = owner.getActivity().findViewById(R.id.my_clients_section);
        }
        agent = Connection.getInstance().getAgent();
        if (agent != null)
        {
            // An empty group list hides the cell; its label and click listener are then left as an
            // earlier update set them.
            if (!(agent.getGroupInfoList().size() > 0))
            {
                clientSectionView.findViewById(R.id.connected_pending_cell).setVisibility(View.GONE);
            }
            else
            {
                clientSectionView.findViewById(R.id.connected_pending_cell).setVisibility(View.VISIBLE);
                // Captured as final so the click listener keeps the state from this update; e.g. 2
                // active clients gives the connected label and opens the browser with 0, while 0
                // active clients gives the pending label and 1.
                final boolean connectedState = agent.getNumberOfActiveClients() > 0;
                int pendingOrConnected = connectedState ? R.string.connected_clients : R.string.pending_clients;
                ((TextView) clientSectionView.findViewById(R.id.pending_or_connected_clients_text)).setText(owner.getActivity().getResources().getString(pendingOrConnected));
                clientSectionView.findViewById(R.id.connected_pending_cell).setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        ClientBrowserDialog dialog = new ClientBrowserDialog(_this().owner.getActivity(), connectedState ? 0 : 1);
                        Dialogs.registerDialog(dialog);
                        dialog.show();
                    }
                });

            }

            // Set on every update that has an agent, even one with no groups.
            clientSectionView.findViewById(R.id.invite_clients_cell).setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    InviteClientDialog dialog = new InviteClientDialog(_this().owner.getActivity());
                    Dialogs.registerDialog(dialog);
                    dialog.show();
                }
            });
        }
    }

    /**
     * Lets the anonymous listeners reach this helper's owner at click time.
     */
    MyClientsSectionHelper _this()
    {
        return this;
    }
}

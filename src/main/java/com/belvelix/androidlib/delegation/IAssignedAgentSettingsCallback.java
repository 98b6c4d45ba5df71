package com.belvelix.androidlib.delegation;

import com.belvelix.realtor.assignedagent.callback.IAssignedAgentCallback;

/**
 * The assigned agent's settings callback as the app module provides it to the post-connection
 * repository: the same setters as IAssignedAgentCallback, and the stored values the repository
 * starts from (null where none is stored).
 */
public interface IAssignedAgentSettingsCallback extends IAssignedAgentCallback {
    String getAgentAssignmentId();

    String getAgentAssignmentFulfillmentId();

    String getAssignedAgentPhoto();

    String getAssignedAgentBroker();

    String getAssignedAgentFullName();

    String getAssignedAgentPhoneNumber();

    String getAssignedAgentEmail();

    String getAgentBio();

    String getAreasServed();

    String getAgentConnectionStatus();
}

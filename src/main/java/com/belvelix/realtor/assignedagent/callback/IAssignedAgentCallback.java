/*
 * Declares setters for the details of an agent assigned to the user, covering assignment and
 * fulfillment ids, contact fields, photo, broker, bio and areas served, plus a way to clear them
 * all. Every setter takes a Context except setAgentAssignedPreviously, and isPhoneSupportAvailable
 * is the only query.
 */
package com.belvelix.realtor.assignedagent.callback;

import android.content.Context;

public interface IAssignedAgentCallback {
    void setIsAgentAssigned(Context context, boolean isAssigned);

    void setAgentAssignmentId(Context context, String assignmentId);

    void setAgentAssignedPreviously(boolean isAgentAssignedPreviously);

    void setAgentAssignmentFulFillmentId(Context context, String fulfillmentId);

    void setAssignedAgentPhotoUrl(Context context, String photoUrl);

    void setAssignedAgentBroker(Context context, String broker);

    void setAssignedAgentFullName(Context context, String fullName);

    void setAssignedAgentPhoneNumber(Context context, String phoneNumber);

    void setAssignedAgentEmail(Context context, String email);

    void setAgentBio(Context context, String bio);

    void setAreasServed(Context context, String areasServed);

    void clearAssignedAgentInformation(Context context);

    boolean isPhoneSupportAvailable(Context context);
}

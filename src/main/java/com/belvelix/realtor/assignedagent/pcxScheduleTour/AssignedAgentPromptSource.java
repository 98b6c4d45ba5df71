/*
 * Enumerates four fixed source values for an assigned-agent prompt.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour;

public enum AssignedAgentPromptSource {
    SRP, LDP, MENU, PUSH_NOTIFICATION
}

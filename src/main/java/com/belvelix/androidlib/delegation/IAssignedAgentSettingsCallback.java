package com.belvelix.androidlib.delegation;

import com.belvelix.realtor.assignedagent.callback.IAssignedAgentCallback;

/**
 * The assigned agent's settings callback as the app module provides it to the post-connection
 * repository: the same setters as IAssignedAgentCallback.
 */
public interface IAssignedAgentSettingsCallback extends IAssignedAgentCallback {
}

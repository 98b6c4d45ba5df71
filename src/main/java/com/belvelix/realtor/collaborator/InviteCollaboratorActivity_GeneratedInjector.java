package com.belvelix.realtor.collaborator;

/**
 * Hilt's component implements this to inject fields into the given activity.
 */
public interface InviteCollaboratorActivity_GeneratedInjector {
  void injectInviteCollaboratorActivity(InviteCollaboratorActivity inviteCollaboratorActivity);
}

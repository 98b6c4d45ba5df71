/*
 * Declares the method the base activity calls to fill @Inject fields.
 */
package com.belvelix.realtor.collaborator;

public interface InviteCollaboratorActivityUplift_GeneratedInjector {
  void injectInviteCollaboratorActivityUplift(InviteCollaboratorActivityUplift inviteCollaboratorActivity);
}

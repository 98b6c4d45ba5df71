/*
 * Declares read access to a member id and a guest-or-active-user check.
 */
package com.belvelix.settings;

public interface IUserStore {

    String getMemberId();

    boolean isGuestOrActiveUser();
}

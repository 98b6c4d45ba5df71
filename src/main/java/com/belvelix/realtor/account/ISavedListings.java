/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package com.belvelix.realtor.account;

public interface ISavedListings {
}

/*
 * Declares an interface with no members, so implementing it adds no methods to a class.
 */
package com.belvelix.androidlib.delegation;

public interface ISavedSearchManager {

}

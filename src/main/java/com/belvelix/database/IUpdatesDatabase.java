/*
 * Empty interface with no methods, so implementers take on no obligations.
 */
package com.belvelix.database;

public interface IUpdatesDatabase {
}

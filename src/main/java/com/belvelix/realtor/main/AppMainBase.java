/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.belvelix.realtor.main;

public abstract class AppMainBase {

}

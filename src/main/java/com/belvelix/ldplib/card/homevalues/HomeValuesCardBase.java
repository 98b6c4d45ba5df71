/*
 * An empty abstract class with no members, usable only as a supertype.
 */
package com.belvelix.ldplib.card.homevalues;

public abstract class HomeValuesCardBase {
}

/*
 * Declares an empty abstract class that has no members at all.
 */
package com.belvelix.ldplib.view;

public abstract class LdpViewSlotC {}

/*
 * Declares an empty abstract class with no members, fields or behavior.
 */
package com.belvelix.androidlib.dialog;

public abstract class EmptyDialogMarker {}

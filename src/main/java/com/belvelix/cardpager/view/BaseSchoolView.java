/*
 * Declares an empty abstract base type with no members.
 */
package com.belvelix.cardpager.view;

public abstract class BaseSchoolView {
}

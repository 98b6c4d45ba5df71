/*
 * Declares an empty domain class with no fields or methods of its own.
 */
package com.belvelix.javalib.model.domain;

public class Member {
}

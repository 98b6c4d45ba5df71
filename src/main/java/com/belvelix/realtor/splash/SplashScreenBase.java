/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.belvelix.realtor.splash;

public abstract class SplashScreenBase {
}

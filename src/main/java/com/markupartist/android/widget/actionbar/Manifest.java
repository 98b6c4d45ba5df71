/*
 * Declares an empty final class with no members in this package.
 */
package com.markupartist.android.widget.actionbar;

public final class Manifest {
}

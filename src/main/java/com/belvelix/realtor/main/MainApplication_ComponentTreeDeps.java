/*
 * Declares an empty final marker class with no members or behavior.
 */
package com.belvelix.realtor.main;

public final class MainApplication_ComponentTreeDeps {
}

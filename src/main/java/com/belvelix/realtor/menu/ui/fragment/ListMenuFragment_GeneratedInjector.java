/*
 * The hook the Hilt component implements so the base class can hand this fragment over for field
 * injection.
 */
package com.belvelix.realtor.menu.ui.fragment;

public interface ListMenuFragment_GeneratedInjector {
    void injectListMenuFragment(ListMenuFragment listMenuFragment);
}

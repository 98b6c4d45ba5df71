/*
 * The fragment component implements this interface; Hilt_SrpToolbarFragment.inject casts its
 * component to it in order to inject the fragment.
 */
package com.belvelix.realtor.search.results;

public interface SrpToolbarFragment_GeneratedInjector {
   void injectSrpToolbarFragment(SrpToolbarFragment paramSrpToolbarFragment);
}

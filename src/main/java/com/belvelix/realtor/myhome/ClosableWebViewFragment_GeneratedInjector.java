/*
 * The hook by which Hilt's component fills ClosableWebViewFragment's injected fields when the
 * fragment attaches.
 */
package com.belvelix.realtor.myhome;

public interface ClosableWebViewFragment_GeneratedInjector {
    void injectClosableWebViewFragment(ClosableWebViewFragment closableWebViewFragment);
}

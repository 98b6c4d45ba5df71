/*
 * Hilt injection entry point that fills SrpSearchPanelFragment's injected members.
 */
package com.belvelix.realtor.search.panel;

public interface SrpSearchPanelFragment_GeneratedInjector {
  void injectSrpSearchPanelFragment(SrpSearchPanelFragment srpSearchPanelFragment);
}

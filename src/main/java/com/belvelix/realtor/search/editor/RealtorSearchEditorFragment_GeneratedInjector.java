/*
 * Declares the one call that injects a RealtorSearchEditorFragment.
 */
package com.belvelix.realtor.search.editor;

public interface RealtorSearchEditorFragment_GeneratedInjector {
  void injectRealtorSearchEditorFragment(RealtorSearchEditorFragment realtorSearchEditorFragment);
}

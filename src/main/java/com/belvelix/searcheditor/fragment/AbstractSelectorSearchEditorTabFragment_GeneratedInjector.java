package com.belvelix.searcheditor.fragment;

/**
 * Implemented by a component so that it can fill the injected fields of an
 * AbstractSelectorSearchEditorTabFragment.
 */
public interface AbstractSelectorSearchEditorTabFragment_GeneratedInjector {
  void injectAbstractSelectorSearchEditorTabFragment(
      AbstractSelectorSearchEditorTabFragment abstractSelectorSearchEditorTabFragment);
}

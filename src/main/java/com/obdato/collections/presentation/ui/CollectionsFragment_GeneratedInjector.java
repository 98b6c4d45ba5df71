package com.obdato.collections.presentation.ui;

/**
 * Injection hook; Hilt_CollectionsFragment casts its component to this type to fill fields.
 */
public interface CollectionsFragment_GeneratedInjector {
  void injectCollectionsFragment(CollectionsFragment collectionsFragment);
}

package com.obdato.collections.presentation.ui.components;

/**
 * Hilt_ChangeCollectionBottomSheet casts its component to this type to inject the sheet.
 */
public interface ChangeCollectionBottomSheet_GeneratedInjector {
  void injectChangeCollectionBottomSheet(ChangeCollectionBottomSheet changeCollectionBottomSheet);
}

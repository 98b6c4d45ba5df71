package com.belvelix.hiddensettings;

/**
 * Exposes the fragment injection method that the generated component implements.
 */
public interface HiddenSettingsDialog_GeneratedInjector {
  /**
   * The generated component implements this; Hilt_HiddenSettingsDialog casts its component to this
   * type before injecting.
   */
  void injectHiddenSettingsDialog(HiddenSettingsDialog hiddenSettingsDialog);
}

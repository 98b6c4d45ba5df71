package com.belvelix.androidlib.util;

/**
 * inject() in Hilt_ToastBackupDialogFragment casts generatedComponent() to this type.
 */
public interface ToastBackupDialogFragment_GeneratedInjector {
  void injectToastBackupDialogFragment(ToastBackupDialogFragment fragment);
}

/*
 * Injection entry point that Hilt_CommuteTimeDialog.inject calls to fill CommuteTimeDialog's
 * injected fields.
 */
package com.belvelix.ldplib.card.map;

public interface CommuteTimeDialog_GeneratedInjector {
  void injectCommuteTimeDialog(CommuteTimeDialog commuteTimeDialog);
}

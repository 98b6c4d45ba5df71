/*
 * The injecting component implements this to fill NoiseMiniCardDialog's injected fields.
 */
package com.belvelix.ldplib.card.map;

public interface NoiseMiniCardDialog_GeneratedInjector {
  void injectNoiseMiniCardDialog(NoiseMiniCardDialog noiseMiniCardDialog);
}

/*
 * Supplies the shared flow of web messages bound under the BridgeMessageFlow qualifier, with
 * ViewModel scope recorded in its metadata. The flow itself comes from the module singleton; this
 * class only hands it on and checks it.
 */
package com.obdato.component.listing_detail_webview.domain.di.bridge;

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.MutableSharedFlow;

@DaggerGenerated
@QualifierMetadata("com.obdato.component.listing_detail_webview.domain.di.bridge.BridgeMessageFlow")
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class BridgeFlowModule_ProvideBridgeMessageFlowFactory implements Factory<MutableSharedFlow<WebMessageData>> {
  // Calls the module's createSharedFlow and throws a NullPointerException if that returns null,
  // because a provided binding may not be null.
  public static MutableSharedFlow<WebMessageData> provideBridgeMessageFlow() {
    return Preconditions.checkNotNullFromProvides(BridgeFlowModule.INSTANCE.createSharedFlow());
  }
}

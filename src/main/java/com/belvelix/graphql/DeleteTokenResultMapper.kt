/*
 * Turns a delete-device-token mutation response into a one-item Observable of its Boolean result,
 * so it can be passed to an RxJava flatMap; apply only forwards to the extractor.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.mutations.DeleteDeviceTokenMutation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object DeleteTokenResultMapper : Function<Response<DeleteDeviceTokenMutation.Data>, ObservableSource<out Boolean>> {
  fun extractDeleteTokenResult(response: Response<DeleteDeviceTokenMutation.Data>): ObservableSource<out Boolean> {
    // A null data block and a null result field both lead to the error stream, while a false
    // result is still emitted as a value.
    return response.data?.user_mobile_notification_token_delete?.let { Observable.just(it)
    } ?: Observable.error(IllegalStateException("user_mobile_notification_token_delete() returned null. Expected Boolean"))
  }

  override fun apply(t: Response<DeleteDeviceTokenMutation.Data>): ObservableSource<out Boolean> {
    return extractDeleteTokenResult(t)
  }
}

/*
 * Wraps the PropertyNotifications built from a notifications query response in a one-item
 * Observable for an RxJava flatMap, passing the key given at construction to
 * toPropertyNotifications.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetPropertyNotificationsQuery
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class PropertyNotificationsMapper(private val key: String) : Function<Response<GetPropertyNotificationsQuery.Data>, ObservableSource<out PropertyNotifications>> {
  fun convertNotifications(response: Response<GetPropertyNotificationsQuery.Data>): ObservableSource<out PropertyNotifications> {
    // No null check or error stream is built here; the result of toPropertyNotifications goes
    // straight to Observable.just.
    return response.toPropertyNotifications(key).let { Observable.just(it) }
  }

  override fun apply(t: Response<GetPropertyNotificationsQuery.Data>): ObservableSource<out PropertyNotifications> {
    return convertNotifications(t)
  }
}

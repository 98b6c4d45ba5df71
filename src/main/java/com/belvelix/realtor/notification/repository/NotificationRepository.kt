/*
 * addDeviceToken builds a token input for the Android platform and returns the observable from
 * graphQLManager.o. load runs a data source query off the main thread and passes the rows to a
 * caller's callback. All load subscriptions share one CompositeSubscription, which cleanUp cancels
 * together.
 */
package com.belvelix.realtor.notification.repository

import android.content.Context

import com.apollographql.apollo.api.Response
import com.belvelix.androidlib.config.AppConfig
import com.belvelix.database.INotificationDatabase
import com.belvelix.database.room.datasource.NotificationRoomDataSource
import com.belvelix.database.table.querymodel.IStackedNotificationRow
import com.belvelix.graphql.IGraphQLManager
import com.belvelix.realtor.mutations.AddDeviceTokenMutation
import com.belvelix.realtor.type.MobileNotificationTokenInput
import com.belvelix.realtor.type.NotificationPlatform
import com.belvelix.realtor_core.settings.Settings

import java.util.concurrent.Callable

import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

open class NotificationRepository(private val graphQLManager: IGraphQLManager,
                                  private val appConfig: AppConfig,
                                  private val context: Context) : INotificationRepository {
    /**
     * After cleanUp unsubscribes this composite, RxJava unsubscribes any subscription added later
     * at once, so load calls made after cleanUp never deliver rows.
     */
    private val mCompositeSubscription = CompositeSubscription()

    private fun callable(dataSource: INotificationDatabase,
                         memberId: String): Callable<List<IStackedNotificationRow>> {
        // Wrapping the query in a Callable defers it until subscription, so it runs on the io
        // scheduler rather than on load's caller thread.
        return Callable { dataSource.c(memberId, true, false, false) }
    }

    private fun observer(notificationRepositoryCallback: INotificationRepositoryCallback): Observer<List<IStackedNotificationRow>> {
        return object : Observer<List<IStackedNotificationRow>> {
            /**
             * Because fromCallable emits one list, this runs once per successful load, on the main
             * thread.
             */
            override fun onNext(notificationRows: List<IStackedNotificationRow>) {
                notificationRepositoryCallback.onLoad(notificationRows)
            }

            override fun onCompleted() {

            }

            /**
             * A failing query ends here, so the caller gets no onLoad for that load.
             */
            override fun onError(e: Throwable) {

            }

        }
    }

    override fun addDeviceToken(deviceToken: String): Observable<Response<AddDeviceTokenMutation.Data>> {
        // The platform is fixed to ANDROID, and the visitor id is read from Settings on each call.
        return graphQLManager.o(MobileNotificationTokenInput.builder()
                .client_app_id(appConfig.clientId)
                .device_token(deviceToken)
                .client_visitor_id(Settings.getTrackingVisitorId(context))
                .caller_platform(NotificationPlatform.ANDROID).build())
    }

    override fun cleanUp() {
        // A repeated cleanUp finds the composite already unsubscribed and skips.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed) {
            mCompositeSubscription.unsubscribe()
        }
    }

    override fun load(notificationRepositoryCallback: INotificationRepositoryCallback,
                      memberId: String) {
        val notificationDataSource = NotificationRoomDataSource.l()
        // subscribeOn applies to the source wherever it sits in the chain: rows are read on an io
        // thread, and observeOn hands them to the main thread.
        mCompositeSubscription.add(Observable.fromCallable(callable(notificationDataSource, memberId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer(notificationRepositoryCallback)))
    }

    /**
     * Callers of load implement this to receive the rows on the main thread.
     */
    interface INotificationRepositoryCallback {
        fun onLoad(notificationRows: List<IStackedNotificationRow>)
    }
}

package testsupport

import android.content.Context
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor_core.di.DispatcherModule
import com.obdato.functional.property_business.saved_listings.data.internal.SavedListingsLocalDataSourceImpl
import com.obdato.functional.property_business.saved_listings.data.internal.SavedListingsRepositoryImpl
import com.obdato.functional.property_business.saved_listings.data.internal.mapper.SavedListingsMapper
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository

/** The saved listings repository over the app's network code, as the member [token] names on the stub server. */
fun savedListingsRepository(context: Context, token: String): SavedListingsRepository = SavedListingsRepositoryImpl(
    stubNetworking(context, token), SavedListingsLocalDataSourceImpl(), RDCTrackerManager(context), SavedListingsMapper(),
)

/** The app's saved homes of the member [token] names, over [savedListingsRepository], answering on the app's scope (the main looper). */
fun savedListingsManager(context: Context, token: String) =
    SavedListingsManager(savedListingsRepository(context, token), DispatcherModule.providesApplicationScope())

/** Runs the main looper, where the server's answers come back, until [done], as [idleClock] does; fails after a minute. */
fun idleUntil(done: () -> Boolean) = idleClock(done = done)

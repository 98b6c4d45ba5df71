package testsupport

import android.content.Context
import android.os.Looper
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor_core.di.DispatcherModule
import com.obdato.functional.property_business.saved_listings.data.internal.SavedListingsLocalDataSourceImpl
import com.obdato.functional.property_business.saved_listings.data.internal.SavedListingsRepositoryImpl
import com.obdato.functional.property_business.saved_listings.data.internal.mapper.SavedListingsMapper
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import org.robolectric.Shadows.shadowOf

/** The saved listings repository over the app's network code, as the member [token] names on the stub server. */
fun savedListingsRepository(context: Context, token: String): SavedListingsRepository = SavedListingsRepositoryImpl(
    stubNetworking(context, token), SavedListingsLocalDataSourceImpl(), RDCTrackerManager(context), SavedListingsMapper(),
)

/** The app's saved homes of the member [token] names, over [savedListingsRepository], answering on the app's scope (the main looper). */
fun savedListingsManager(context: Context, token: String) =
    SavedListingsManager(savedListingsRepository(context, token), DispatcherModule.providesApplicationScope())

/** Runs the main looper, where the server's answers come back, until [done] (a minute at most). */
fun idleUntil(done: () -> Boolean) {
    within({ Thread.sleep(50) }) { shadowOf(Looper.getMainLooper()).idle().let { done() } }
}

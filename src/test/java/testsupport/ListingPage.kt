package testsupport

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvelix.ldplib.LdpView
import com.belvelix.realtor.functional.navigation.models.ldpparams.LdpNavigationParameters
import com.belvelix.realtor.listingdetail.di.LdpWebViewEntryPoint
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import com.belvelix.realtor.navigation.ldp.LdpIntents
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * The native listing page of [propertyId], opened as a tapped result card opens it (after the launcher, opened with
 * [link] if given, has signed the first-time user in as a guest and moved on), once it shows [line], the listing's
 * address. The screen the launcher moved on to is left unstarted, and its start is not left for the test to find.
 */
fun openListingPage(propertyId: String, status: PropertyStatus, line: String, link: Uri? = null): NativeLdpActivity {
    val app = RuntimeEnvironment.getApplication()
    freshComposeFrames()
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.let { if (link == null) it else it.setData(link) }
    @Suppress("UNCHECKED_CAST")
    Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup()
    var movedOn = false
    idleClock("the launcher signs the guest in and moves on") { movedOn = movedOn || shadowOf(app).nextStartedActivity != null; movedOn && UserStore(app, Gson()).isGuestOrActiveUser() }
    val listing = RealtyEntity().apply { property_id = propertyId; listing_id = "9$propertyId"; prop_status = status }
    val intent = LdpIntents(app, EntryPointAccessors.fromApplication(app, LdpWebViewEntryPoint::class.java).ldpWebViewUseCase)
        .getLdpInternalNavigationIntent(LdpNavigationParameters(listing, Settings(app)))
    // The page's Compose content asks for frame after frame; paused, the choreographer runs them only as the clock moves.
    ShadowChoreographer.setPaused(true)
    listingPage = Robolectric.buildActivity(NativeLdpActivity::class.java, intent).setup()
    val ldp = listingPage!!.get()
    idleClock("the listing page shows $line") { shownTexts(ldp.window.decorView).any { line in it } }
    return ldp
}

private var listingPage: ActivityController<NativeLdpActivity>? = null

/**
 * Closes the page [openListingPage] opened and lets its last frames run, so that Compose's frame clock, which the
 * run's later tests share, is not left waiting on a frame of this test.
 */
fun closeListingPage() {
    listingPage?.pause()?.stop()?.destroy()
    listingPage = null
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    ShadowChoreographer.setPaused(false)
}

/** The page's listing view, which hands the user's taps on its cards to the page. */
fun NativeLdpActivity.listingView(): LdpView = viewOf(window.decorView, LdpView::class.java)!!

/** The first view of [type] under [root], depth first. */
fun <T : View> viewOf(root: View, type: Class<T>): T? = viewsOf(root, type).firstOrNull()

/** The views of [type] under [root], depth first. */
fun <T : View> viewsOf(root: View, type: Class<T>): List<T> = when {
    type.isInstance(root) -> listOf(type.cast(root))
    root is ViewGroup -> (0 until root.childCount).flatMap { viewsOf(root.getChildAt(it), type) }
    else -> emptyList()
}

/**
 * Runs the main looper's clock on until [done], waiting on the app's own threads, and fails, naming [what] it waited for
 * (else where it was called), if a minute passes first. Meanwhile frames wait on the clock (the choreographer paused):
 * run at once, each moving the clock on, an endless animation's frames would each ask for the next, and the looper
 * would never fall idle.
 */
fun idleClock(what: String? = null, done: () -> Boolean) {
    if (framesOnClock { within({ idleFrames().also { Thread.sleep(50) } }, done) }) return
    val site = Throwable().stackTrace.first { !it.className.startsWith("testsupport.") }
    throw AssertionError("${what ?: "the wait at ${site.fileName}:${site.lineNumber}"} did not come about within a minute")
}

/**
 * Runs [steps] with frames waiting on the clock (the choreographer paused), as [idleClock] waits: a step of the looper's
 * clock then ends under an endless animation too.
 */
fun <T> framesOnClock(steps: () -> T): T {
    val paused = ShadowChoreographer.isPaused()
    ShadowChoreographer.setPaused(true)
    try {
        return steps()
    } finally {
        // Frames run at once again from here, the one the last step left waiting on the clock too.
        ShadowChoreographer.setPaused(paused)
        if (!paused) frameAgain()
    }
}

/** Runs the main looper's clock on through a few frames, which run as it moves, and what falls due meanwhile. */
fun idleFrames() = framesOnClock { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

/** The texts [view] shows. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

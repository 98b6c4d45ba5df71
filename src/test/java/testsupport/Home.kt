package testsupport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.library_projects.ftue.R
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.type.ContactedPropertyCreateInput
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.settings.UserStore
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.obdato.home.presentation.ui.HomeActivity
import java.net.URLEncoder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The home screen after the launcher, started by [launch], has opened the guest's session, with its bottom bar shown. */
fun guestHome(
    launch: Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! },
): ActivityController<HomeActivity> {
    freshComposeFrames()
    Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
    idleFor(5)
    // What the launcher moved on to, once it has opened the guest's session, is started by hand below; a screen started
    // later is the home screen's.
    var movedOn = false
    if (!within({ idleFor(1) }) {
        movedOn = movedOn || shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null
        movedOn && UserStore(RuntimeEnvironment.getApplication(), Gson()).isGuestOrActiveUser()
    }) throw AssertionError("the launcher opens the guest's session and moves on")
    @Suppress("ControlFlowWithEmptyBody")
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) {}
    return Robolectric.buildActivity(HomeActivity::class.java).setup().also { tab(it.get().window.decorView, "search") }
}

/**
 * The home screen of a member signed up as [email] who contacted a home (its listing agent is then the member's) and did
 * [before] on the app's network, signed in, with agent mode's flag on by the override link the app was opened with: its
 * bar shows the agent-mode tabs. Then [intent], a link, is handed to it as one tapped while the app shows: the home
 * screen moves to a link's tab only if its bar holds that tab by then (it waits for the Chat tab alone), and the
 * agent-mode tabs come only once the member's agent is fetched.
 */
fun agentModeHome(email: String, intent: Intent? = null, before: suspend RDCNetworking.() -> Unit = {}): HomeActivity {
    freshComposeFrames()
    val app = RuntimeEnvironment.getApplication()
    val token = signUp(app, email)
    runBlocking { stubNetworking(app, token).apply { createContactedProperty(ContactedPropertyCreateInput("4100015838")) }.before() }
    UserStore(app, Gson()).apply {
        setAccessToken(token)
        setAccessTokenExpirationDate(Long.MAX_VALUE)
        setUserStatus(UserStatus.ACTIVE_USER)
    }
    val home = homeWithFlagOn("gaa2503_rmn_ff", "hub")
    intent?.let { home.newIntent(it); idleFor(1) }
    return home.get()
}

/** The home screen after the launcher, opened with the override link that turns [featureKey] on, with its bar's [tabId] shown. */
fun homeWithFlagOn(featureKey: String, tabId: String = "search"): ActivityController<HomeActivity> {
    val app = RuntimeEnvironment.getApplication()
    val overrides = """[{"featureKey":"$featureKey","variationKey":"on","isEnabled":true}]"""
    val link = Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
        .appendQueryParameter("overrides", URLEncoder.encode(overrides, "UTF-8")).build()
    Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).setup()
    idleFor(5)
    return Robolectric.buildActivity(HomeActivity::class.java).setup().also { tab(it.get().window.decorView, tabId) }
}

/** Runs [screen] over the home screen, which goes to the background meanwhile and comes back after. */
fun <T> over(home: ActivityController<HomeActivity>, screen: () -> T): T {
    home.pause().stop()
    return screen().also { home.restart().start().resume().also { idleFor(1) } }
}

/** Taps the bottom bar's tab [id] (search, my_listings, more_menu ...) as a user does. */
fun openTab(home: HomeActivity, id: String) {
    tab(home.window.decorView, id).config[SemanticsActions.OnClick].action!!.invoke()
    idleFor(3)
}

/** Runs the main looper through [seconds] of the clock, frames waiting on it, letting other threads answer meanwhile. */
fun idleFor(seconds: Int) = framesOnClock {
    repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }
}

/** Logs in on the sign-in screen with [email] and [password], as typed; the screen, finished once it has signed in. */
fun logIn(email: String, password: String = "secret-1"): RegistrationActivity {
    val screen = Robolectric.buildActivity(RegistrationActivity::class.java, RegistrationActivity.createIntent(RuntimeEnvironment.getApplication()))
        .setup().get()
    submit(screen, R.id.login_button, email, password)
    return screen
}

/** Types [email] and [password] into the shown log-in or sign-up form and taps its [button]. */
fun submit(screen: Activity, button: Int, email: String, password: String) {
    idleFrames()
    screen.findViewById<EditText>(R.id.email_edit_text).setText(email)
    screen.findViewById<EditText>(R.id.password_edit_text).setText(password)
    screen.findViewById<View>(button).performClick()
    idleUntil { screen.isFinishing || screen.findViewById<View>(button).isEnabled && hasError(screen) }
    // A sign-in goes on in the background (the member's flags and data); it ends while this test's app stands.
    if (screen.isFinishing) idleFor(2)
}

private fun hasError(screen: Activity) =
    listOf(R.id.email_input_layout, R.id.password_input_layout).any { screen.findViewById<TextInputLayout>(it).error != null }

/** The home screen's bar's tab under [root], once the bar shows it: the tabs wait on the feature flags, which a busy machine may fetch late. */
fun tab(root: View, id: String): SemanticsNode {
    val tagged = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.TestTag) == "home_navigation_${id}_button" }
    if (!within({ idleFor(1) }) { semanticsNodes(root).any(tagged) }) throw AssertionError("home_navigation_${id}_button shows")
    return semanticsNodes(root).single(tagged)
}

/**
 * Taps the Search tab's search box, types [typed] into the place search it opens, as the keyboard would, and taps the
 * suggestion that reads [row] once the server's suggestions show it.
 */
fun searchPlace(home: HomeActivity, typed: String, row: String) {
    val top = typeSearch(home, typed)
    val suggested = { top().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == row } } }
    if (!within({ idleFor(1) }) { suggested() != null }) throw AssertionError("$row is suggested")
    click(suggested()!!)
}

/**
 * Taps the Search tab's search box and types [typed] into the place search it opens, as the keyboard would: the nodes of
 * the place search's window, as they are when called.
 */
fun typeSearch(home: HomeActivity, typed: String): () -> List<SemanticsNode> {
    tap(home, listOf(home.getString(com.obdato.feature.search.R.string.search_icon_description)))
    val top = { windowRoots().map { semanticsNodes(it) }.last { it.isNotEmpty() } }
    if (!within({ idleFor(1) }) { top().any { SemanticsActions.SetText in it.config } }) throw AssertionError("the place search shows")
    top().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(typed))
    return top
}

/** Taps the search screen's map/list button, which shows the results list, and draws the list's cards. */
fun showList(home: HomeActivity) {
    tap(home, listOf(home.getString(com.obdato.feature.search.R.string.search_mode_button_content_description)))
    idleFor(1)
    draw(home.window.decorView)
    idleFor(1)
}

/** Taps the heart of the first home on the results list that is not saved, once the list, drawn, shows one. */
fun tapUnsavedHeart(home: HomeActivity) {
    val root = home.window.decorView
    val unsaved = {
        semanticsNodes(root).firstOrNull {
            it.config.getOrNull(SemanticsProperties.TestTag) == "search_listSrp_listingCard_favoriteButton" &&
                it.config.getOrNull(SemanticsProperties.StateDescription) == "saveHomeInactive"
        }
    }
    if (!within({ idleFor(1); draw(root) }) { unsaved() != null }) throw AssertionError("a home's heart shows")
    click(unsaved()!!)
}

/** Taps the home screen's element described as [description], once it shows. */
private fun tap(home: HomeActivity, description: List<String>) {
    val described = { semanticsNodes(home.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == description } }
    if (!within({ idleFor(1) }) { described() != null }) throw AssertionError("$description shows")
    click(described()!!)
}

private fun click(node: SemanticsNode) {
    var clickable = node
    while (SemanticsActions.OnClick !in clickable.config) clickable = clickable.parent!!
    clickable.config[SemanticsActions.OnClick].action!!.invoke()
    idleFor(1)
}

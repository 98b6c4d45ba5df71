package com.belvelix.realtor.start

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.belvelix.database.room.database.AppDatabase
import com.belvelix.realtor.main.MainApplication
import com.obdato.home.presentation.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.keystore.AndroidKeyStore
import java.io.File
import java.time.Duration
import testsupport.clickText
import testsupport.useStubServer

/**
 * The start command: MainApplication with its Dagger component, then the launcher activity as the
 * manifest declares them, then on through the first start's questionnaire to the home screen. Prints the
 * texts the home screen shows and writes a screenshot to build/app/target/start.png. The app talks to the
 * stub server (stubs/), which its environment setting points it at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * MainApplication, after the manifest's content providers start, as Android starts them and Robolectric does not;
     * Firebase's session service hands its binder to those that bind it, as Android's would (Robolectric gives none). Its
     * process has no WorkManager, no old database and no run start-up initializers yet: those an earlier test's app made,
     * which statics keep across a run's tests, would run this app's work with that app's workers, hand that app's searches
     * to this app's migration, and keep the process lifecycle following that app's activities.
     */
    open class StartedApplication : MainApplication() {
        override fun onCreate() {
            listOf(WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance",
                AppDatabase::class.java to "instance", AppInitializer::class.java to "sInstance").forEach { (type, name) ->
                type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
            // Nor does the process lifecycle keep that app's counts of started activities, or its observers.
            ProcessLifecycleOwner.get().let { owner ->
                mapOf("registry" to LifecycleRegistry(owner), "startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
                    .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value) }
            }
            @Suppress("UNCHECKED_CAST")
            val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
            shadowOf(this).setComponentNameAndServiceForBindService(
                ComponentName(this, sessions), Robolectric.buildService(sessions).create().get().onBind(Intent()))
            packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
            // The device's keystore, which the host lacks (stubs/).
            AndroidKeyStore.install()
            super.onCreate()
        }
    }

    /** The started app on the stub server: the server starts, and the environment setting names it, before the app does. */
    class OnStubServer : StartedApplication() {
        override fun onCreate() {
            useStubServer(this)
            super.onCreate()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // A first start moves on to the onboarding questionnaire; a user who sells goes on to the homes nearby.
        val questionnaire = start(next(launcher))
        clickText(questionnaire.window.decorView, "Sell my home")
        clickText(questionnaire.window.decorView, "Next")
        val screen = start(next(questionnaire))
        // The home screen's tabs wait on the feature flags (5 s at most) and settle 0.5 s later.
        repeat(8) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)).also { Thread.sleep(200) } }
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.name}")
        texts(root).forEach { println("  $it") }
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals("the start reaches the home screen", HomeActivity::class.java, screen.javaClass)
        val laterStart = next(start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        assertEquals("a later start goes to the home screen", HomeActivity::class.java.name, laterStart.component!!.className)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The activity [from] starts, waiting on the main looper's clock and on work of the app's own threads. */
    private fun next(from: Activity): Intent {
        for (second in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(from).nextStartedActivity?.let { return it }
            Thread.sleep(200)
        }
        throw AssertionError("${from.javaClass.simpleName} moves on")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // A Compose view's own texts, then those of the views it hosts.
        else -> (if (view is RootForTest) texts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}

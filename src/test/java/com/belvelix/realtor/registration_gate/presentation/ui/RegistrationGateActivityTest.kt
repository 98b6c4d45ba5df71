package com.belvelix.realtor.registration_gate.presentation.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.belvelix.realtor.library_projects.ftue.R
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.obdato.feature.search.presentation.vm.SearchViewModel
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.clickText
import testsupport.guestHome
import testsupport.idleFor
import testsupport.idleUntil
import testsupport.signUp
import testsupport.searchPlace
import testsupport.semanticsNodes
import testsupport.showList
import testsupport.submit
import testsupport.tapUnsavedHeart

/**
 * With the registration gate's cap set to one saved home by the app's own experiment override link, a
 * guest saves a home by its heart on the results list unasked; the next home's heart opens the registration gate, whose
 * email choice leads to the log-in form, where a member signs in and the gate closes with the sign-in's result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class RegistrationGateActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGuestsSecondSaveOpensTheGateWhoseEmailPathSignsIn() {
        val app = RuntimeEnvironment.getApplication()
        signUp(app, "gate@test.example")
        val cap = """[{"featureKey":"gaa2508_registration_gate","variationKey":"on","isEnabled":true,""" +
            """"variables":{"saveListingsCap":1,"saveSearchCap":1}}]"""
        val link = Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
            .appendQueryParameter("overrides", URLEncoder.encode(cap, "UTF-8")).build()
        val home = guestHome(Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).get()

        searchPlace(home, "78704", "Austin, 78704, TX")
        val search = ViewModelProvider(home)[SearchViewModel::class.java]
        idleUntil { (search.uiState.value.propertyCardContainer as? PropertyCardUseCaseResult.Success)?.propertyCardModelList.orEmpty().size >= 2 }
        showList(home)
        tapUnsavedHeart(home)
        idleFor(3)
        assertNull(shadowOf(home).nextStartedActivity)
        // The next home's card is below the first: the list is scrolled on to it, as a user swipes.
        val list = semanticsNodes(home.window.decorView).first { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
        list.config[SemanticsActions.ScrollToIndex].action!!(1)
        tapUnsavedHeart(home)
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(RegistrationGateActivity::class.java.name, opened.component?.className)
        val gate = Robolectric.buildActivity(RegistrationGateActivity::class.java, opened).setup().get()
        idleFor(1)
        val sheet = gate.supportFragmentManager.findFragmentByTag("RegistrationGateBottomSheetFragment") as DialogFragment
        clickText(sheet.requireDialog().window!!.decorView, gate.getString(R.string.welcome_continue_with_email))
        idleFor(1)
        submit(gate, R.id.login_button, "gate@test.example", "secret-1")
        assertTrue(gate.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
    }
}

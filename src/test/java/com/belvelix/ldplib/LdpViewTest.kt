package com.belvelix.ldplib

import android.view.View
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.closeListingPage
import testsupport.openListingPage

/** Job 28: the listing page's Hide asks a guest to sign up first, as hidden homes belong to a member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class LdpViewTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun hideSendsAGuestToSignUp() {
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")

        ldp.findViewById<View>(R.id.ldp_toolbar_hide).performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(ldp).nextStartedActivity.component?.className)
    }
}

package com.belvelix.realtor.ui

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belvelix.realtor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's chain: compiled code, linked resources (layout, ids, styleable), Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountsRowViewTest {

    @Test
    fun rowTakesItsTitleFromTheLayoutAttributeAndHidesItsArrow() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.setTheme(R.style.RealtorCustomThemeLight)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.accounts_row_title, "Saved homes")
            .build()

        val row = AccountsRowView(context, attrs)
        row.updateArrowVisibility(false)

        assertEquals("Saved homes", row.findViewById<TextView>(R.id.account_row_title)!!.text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.account_row_arrow)!!.visibility)
    }
}

/*
 * Shows a floor-plan list screen and hands the user's choice back to the screen that launched it
 * as an activity result. A caller builds the launch intent with createIntent. onCreate inflates
 * the layout, wires back handling, styles the action bar, creates the fragment for the requested
 * tab and shows the subtitle. The activity registers itself as that fragment's row callback, so a
 * check-availability tap ends here with a dedicated result code. Leaving by back or up finishes
 * with RESULT_OK and the tab the fragment reports.
 */
package com.belvelix.ldplib.card.floorplans

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.floorplans.ui.BaseFloorPlanRow
import com.belvelix.ldplib.card.floorplans.ui.BaseFloorPlansFragment
import com.belvelix.ldplib.databinding.FloorPlanListActivityBinding
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.extensions.setOptionalText
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.ISettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FloorPlansActivity : Hilt_FloorPlansActivity(), BaseFloorPlanRow.IFloorPlanRowCallback {

    private lateinit var binding: FloorPlanListActivityBinding
    private lateinit var floorPlansFragment: BaseFloorPlansFragment

    @Inject
    lateinit var settings: ISettings

    public companion object {
        fun createIntent(
            context: FragmentActivity, title: String?, subtitle: String?, tabIndex: Int,
        ): Intent {
            // The TAB_INDEX key is reused in the result intent, so the tab passed in and the tab
            // returned share one key.
            val intent = Intent(context, FloorPlansActivity::class.java)
            intent.putExtra("TITLE", title)
            intent.putExtra("SUBTITLE", subtitle)
            intent.putExtra("TAB_INDEX", tabIndex)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FloorPlanListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdgeHelper.applyOnAppCompatActivity(
            this,
            findViewById(android.R.id.content),
            R.color.m
        )
        // Back presses go through returnTabIndexResult so the current tab is sent back. The
        // callback can only fire after onCreate has assigned floorPlansFragment.
        onBackPressedDispatcher.addCallback(this) {
            returnTabIndexResult()
        }
        setupActionBar()
        setupFloorPlansFragment()
        bindModelToView()
    }

    private fun bindModelToView() {
        binding.titleTextView.setOptionalText(this.intent.getStringExtra("SUBTITLE"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow takes the same exit as back, so the activity is already finishing when
        // super is called.
        if (item.itemId == android.R.id.home) {
            returnTabIndexResult()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun returnTabIndexResult() {
        val intent = Intent()
        val tabIndex = floorPlansFragment.getTabIndex()
        // When the fragment reports no tab, the result carries 0.
        intent.putExtra("TAB_INDEX", tabIndex ?: 0)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onSeeFeesTermsClick(propertyIndex: PropertyIndex?) {
    }

    override fun checkAvailability(
        propertyIndex: PropertyIndex?,
        floorPlanId: String?,
        tabIndex: Int?,
        isFromThumbnail: Boolean,
    ) {
        val intent = Intent()
        intent.putExtra("LDP_PROPERTY_INDEX", propertyIndex)
        intent.putExtra("LDP_FLOOR_PLAN_ID", floorPlanId)
        // Only the property index and floor plan id go into the result. The tab index and
        // thumbnail flag passed in are not returned.
        setResult(ActivityResultEnum.CHECK_AVAILABILITY_CLICK.code, intent)
        finish()
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.setTitle("")
            it.setHomeAsUpIndicator(R.drawable.i)
            it.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.m)))
            it.elevation = 0f
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeActionContentDescription(R.string.i)
        }
    }

    private fun setupFloorPlansFragment() {
        // This is null when the intent has no extras, and the fragment factory then applies
        // orDefault.
        val tabIndex = intent?.extras?.getInt("TAB_INDEX", 0)
        floorPlansFragment = BaseFloorPlansFragment.createFloorPlansFragment(
            supportFragmentManager,
            R.id.n2,
            tabIndex = tabIndex
        )

        // The callback is set at once, even though the fragment is only committed later on the
        // main-looper handler, so it is in place before any row binds.
        floorPlansFragment.setFloorPlanRowCallback(this)
    }
}

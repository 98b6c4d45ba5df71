package com.belvelix.realtor.bottombarnavigation

import android.content.Intent
import android.os.Bundle
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.realtor.R
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.databinding.AboutTheAppUpliftActivityBinding
import com.belvelix.realtor.settings.ThirdPartyLicensesActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * About the app, opened from the More menu: the company page and the terms of use open in the web
 * view (the addresses SettingsFragment opens for the same rows), the licenses in their own screen.
 */
@AndroidEntryPoint
class AboutTheAppActivity : Hilt_AboutTheAppActivity() {

    private lateinit var binding: AboutTheAppUpliftActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutTheAppUpliftActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdgeHelper.applyOnAppCompatActivity(this, window.decorView, R.color.white)
        binding.topToolbar.setNavigationOnClickListener { finish() }
        binding.aboutRealtor.setOnClickListener {
            WebLink.openWebLink(this, CORPORATE_INFO_URL, getString(R.string.about_realtor))
        }
        binding.termsOfUse.setOnClickListener {
            WebLink.openWebLink(this, TERMS_OF_USE_URL, getString(R.string.terms_of_use_account))
        }
        binding.thirdPartyLicenses.setOnClickListener {
            startActivity(Intent(this, ThirdPartyLicensesActivity::class.java))
        }
    }

    companion object {
        private const val CORPORATE_INFO_URL = "https://www.homes.example/about/"
        private const val TERMS_OF_USE_URL = "https://www.homes.example/terms-of-service"
    }
}

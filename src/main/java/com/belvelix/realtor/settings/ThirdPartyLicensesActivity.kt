package com.belvelix.realtor.settings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belvelix.realtor.databinding.ThirdPartyLicensesDialogBinding

/**
 * Lists the license texts that ThirdPartyLicenses reads from the assets; a text that can't be
 * read stays out of the list.
 */
class ThirdPartyLicensesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ThirdPartyLicensesDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topToolbar.setNavigationOnClickListener(ThirdPartyLicensesBackClickListener(this))
        val licenses = ThirdPartyLicenses(this)
        ThirdPartyLicenses.LicenseType.values()
            .map { licenses.readLicenseTextFromResources(it) }
            .filter { it.isNotEmpty() }
            .forEach { text -> binding.licenseLayout.addView(TextView(this).apply { this.text = text }) }
    }
}

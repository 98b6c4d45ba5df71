/*
 * A fragment that shows the cast button layout and creates a listing cast manager tied to its host
 * activity.
 */
package com.belvelix.realtor.main.flutter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.belvelix.ldplib.cast.ListingChromecastManager
import com.belvelix.realtor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChromecastButtonFragment : Fragment() {
    lateinit var chromecastListingManager: ListingChromecastManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate from the attached activity; reading the lateinit field
        // before this runs throws.
        chromecastListingManager = ListingChromecastManager(requireActivity())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.chromecast_button_layout, container, false)
    }

}

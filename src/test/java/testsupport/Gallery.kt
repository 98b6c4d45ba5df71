package testsupport

import android.content.Intent
import android.view.View
import com.belvelix.ldplib.R
import com.belvelix.realtor.listingdetailnextgen.BuyRentScrollableGalleryActivity
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Taps the listing page's photo once the page shows it, as a user does, and starts the gallery it asks for. */
fun openGallery(ldp: NativeLdpActivity): ActivityController<BuyRentScrollableGalleryActivity> {
    idleClock { ldp.findViewById<View>(R.id.hero_image)?.isShown == true }
    ldp.findViewById<View>(R.id.hero_image).performClick()
    var gallery: Intent? = null
    idleClock("the photo starts the gallery") { shadowOf(ldp).nextStartedActivity?.takeIf { it.component?.className == BuyRentScrollableGalleryActivity::class.java.name }?.also { gallery = it } != null }
    return Robolectric.buildActivity(BuyRentScrollableGalleryActivity::class.java, gallery!!).setup()
}

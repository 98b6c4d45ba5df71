package testsupport

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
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

/** The button of the tour card that ends [gallery]'s list, once the list, scrolled to its end, shows the card. */
fun tourCardButton(gallery: Activity): Button {
    lateinit var button: Button
    idleClock {
        viewsOf(gallery.window.decorView, RecyclerView::class.java).firstNotNullOfOrNull { list ->
            list.adapter?.let { list.scrollToPosition(it.itemCount - 1); list.findViewHolderForAdapterPosition(it.itemCount - 1) }
                ?.itemView?.findViewById<Button>(R.id.c8)
        }?.also { button = it } != null
    }
    return button
}

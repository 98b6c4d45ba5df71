/*
 * Inflates its layout into itself and fills it from a RentalAdvertiser, showing the logo, the
 * advertiser-type label, the name with an optional link, an optional verified badge and the phone
 * number. bind2 stores the listener and then runs one helper per sub-view. The click handlers read
 * actionListener from the view when a click happens, so a later bind2 also changes where clicks on
 * earlier-wired views go.
 */
package com.belvelix.ldplib.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvelix.ldplib.R
import com.belvelix.ldplib.databinding.RentalAdvertiserInfoSectionBinding
import com.belvelix.ldplib.utils.ILSAttributionUtils
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.javalib.model.domain.Phone
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiser
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.rximageloader.presentation.ui.RxImageLoader

/**
 * Rental Advertiser Info section UI.
 * For the 'name' with 'link', if the 'link' is empty, Name will be shown as non-clickable. Followed by the phone number.
 * If the phone number is available, clicking it passes the number to the action listener.
 */
class RentalAdvertiserInfoSectionView : ConstraintLayout {
    /**
     * Assigned once in the only constructor, which takes attrs, so the view is built through the
     * two-argument path used by XML inflation.
     */
    private val binding: RentalAdvertiserInfoSectionBinding
    private var actionListener: OnActionListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        // Inflating with this as the root attaches the layout's children directly to this
        // ConstraintLayout before the binding wraps them.
        binding = RentalAdvertiserInfoSectionBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.e1, this)
        )
    }

    fun bind2(
        model: RentalAdvertiser?, onActionListener: OnActionListener?, isVerified: Boolean,
    ) {
        // Returns before actionListener is replaced, so a null model leaves both the earlier
        // content and the earlier listener in place.
        if (model == null) {
            return
        }
        actionListener = onActionListener

        // Bind Logo
        bindLogo(
            binding.attributionImage, model.getLogo(), model.getName()
        )

        // Bind Advertiser Type Label
        setLabelForType(
            binding.attributionLabel, model.getType()
        )

        // Bind Name + Company
        bindNameLink(
            binding.attributionName, model.getName(), model.getLink()
        )

        // Show Verified Logo
        if (isVerified) {
            setVerifiedLogo(binding.attributionVerification)
        }

        // Bind Phone Number if there is one
        bindPhone(
            binding.attributionPhone, model.getPhone()
        )


    }

    private fun bindLogo(imageView: ImageView, logo: String, name: String) {
        // An empty logo hides the image and also skips setting contentDescription.
        if (logo.isEmpty()) {
            imageView.hide()
            return
        }
        // Clips the drawn image to the view's outline, so the image follows the shape of the
        // background.
        imageView.clipToOutline = true

        // The logo string is first matched against the known listing-service types; a match uses a
        // bundled icon scaled to fit.
        val type = InternetListingServiceType.toILSType(logo)
        if (type != InternetListingServiceType.UNKNOWN) {
            imageView.setImageResource(ILSAttributionUtils.getIconResourceId(type))
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        } else if (logo == "ZILL") {
            imageView.setImageResource(R.drawable.B0)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            RxImageLoader.load(logo).scaleType(ImageView.ScaleType.CENTER_CROP).placeholder(R.drawable.s0)
                .context(imageView.getContext()).into(imageView)
        }

        // The advertiser name becomes the accessibility description of the logo.
        imageView.contentDescription = name
    }

    private fun setLabelForType(view: TextView, type: RentalAdvertiserType) {
        // Used as an expression over an enum, this when must be exhaustive, so a new
        // RentalAdvertiserType fails to compile until it is given a label here.
        val stringId = when (type) {
            RentalAdvertiserType.BROKER -> R.string.w
            RentalAdvertiserType.MANAGER -> R.string.s2
            RentalAdvertiserType.PRESENTER -> R.string.o3
            RentalAdvertiserType.PROVIDER -> R.string.N3
            RentalAdvertiserType.LISTER -> R.string.e2
        }
        view.text = view.getResources().getString(stringId, "")
    }

    private fun bindNameLink(view: TextView, text: String, link: String) {
        view.text = text
        // An empty link leaves the name plain, with no underline and no click listener.
        if (link.isNotEmpty()) {
            underline(view)
            view.setOnClickListener {
                // The displayed name is forwarded as the trackingName argument of onLinkClick.
                onNameLinkClicked(this, link, text, it)
            }
        }
    }

    private fun bindPhone(textView: TextView, phone: Phone?) {
        // A non-null phone is shown, underlined and made clickable, and its number is passed on
        // when tapped.
        if (phone != null) {
            textView.show()
            textView.text = phone.number
            underline(textView)

            textView.setOnClickListener {
                onPhoneClicked(this, phone, it)
            }
        }
    }

    private fun underline(textView: TextView) {
        // The underline flag is added to the view's existing paint flags.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun setVerifiedLogo(view: ImageView) {
        // Showing the badge and wiring its click happen together, so a visible badge always
        // reports clicks through onVerifiedLogoClick.
        view.show()

        view.setOnClickListener {
            onVerifiedLogoClicked(this, it)
        }

    }

    /**  START:  OnClick Actions  **/
    private fun onNameLinkClicked(
        view: RentalAdvertiserInfoSectionView,
        link: String,
        text: String,
        v: View,
    ) {
        // A null listener means the click is ignored.
        view.actionListener?.onLinkClick(link, text)
    }

    private fun onPhoneClicked(
        view: RentalAdvertiserInfoSectionView, phone: Phone, v: View,
    ) {
        view.actionListener?.onPhoneCall(phone.number)
    }

    private fun onVerifiedLogoClicked(view: RentalAdvertiserInfoSectionView, v: View) {
        view.actionListener?.onVerifiedLogoClick()
    }
    /**  END:  OnClick Actions  **/

    interface OnActionListener {
        /**
         * Receives the advertiser link and the displayed name.
         */
        fun onLinkClick(url: String, trackingName: String)

        fun onPhoneCall(number: String)

        fun onVerifiedLogoClick()
    }
}

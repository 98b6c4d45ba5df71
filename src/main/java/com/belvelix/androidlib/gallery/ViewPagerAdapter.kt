/*
 * Shows a listing's photos as pages of a RecyclerView-backed pager, one page per URL string.
 * setPhotoUrls replaces the list and rebinds every page. Binding turns each href into a
 * ListingImageInfo and picks its large or medium URL by the constructor flag. It then forces https
 * and loads the image with RxImageLoader, or falls back to a placeholder drawable. A tap on any
 * page calls the single listener.
 */
package com.belvelix.androidlib.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.javalib.model.ListingImageInfo
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.obdato.android.lib.R

class ViewPagerAdapter(
    private val context: Context,
    private val useLargeImages: Boolean,
    private val viewPagerItemClickListener: ViewPagerItemClickListner
) : RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {
    /**
     * Starts empty, so the pager shows no pages until setPhotoUrls is called.
     */
    private var photoUrls: MutableList<String> = mutableListOf()
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * The click handler is set once per inflated view in init, so recycled holders keep it without
     * any work in onBindViewHolder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val imageView: ImageView = itemView.findViewById(R.id.srp_pager_image)
        val leadFormContainer: FrameLayout =
            itemView.findViewById(R.id.srp_photo_gallery_lead_form)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            adapterPosition
            viewPagerItemClickListener.onPagerItemClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = layoutInflater.inflate(
            R.layout.image_pager_item, parent, false
        )
        return ViewHolder(v)
    }

    private fun isLastPosition(position: Int): Boolean {
        // With three photos only position 2 counts as last.
        return position == itemCount - 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (photoUrls.isNotEmpty()) {
            val photoHref = photoUrls[position]
            val imageUrls = ListingImageInfo(photoHref)
            // useLargeImages picks largeUrl, otherwise mediumUrl; either may be null, which the
            // check below treats like an empty URL.
            var imgUrl =
                if (useLargeImages) imageUrls.largeUrl else imageUrls.mediumUrl

            // Loading is skipped when the raw href or the chosen size URL is empty, and the view
            // shows the placeholder background instead.
            if (photoHref.isNotEmpty() && imgUrl != null && imgUrl.isNotEmpty()) {

                // Load images over https
                imgUrl = imgUrl.replaceFirst(Regex("^http:"), "https:")

                RxImageLoader.load(imgUrl)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .subSampleScale(0.1f)
                    .setErrorResource(R.drawable.srp_uplift_image_background)
                    .with(context)
                    .onSuccess { it }
                    .into(holder.imageView)
            } else {
                holder.imageView.setImageResource(R.drawable.srp_uplift_image_background)
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // The lead form shows only on the final page of a multi-photo gallery: with three
            // photos it appears at position 2, with one photo never; the GONE branch resets
            // recycled holders that showed it earlier.
            if (photoUrls.size > 1 && isLastPosition(position)) {
                holder.leadFormContainer.visibility = View.VISIBLE
            } else {
                holder.leadFormContainer.visibility = View.GONE
            }
        } else {
            holder.imageView.setImageResource(R.drawable.srp_uplift_image_background)
            holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }

    }

    fun setPhotoUrls(urls: MutableList<String>) {
        // The caller's list is stored by reference, not copied, and notifyDataSetChanged rebinds
        // all pages because no diff is computed.
        photoUrls = urls
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (photoUrls.isNotEmpty()) photoUrls.size else 0
    }
}

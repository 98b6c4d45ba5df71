/*
 * Glide request listener that takes one view, such as a placeholder or progress indicator, out of
 * the layout once a load finishes, whether it succeeds or fails.
 */
package com.belvelix.realtor.image;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * This will hide the view passed to it on onException or onResourceReady
 */
public class ViewHideRequestListener implements RequestListener<String, GlideDrawable> {

    private View hiddenView;

    public ViewHideRequestListener(View view) {
        hiddenView = view;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        hiddenView.setVisibility(View.GONE);
        // Returning false tells Glide the event was not consumed, so its default handling still
        // runs: the error drawable on failure, or the loaded image on success.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        hiddenView.setVisibility(View.GONE);
        return false;
    }
}

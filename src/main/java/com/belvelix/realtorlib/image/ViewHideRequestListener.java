/*
 * Hides one given view as soon as a Glide load of a String model ends, on failure as well as on
 * success, and leaves Glide's own handling of the result unchanged.
 */
package com.belvelix.realtorlib.image;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ViewHideRequestListener implements RequestListener<String, GlideDrawable> {
    private View mView;

    /**
     * Constructs a view hide request listener with a view
     * @param view
     *          View you wish to hide.
     */
    public ViewHideRequestListener(View view) {
        mView = view;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        mView.setVisibility(View.GONE);
        // Returning false lets Glide go on with its usual failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean
            isFirstResource) {
        mView.setVisibility(View.GONE);
        // Returning false leaves Glide to put the drawable on the target as usual.
        return false;
    }
}

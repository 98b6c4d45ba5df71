/*
 * Sets up a Glide module that makes Glide decode images in full 32-bit ARGB color and registers no
 * extra components.
 */
package com.belvelix.realtor.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class InitializeGlide implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // PREFER_ARGB_8888 keeps the alpha channel and full color depth, at the cost of more
        // memory per bitmap.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}

/*
 * Loads remote images into Android ImageViews through Glide and reports each result to the
 * callbacks carried by the RxImageLoaderRequest. The plain, circular and preview loaders follow
 * one path: a guard that clears a view's earlier request, placeholder and request options built
 * from the request, a listener that calls onLoadFinished and then the success or error listener,
 * and finally into() on the view. A weak set of in-flight views is the shared state that lets a
 * new load, or clearImage, cancel the previous request on the same view. cancelRequest instead
 * runs an Rx chain that fetches a Bitmap on an io thread, then transforms and shows it on the main
 * thread.
 */
package com.belvelix.rximageloader.presentation.ui.imageloaders.glide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.rximageloader.presentation.ui.RxImageLoaderRequest;
import com.belvelix.rximageloader.glide.svg.SvgDecoder;
import com.belvelix.rximageloader.presentation.ui.imageloaders.RealtorImageLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Rx-based image loader implementation using Glide.
 */
public class GlideImageLoader extends RealtorImageLoader {
    
    /**
     * Holds the views that have a Glide request started by this loader. The set is backed by a
     * WeakHashMap, so an entry does not keep a discarded view alive. Entries are added after
     * into() and removed by the success and failure paths.
     */
    private final Set loadingViews = Collections.newSetFromMap(new WeakHashMap<>());
    
    /**
     * Every request built through buildRequestOptions runs at Glide's highest priority.
     */
    private static final Priority loadPriority = Priority.IMMEDIATE;
    
    /**
     * Failure path for the Rx chain and for loadPreview. It stops tracking the view and shows the
     * placeholder drawable, or the resource id when no drawable is set. It then logs the error and
     * finally tells the error listener. With neither placeholder set, the view keeps whatever it
     * already showed.
     */
    private void onLoadFailed(RxImageLoaderRequest rxRequest, Throwable error) {
        ImageView imageView = rxRequest.getImageView();
        if (imageView != null) {
            loadingViews.remove(imageView);
            if (rxRequest.getPlaceholderDrawable() != null) {
                imageView.setImageDrawable(rxRequest.getPlaceholderDrawable());
            } else if (rxRequest.getPlaceholderResId() != 0) {
                imageView.setImageResource(rxRequest.getPlaceholderResId());
            }
        }
        RealtorLog.e(error);
        // Notify error listener if configured
        if (rxRequest.getErrorListener() != null) {
            rxRequest.getErrorListener().onError(error);
        }
    }
    
    /**
     * Applies the request's scale type only when one is given, so a null scale type leaves the
     * view's current one in place. It then sets the bitmap and drives the view's alpha from 0 to 1
     * over 150 ms using the animator's fraction. A request without a view does nothing here.
     */
    private static void showBitmapWithFade(RxImageLoaderRequest rxRequest, Bitmap bitmap) {
        ImageView imageView = rxRequest.getImageView();
        if (imageView != null) {
            if (rxRequest.getScaleType() != null) {
                imageView.setScaleType(rxRequest.getScaleType());
            }
            imageView.setImageBitmap(bitmap);
            
            // Fade-in animation
            ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0, 1);
            fadeAnimator.setDuration(150);
            fadeAnimator.addUpdateListener(animation -> {
                imageView.setAlpha(animation.getAnimatedFraction());
            });
            fadeAnimator.start();
        }
    }

    /**
     * Builds the Glide options shared by every load path. The disk cache strategy follows the URL
     * suffix: "a.svg" gets NONE, while "a.SVG" or "a.png" keep AUTOMATIC because endsWith is
     * case-sensitive. A null URL also keeps AUTOMATIC.
     */
    private static RequestOptions buildRequestOptions(RxImageLoaderRequest rxRequest) {
        // Configure cache strategy based on URL
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        if (rxRequest.getUrl() != null && rxRequest.getUrl().endsWith(".svg")) {
            cacheStrategy = DiskCacheStrategy.NONE;
        }

        RequestOptions requestOptions = new RequestOptions()
                .priority(loadPriority)
                .diskCacheStrategy(cacheStrategy);

        // Apply size override if specified
        if (rxRequest.getWidth() != 0 && rxRequest.getHeight() != 0) {
            // Both sides must be non-zero. For example, 200 by 0 gives no override, and the image
            // is sized by its target instead.
            requestOptions = requestOptions.apply(new RequestOptions().override(rxRequest.getWidth(), rxRequest.getHeight()));
        }

        // Apply scale type
        if (rxRequest.getScaleType() != null) {
            // Only CENTER_INSIDE and FIT_XY map to a Glide transformation. FIT_XY becomes
            // fitCenter, so the aspect ratio is kept, and any other scale type adds nothing here.
            switch (rxRequest.getScaleType()) {
                case CENTER_INSIDE:
                    requestOptions = requestOptions.centerInside();
                    break;
                case FIT_XY:
                    requestOptions = requestOptions.fitCenter();
                    break;
            }
        }
        
        // Handle SVG dimension override
        if (!rxRequest.isSetDimensionsByDefault()) {
            // The SvgDecoder option is set only when the flag is false, so a request that keeps
            // the default leaves the decoder's own default in force.
            return requestOptions.apply(new RequestOptions().set(SvgDecoder.setDimensionsByDefault, rxRequest.isSetDimensionsByDefault()));
        }
        
        return requestOptions;
    }

    /**
     * A placeholder drawable wins over a resource id. An id of 0 counts as no placeholder, which
     * returns empty options.
     */
    private static RequestOptions buildPlaceholderOptions(RxImageLoaderRequest rxRequest) {
        RequestOptions requestOptions = new RequestOptions();
        if (rxRequest.getPlaceholderDrawable() != null) {
            return requestOptions.placeholder(rxRequest.getPlaceholderDrawable());
        } else if (rxRequest.getPlaceholderResId() != 0) {
            return requestOptions.placeholder(rxRequest.getPlaceholderResId());
        }
        return requestOptions;
    }

    /**
     * Converts Glide's blocking bitmap API into an Rx Observable.
     * Uses Schedulers.io() since Glide's get() blocks the calling thread.
     */
    private static Observable<Bitmap> loadBitmapAsync(RxImageLoaderRequest rxRequest) {
        // Glide.with runs on the calling thread, and only the blocking fetch inside map moves to
        // the io scheduler. The chain is cold, so nothing loads until it is subscribed.
        RequestManager requestManager = Glide.with(rxRequest.getContext());
        return Observable.just(rxRequest)
                .map(request -> {
                    try {
                        return requestManager.asBitmap()
                                .load(request.getUrl())
                                .apply(buildPlaceholderOptions(request))
                                .apply(buildRequestOptions(request))
                                .submit()
                                .get();  // Blocking call - executed on worker thread
                    } catch (Exception e) {
                        // get() throws checked exceptions, and propagate wraps them so the failure
                        // reaches the subscriber's onError. The observeOn below then delivers that
                        // error on the main thread.
                        throw Exceptions.propagate(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Applies custom transformations to the loaded bitmap.
     */
    private Bitmap transformBitmap(RxImageLoaderRequest rxRequest, Bitmap bitmap) {
        // Delegates to the base class transformation. In cancelRequest's chain this runs on the
        // main thread, because it follows observeOn.
        return applyTransformation(rxRequest, bitmap);
    }

    private void deliverBitmap(RxImageLoaderRequest rxRequest, Bitmap bitmap) {
        // The Rx success path, reached on the main thread.
        onBitmapLoaded(rxRequest, bitmap);
    }

    private void deliverError(RxImageLoaderRequest rxRequest, Throwable error) {
        onLoadFailed(rxRequest, error);
    }
    
    /**
     * Tracking ends and onLoadFinished runs before the bitmap is shown. As a result, the success
     * listener is called with the image already set on the view.
     */
    private void onBitmapLoaded(RxImageLoaderRequest rxRequest, Bitmap bitmap) {
        if (rxRequest.getImageView() != null) {
            loadingViews.remove(rxRequest.getImageView());
        }
        rxRequest.onLoadFinished();
        showBitmapWithFade(rxRequest, bitmap);
        if (rxRequest.getSuccessListener() != null) {
            rxRequest.getSuccessListener().onSuccess(bitmap);
        }
    }

    // =========================================================================
    // RealtorImageLoader implementation
    // =========================================================================

    public void initialize(Context context) {
        // Builds Glide's singleton up front with the application context rather than the caller's
        // context.
        Glide.get(context.getApplicationContext());
    }

    @Override
    public void clearImage(View view) {
        // Clears only views this loader started a request on. Any other view is left untouched,
        // including one that Glide loaded elsewhere.
        if (loadingViews.contains(view)) {
            Glide.with(view.getContext()).clear(view);
        }
    }

    @Override
    public void loadImage(RxImageLoaderRequest rxRequest, boolean overrideWithPlaceholder) {
        ImageView view = rxRequest.getImageView();
        Context context = rxRequest.getContext();
        
        // A view that is still loading has its earlier request cleared before the new one starts.
        // Otherwise a null view or context ends the call before onLoadStarted, so no listener
        // fires.
        if (view != null && loadingViews.contains(view)) {
            clearImage(view);
        } else if (view == null || context == null) {
            return;
        }
        
        rxRequest.onLoadStarted();
        
        Glide.with(context)
                .load(rxRequest.getUrl())
                .thumbnail(rxRequest.getThumbnail())
                .apply(buildPlaceholderOptions(rxRequest))
                .apply(buildRequestOptions(rxRequest))
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        loadingViews.remove(view);
                        rxRequest.onLoadFinished();
                        if (rxRequest.getErrorListener() != null) {
                            rxRequest.getErrorListener().onError(e);
                        }
                        // Returning false lets Glide go on to update the view with its own failure
                        // handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        loadingViews.remove(view);
                        rxRequest.onLoadFinished();
                        if (rxRequest.getSuccessListener() != null) {
                            // The success listener gets null when the loaded drawable is not a
                            // BitmapDrawable.
                            Bitmap bm = null;
                            if (resource instanceof BitmapDrawable) {
                                bm = ((BitmapDrawable) resource).getBitmap();
                            }
                            rxRequest.getSuccessListener().onSuccess(bm);
                        }
                        // Returning false lets Glide set the drawable on the view with the 150 ms
                        // cross-fade.
                        return false;
                    }
                })
                .into(view);
        
        // Tracking starts after into(), so a later load or clearImage on the same view clears this
        // request first.
        loadingViews.add(view);
    }

    @Override
    public void loadCircularImage(RxImageLoaderRequest rxRequest, boolean showFade, boolean cropToPadding) {
        ImageView imageView = rxRequest.getImageView();
        Context context = rxRequest.getContext();
        
        // Uses the same guard as loadImage: clear a view already in flight, or stop when the view
        // or context is null.
        if (imageView != null && loadingViews.contains(imageView)) {
            clearImage(imageView);
        } else if (imageView == null || context == null) {
            return;
        }
        
        rxRequest.onLoadStarted();
        
        Glide.with(context)
                .load(rxRequest.getUrl())
                .thumbnail(rxRequest.getThumbnail())
                .apply(buildPlaceholderOptions(rxRequest))
                .apply(buildRequestOptions(rxRequest))
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        loadingViews.remove(imageView);
                        rxRequest.onLoadFinished();
                        if (rxRequest.getErrorListener() != null) {
                            rxRequest.getErrorListener().onError(e);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        loadingViews.remove(imageView);
                        rxRequest.onLoadFinished();
                        if (rxRequest.getSuccessListener() != null) {
                            Bitmap bm = null;
                            if (resource instanceof BitmapDrawable) {
                                bm = ((BitmapDrawable) resource).getBitmap();
                            }
                            rxRequest.getSuccessListener().onSuccess(bm);
                        }
                        return false;
                    }
                })
                .circleCrop()
                .into(imageView);
        
        loadingViews.add(imageView);
    }

    @Override
    public void cancelRequest(RxImageLoaderRequest rxRequest) {
        // Runs the Rx path rather than a Glide view target. The fetch happens on io, then the
        // transformation and delivery happen on the main thread. The chain ends in onBitmapLoaded
        // on success, or in onLoadFailed with the placeholder on error.
        loadBitmapAsync(rxRequest)
                .map(bitmap -> transformBitmap(rxRequest, bitmap))
                .subscribe(
                        bitmap -> deliverBitmap(rxRequest, bitmap),
                        error -> deliverError(rxRequest, error)
                );
    }
    
    @Override
    public void loadPreview(RxImageLoaderRequest rxRequest, boolean useHardware) {
        ImageView view = rxRequest.getImageView();
        Context context = rxRequest.getContext();
        
        if (view != null && loadingViews.contains(view)) {
            clearImage(view);
        } else if (view == null || context == null) {
            return;
        }
        
        rxRequest.onLoadStarted();
        
        Glide.with(context)
                .load(rxRequest.getUrl())
                .thumbnail(rxRequest.getThumbnail())
                .apply(buildPlaceholderOptions(rxRequest))
                .apply(buildRequestOptions(rxRequest))
                .apply(new RequestOptions().disallowHardwareConfig())
                .transition(DrawableTransitionOptions.withCrossFade(150))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // On failure the view's layer type goes back to none.
                        view.setLayerType(View.LAYER_TYPE_NONE, null);
                        rxRequest.onLoadFinished();
                        // The outer handler removes the view from the in-flight set, shows the
                        // placeholder and notifies the error listener. The other two loaders'
                        // failure callbacks also remove the view and notify the listener, but show
                        // no placeholder and log nothing.
                        GlideImageLoader.this.onLoadFailed(rxRequest, e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // The software layer is set before the listener runs, so the view draws
                        // the non-hardware bitmap in software.
                        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        loadingViews.remove(view);
                        rxRequest.onLoadFinished();
                        if (rxRequest.getSuccessListener() != null) {
                            Bitmap bm = null;
                            if (resource instanceof BitmapDrawable) {
                                bm = ((BitmapDrawable) resource).getBitmap();
                            }
                            rxRequest.getSuccessListener().onSuccess(bm);
                        }
                        return false;
                    }
                })
                .into(view);
        
        // Marks the view as in flight, the same way as the other two loaders.
        loadingViews.add(view);
    }
}

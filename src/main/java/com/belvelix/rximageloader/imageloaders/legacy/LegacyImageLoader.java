/*
 * Loads images for requests through a Retrofit gateway, decoding and optionally scaling them off
 * the main thread and showing them on the request's ImageView on the main thread. Decoded bitmaps
 * go into a small shared in-memory cache keyed by URL, which load and loadCached check before any
 * network call. Each in-flight load is tracked per ImageView in a shared weak map, so a new load
 * or cancelLoad can unsubscribe the previous one, and the success and error handlers remove the
 * entry. All state is static and shared by every instance; init chooses the gateway and API key,
 * and otherwise a default gateway is built lazily on first use.
 */
package com.belvelix.rximageloader.imageloaders.legacy;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.belvelix.network.RetryPolicy;
import com.belvelix.rximageloader.RxImageLoaderRequest;
import com.belvelix.rximageloader.imageloaders.RealtorImageLoader;
import com.belvelix.utils.Strings;

import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LegacyImageLoader extends RealtorImageLoader {
    /**
     * With an unbounded deque this pool stays at its 2 core threads, because ThreadPoolExecutor
     * only adds threads beyond core when the queue refuses a task.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 6, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
    private static final Scheduler scheduler = Schedulers.from(executor);
    /**
     * Weak keys let a discarded ImageView's entry be collected; each view holds at most one
     * subscription, replaced by every new load.
     */
    private static final WeakHashMap<View, Subscription> subscriptions = new WeakHashMap<>();
    /**
     * LruCache's default sizeOf counts entries, so this holds at most 8 bitmaps whatever their
     * byte size, evicting the least recently used.
     */
    private static final LruCache<String, Bitmap> bitmapCache = new LruCache<>(8);
    private static IGateway gateway;
    private static String apiKey;

    public void attach(Context context) {

    }

    /**
     * A non-null gatewayToUse always replaces the current gateway, while a null one builds a
     * default from okHttpCache only if none exists yet, so a later call cannot swap in a new
     * cache. The API key is overwritten on every call, even with null.
     */
    public static void init(IGateway gatewayToUse, Cache okHttpCache, String apiKeyToUse) {
        if (gatewayToUse != null) {
            gateway = gatewayToUse;
        } else if (gateway == null) {
            gateway = createGateway(okHttpCache);
        }
        apiKey = apiKeyToUse;
    }

    /**
     * Main-thread success path for network loads; it fades the bitmap in, unlike memory hits,
     * which deliverBitmap shows at once.
     */
    private static void onLoadSuccess(RxImageLoaderRequest request, Bitmap loaded) {
        if (request.getView() != null) {
            subscriptions.remove(request.getView());
        }

        request.hideProgressView();
        showBitmap(request, loaded, true);

        if (request.getSuccessCallback() != null) {
            request.getSuccessCallback().success(loaded);
        }
    }

    @Override
    public void load(final RxImageLoaderRequest request) {
        ImageView targetImageView = request.getView();

        // Cancelling the earlier load into the same view first stops a slow older response from
        // overwriting this request's image.
        if (targetImageView != null && subscriptions.containsKey(targetImageView)) {
            subscriptions.remove(targetImageView).unsubscribe();
        }

        // A cache hit is shown synchronously and skips the progress view, while a miss blanks the
        // view so the old image does not linger. With no view, an empty URL returns here, but a
        // non-empty URL still fetches so the callbacks fire.
        if (targetImageView != null && !Strings.isEmpty(request.getUrl())) {
            Bitmap inMemoryCachedBitmap = bitmapCache.get(request.getUrl());

            if (inMemoryCachedBitmap != null) {
                deliverBitmap(request, inMemoryCachedBitmap, false);
                return;
            } else {
                targetImageView.setImageBitmap(null);
            }
        } else if (Strings.isEmpty(request.getUrl())) {
            return;
        }

        request.showProgressView();
        // Builds a default gateway without an HTTP cache when init never supplied one.
        if (gateway == null) gateway = createGateway(null);
        Observable<ResponseBody> baseObservable = gateway.fetchImage(apiKey, request.getUrl());

        // The subscription is stored under the view before the fetch completes, so cancelLoad or
        // the next load can unsubscribe it; fetching and decoding run on the shared pool, delivery
        // on the main thread.
        subscriptions.put(targetImageView, baseObservable
                .map(bitmapDecoder(request))
                .map(decoded -> {
                    // Caching under the URL here means a repeat request for the same URL is served
                    // from memory.
                    bitmapCache.put(request.getUrl(), decoded);
                    super.onBitmapLoaded(request, decoded);
                    return decoded;
                })
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loaded -> onLoadSuccess(request, loaded),
                        throwable -> onLoadError(request, throwable)
                ));
    }

    /**
     * A desired width of 0 keeps the decoded size. Height is only read when width is non-zero.
     * After scaling, the full-size original is recycled, unless createScaledBitmap returned it
     * unchanged, and only the scaled copy is returned.
     */
    private static Func1<ResponseBody, Bitmap> bitmapDecoder(final RxImageLoaderRequest request) {
        return responseBody -> {
            try {
                // With a desired size of 200 by 100, an 800 by 600 image becomes exactly 200 by
                // 100, since createScaledBitmap ignores aspect ratio. The finally closes the body
                // whether decoding and scaling succeed or throw.
                Bitmap realBitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                if (request.getDesiredWidth() != 0) {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(realBitmap, request.getDesiredWidth(), request.getDesiredHeight(), true);
                    if (scaledBitmap != realBitmap) {
                        realBitmap.recycle();
                    }
                    realBitmap = scaledBitmap;
                }

                return realBitmap;
            } finally {
                responseBody.close();
            }
        };
    }

    @Override
    public void loadCached(final RxImageLoaderRequest request) {
        if (gateway == null) {
            gateway = createGateway(null);
        }

        // Unlike load, this neither cancels nor records a per-view subscription and never shows
        // the progress view; on a memory hit it calls the onBitmapLoaded hook itself before
        // delivering.
        Bitmap fromMemory = bitmapCache.get(request.getUrl());
        if (fromMemory != null) {
            super.onBitmapLoaded(request, fromMemory);
            deliverBitmap(request, fromMemory, false);
        } else {
            // On a miss the result is cached and faded in as in load, but the subscription is not
            // tracked, so cancelLoad cannot stop it.
            gateway.fetchImage(apiKey, request.getUrl())
                    .map(bitmapDecoder(request))
                    .map(decoded -> {
                        bitmapCache.put(request.getUrl(), decoded);
                        super.onBitmapLoaded(request, decoded);
                        return decoded;
                    })
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            loaded -> onLoadSuccess(request, loaded),
                            throwable -> onLoadError(request, throwable)
                    );
        }
    }

    /**
     * Retrofit keeps its default client unless a cache is given; only then is a custom
     * OkHttpClient built with that cache and body-level logging. The RxJava adapter lets the
     * gateway return Observables.
     */
    private static IGateway createGateway(Cache okhttpCache) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://www.homes.example");
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        if(okhttpCache != null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.cache(okhttpCache);

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client.addInterceptor(logging);

            retrofitBuilder.client(client.build());
        }
        return retrofitBuilder.build().create(IGateway.class);
    }

    /**
     * The scale type is set only when the request has one, otherwise the view keeps its current
     * type. The fade drives alpha from 0 to 1 over 150 ms; without animate, alpha is left
     * unchanged.
     */
    private static void showBitmap(final RxImageLoaderRequest request, Bitmap bitmap, boolean animate) {
        ImageView imageView = request.getView();
        if (imageView != null) {
            if (request.getScaleType() != null) {
                imageView.setScaleType(request.getScaleType());
            }

            imageView.setImageBitmap(bitmap);

            if (animate) {
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(150);
                animator.addUpdateListener(valueAnimator -> imageView.setAlpha(valueAnimator.getAnimatedFraction()));
                animator.start();
            }
        }
    }

    /**
     * The error drawable takes precedence over the error resource, and a resource id of 0 means
     * none. The failure callback fires even when there is no view.
     */
    private static void onLoadError(RxImageLoaderRequest request, Throwable throwable) {
        ImageView imageView = request.getView();
        if (imageView != null) {
            subscriptions.remove(imageView);

            if (request.getErrorDrawable() != null) {
                imageView.setImageDrawable(request.getErrorDrawable());
            } else if (request.getErrorResource() != 0) {
                imageView.setImageResource(request.getErrorResource());
            }
        }

        if (request.getFailureCallback() != null) {
            request.getFailureCallback().failure(throwable);
        }
    }

    /**
     * Same steps as onLoadSuccess, with the fade chosen by the caller; cache hits pass false so
     * they appear at once.
     */
    private static void deliverBitmap(RxImageLoaderRequest request, Bitmap bitmap, boolean animate) {
        if (request.getView() != null) {
            subscriptions.remove(request.getView());
        }

        // Hide the progress view in case it's on screen
        request.hideProgressView();

        showBitmap(request, bitmap, animate);


        if (request.getSuccessCallback() != null) {
            request.getSuccessCallback().success(bitmap);
        }
    }

    @Override
    public Bitmap loadBlocking(RxImageLoaderRequest request) {
        if (gateway == null) {
            gateway = createGateway(null);
        }

        // Blocks the calling thread until the image is fetched and decoded, wrapped in
        // RetryPolicy.ExponentialFalloffPolicy. Unlike the other loads, it neither reads nor fills
        // the memory cache and touches no view.
        Observable<ResponseBody> baseObservable = gateway.fetchImage(apiKey, request.getUrl());
        return (Bitmap) RetryPolicy.ExponentialFalloffPolicy(baseObservable
                .map(bitmapDecoder(request))
                .map(decoded -> {
                    super.onBitmapLoaded(request, decoded);
                    return decoded;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .toBlocking()
                .a();
    }

    @Override
    public void cancelLoad(View target) {
        // The containsKey check guards the unsubscribe, since remove returns null for a view with
        // no tracked load.
        if (subscriptions.containsKey(target)) {
            subscriptions.remove(target).unsubscribe();
        }
    }
}

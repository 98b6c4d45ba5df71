/*
 * Injected singleton that fills ImageViews with remote images. Cached URLs are decoded at once on
 * the caller's thread. Other URLs are loaded by a task on the draw executor: it hands
 * FetchDrawable to the remote pool, blocks on the future, and posts the result to the UI handler.
 * The view's tag acts as an ownership token, so a finished load whose view has since been bound to
 * another URL is dropped. Fetch failures become a copy of a no-photo drawable. loadRemoteImage
 * follows the same two-executor path for a Bitmap delivered to a callback.
 */
package com.belvelix.realtor.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.belvelix.realtor.R;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtor.cache.Cache;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtor.util.RealtorLog;
import com.belvelix.realtor.util.Strings;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

@Singleton
public class RemoteImageLoader {

  private static final String LOG_TAG = RemoteImageLoader.class.getSimpleName();

  /**
   * Response cache bound under the name "file". Both the cached checks and every fetch go through
   * it.
   */
  @Inject
  @Named("file")
  private Cache<HttpResponseData> cache;

  /**
   * Loaded lazily by getFallbackDrawable and kept as the source that copies are made from.
   */
  private Drawable noPhotoDrawable;

  /**
   * Runs the per-request tasks that block on remotePool futures, so the caller never waits for the
   * network.
   */
  @Inject
  @Named("draw")
  ExecutorService drawThreadExecutor;

  /**
   * Runs the FetchDrawable and FetchBitmap callables.
   */
  @Inject
  @Named("remote")
  ExecutorService remotePool;

  /**
   * Consulted on the draw thread just before fetching; returning true skips the fetch and leaves
   * the view as it was prepared.
   */
  public interface Listener {
    public boolean cancelLoad(ImageView ImageView);
  }

  /**
   * before runs when the image isn't immediately available; after runs once an image is placed,
   * either from the cache or in the UI-thread update.
   */
  public interface ImageLoadingStrategy {
    public void before(ImageView ImageView);

    public void after(ImageView ImageView);
  }

  public interface OnImageLoaded {
    void onImageLoaded(Bitmap bitmap);
  }

  public static class NoOpWhileLoadingStrategy implements ImageLoadingStrategy {
    public void before(ImageView ImageView) {
    }

    public void after(ImageView ImageView) {
    }
  }

  /**
   * ImageView alpha ranges from 0 to 255, so the current image is hidden during the load and fully
   * restored afterwards.
   */
  public static class BlankOutViewWhileLoadingStrategy implements ImageLoadingStrategy {
    public void before(ImageView ImageView) {
      ImageView.setAlpha(0);
    }

    public void after(ImageView ImageView) {
      ImageView.setAlpha(255);
    }
  }

  /**
   * Shows a separate view while loading, then sets it to GONE so it takes no layout space.
   */
  public static class ToggleViewVisibilityWhileLoadingStrategy implements ImageLoadingStrategy {

    private View viewToToggle;

    public ToggleViewVisibilityWhileLoadingStrategy(View viewToToggle) {
      this.viewToToggle = viewToToggle;
    }

    public void before(ImageView ImageView) {
      viewToToggle.setVisibility(View.VISIBLE);
    }

    public void after(ImageView ImageView) {
      viewToToggle.setVisibility(View.GONE);
    }

  }

  /**
   * Posts view updates and callbacks to the thread this handler is bound to.
   */
  @Inject
  private Handler uiThreadHandler;

  public boolean isImageCahced(String imageUrl) {
    return cache.isCached(imageUrl);
  }

  /**
   * Overload with no preload image and no delay.
   */
  public void setRemoteImageOn(final ImageView view, final String imageUrl,
      final ImageLoadingStrategy loadingStrategy, final Listener remoteLoadListener) {
    setRemoteImageOn(view, null, imageUrl, loadingStrategy, false, remoteLoadListener);
  }

  public void setRemoteImageOn(final ImageView view,
      final String preloadImageUrl,
      final String imageUrl,
      final ImageLoadingStrategy loadingStrategy,
      final boolean delay,
      final Listener remoteLoadListener) {
    // Stays false when the URL is blank, isn't cached, or its cached entry decodes to null; in
    // each case the asynchronous path runs.
    boolean worked = false;
    if (!Strings.isEmptyOrWhiteSpace(imageUrl)) {
      if (cache.isCached(imageUrl)) {
        Drawable d = getDrawable(imageUrl, true);
        if (d != null) {
          // The tag is set on this synchronous path too, so a pending load for an older URL fails
          // its tag check and can't overwrite this image.
          view.setTag(imageUrl);
          view.setImageDrawable(d);
          loadingStrategy.after(view);
          worked = true;
        }
      }
    }
    if (!worked) {
      // before runs even for a blank imageUrl; then nothing is loaded and after is never called.
      loadingStrategy.before(view);
      if (!Strings.isEmptyOrWhiteSpace(imageUrl)) {
        final String expectedTag;
        // A cached preload image is shown as a placeholder and becomes the expected tag. Example:
        // thumbnail cached, full image not, so the view shows the thumbnail with the thumbnail URL
        // as its tag, and the update later replaces it only if the tag is still that URL.
        if (!Strings.isEmptyOrWhiteSpace(preloadImageUrl) && cache.isCached(preloadImageUrl)) {
          expectedTag = preloadImageUrl;
          view.setTag(preloadImageUrl);
          Drawable drawableInitial = getDrawable(preloadImageUrl, true);
          view.setImageDrawable(drawableInitial);
        } else {
          expectedTag = imageUrl;
          view.setTag(imageUrl);
        }
        final String finalExpectedTag = expectedTag;
        Runnable runnable = new Runnable() {
          @Override
          public void run() {
            // Checked when the task runs, not when it is queued, so the listener can cancel loads
            // for views reused in the meantime.
            if (remoteLoadListener == null || !remoteLoadListener.cancelLoad(view)) {
              // Blocks this draw-executor thread until remotePool finishes; failures come back as
              // the fallback drawable, not as an exception.
              final Drawable drawable = getDrawable(imageUrl, false);
              Runnable imgUpdateRunnable = new Runnable() {
                @Override
                public void run() {
                  // If the view was rebound to another URL during the load, its tag differs and
                  // this result is discarded.
                  if (finalExpectedTag.equals(view.getTag())) {
                    // Needed when the preload URL was the expected tag, so later calls see the
                    // final URL.
                    view.setTag(imageUrl);
                    view.setImageDrawable(drawable);
                    loadingStrategy.after(view);
                  }
                }
              };
              if (delay) {
                // Applies the image 200 milliseconds later instead of on the next loop pass.
                uiThreadHandler.postDelayed(imgUpdateRunnable, 200);
              } else {
                uiThreadHandler.post(imgUpdateRunnable);
              }
            }
          }
        };
        drawThreadExecutor.submit(runnable);
      }
    }
  }

  /**
   * A blank URL is ignored and the callback never fires. Otherwise the bitmap, which may be null,
   * is delivered on the handler's thread.
   */
  public void loadRemoteImage(final String url, final OnImageLoaded onImageLoaded) {
    if (!Strings.isEmptyOrWhiteSpace(url)) {
      drawThreadExecutor.submit(new Runnable() {
        @Override
        public void run() {
          // A failure here escapes as a RuntimeException inside the submitted task, so no callback
          // is posted.
          final Bitmap bitmap = getBitmap(url);
          uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
              onImageLoaded.onImageLoaded(bitmap);
            }
          });
        }
      });
    }
  }

  public void __setDrawThreadExecutorForTestOnly(ExecutorService drawThreadExecutor) {
    this.drawThreadExecutor = drawThreadExecutor;
  }

  /**
   * Runs FetchBitmap on remotePool and waits for it; interruption and fetch failures are rethrown
   * wrapped, unlike in getDrawable.
   */
  private Bitmap getBitmap(String url) {
    Bitmap bitmap = null;
    try {
      Future<Bitmap> future = remotePool.submit(new FetchBitmap(url, cache));
      bitmap = future.get();
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    } catch (ExecutionException e) {
      throw new RuntimeException(e);
    }
    return bitmap;
  }

  /**
   * With isCached true, FetchDrawable runs on the current thread; otherwise it runs on remotePool
   * and this thread blocks on the future. Every exception, including one wrapped by the future,
   * maps to the fallback drawable.
   */
  private Drawable getDrawable(String url, boolean isCached) {
    Drawable d = null;
    try {
      FetchDrawable fetchDrawable = new FetchDrawable(url, cache);
      if (isCached) {
        d = fetchDrawable.call();
      } else {
        Future<Drawable> future = remotePool.submit(fetchDrawable);
        d = future.get();
      }
    } catch (InterruptedException ex) {
      d = getFallbackDrawable(url, ex);
    } catch (ExecutionException ex) {
      d = getFallbackDrawable(url, ex);
    } catch (Exception e) {
      d = getFallbackDrawable(url, e);
    }
    return d;
  }

  /**
   * Every failure returns a separate copy of the no-photo drawable, loaded from resources on first
   * use and then copied.
   */
  private Drawable getFallbackDrawable(String url, Exception e) {
    String msg = "failed to get drawable " + url;
    // Allows a call without an exception to still log the message.
    if (e == null) {
      RealtorLog.e(LOG_TAG, msg);
    } else {
      RealtorLog.e(LOG_TAG, msg, e);
    }
    if (noPhotoDrawable == null) {
      Resources resources = RealtorApplication.getInstance().getResources();
      noPhotoDrawable = resources.getDrawable(R.drawable.no_photo_small);
    }
    return noPhotoDrawable.getConstantState().newDrawable();
  }

}

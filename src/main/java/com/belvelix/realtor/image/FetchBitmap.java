/*
 * Callable that gets a Bitmap for one URL by handing the URL and a stream-decoding procedure to
 * the shared HttpResponseData cache. It returns whatever the cache's get returns, so it can run
 * inline or on an executor.
 */
package com.belvelix.realtor.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belvelix.realtor.cache.Cache;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.util.Procedure;

import java.util.concurrent.Callable;

class FetchBitmap implements Callable<Bitmap> {

  private String url;
  private Cache<HttpResponseData> cache;

  FetchBitmap(final String url, final Cache<HttpResponseData> cache) {
    this.url = url;
    this.cache = cache;
  }

  @Override
  public Bitmap call() throws Exception {
    return cache.get(url, new BitmapProcdure());
  }

  private static class BitmapProcdure implements Procedure<HttpResponseData, Bitmap> {
    @Override
    public Bitmap run(HttpResponseData input) {
      // BitmapFactory.decodeStream returns null when the stream can't be decoded as an image.
      return BitmapFactory.decodeStream(input.getResponseStream());
    }
  }

}

/*
 * Callable counterpart of the bitmap fetcher that yields a Drawable. It asks the shared
 * HttpResponseData cache for the URL with a procedure that decodes the response stream and then
 * closes it.
 */
package com.belvelix.realtor.image;

import android.graphics.drawable.Drawable;

import com.belvelix.realtor.cache.Cache;
import com.belvelix.realtorlib.net.HttpResponseData;
import com.belvelix.realtorlib.util.Procedure;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

class FetchDrawable implements Callable<Drawable> {

  private String url;
  private Cache<HttpResponseData> cache;

  FetchDrawable(final String url, final Cache<HttpResponseData> cache) {
    this.url = url;
    this.cache = cache;
  }

  @Override
  public Drawable call() throws Exception {
    return cache.get(url, new DrawableProcedure());
  }

  private static class DrawableProcedure implements Procedure<HttpResponseData, Drawable> {
    @Override
    public Drawable run(HttpResponseData input) {
      InputStream inputStream = input.getResponseStream();
      Drawable d = null;
      // A null response stream yields a null Drawable rather than an exception.
      if (inputStream != null) {
        d = Drawable.createFromStream(inputStream, "src");
        try {
          // The stream is closed after decoding; a close failure is ignored because the drawable
          // is already built.
          inputStream.close();
        } catch (IOException e) {
          // ignore
        }
      }
      return d;
    }
  }

}

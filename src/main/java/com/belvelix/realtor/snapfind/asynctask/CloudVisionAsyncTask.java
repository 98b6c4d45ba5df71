/*
 * Runs Cloud Vision text detection on one bitmap in a background thread and returns the batch
 * response as the task result. The task builds a Vision client keyed by the API key. It wraps the
 * constructor's bitmap as a JPEG-encoded image in a single text-detection request and executes
 * that request synchronously inside doInBackground. A JSON error response or an I/O failure is
 * logged and becomes a null result, so whatever receives the result must handle null.
 */
package com.belvelix.realtor.snapfind.asynctask;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.vision.v1.Vision;
import com.google.api.services.vision.v1.VisionRequestInitializer;
import com.google.api.services.vision.v1.model.AnnotateImageRequest;
import com.google.api.services.vision.v1.model.BatchAnnotateImagesRequest;
import com.google.api.services.vision.v1.model.BatchAnnotateImagesResponse;
import com.google.api.services.vision.v1.model.Feature;
import com.google.api.services.vision.v1.model.Image;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CloudVisionAsyncTask extends AsyncTask<Bitmap, Void, BatchAnnotateImagesResponse>{

    private static final String logTag = CloudVisionAsyncTask.class.getSimpleName();
    private String apiKey;
    private Bitmap bitmap;

    public CloudVisionAsyncTask(String apiKey, Bitmap bitmap){
        this.apiKey = apiKey;
        this.bitmap = bitmap;
    }

    @Override
    protected BatchAnnotateImagesResponse doInBackground(Bitmap... photos){
        return annotateImages(photos);
    }

    /**
     * The image sent is the bitmap passed to the constructor. The request holds exactly one image
     * entry with one feature. Both catch blocks fall through to the final return, so a failure
     * yields null rather than an exception.
     */
    protected BatchAnnotateImagesResponse annotateImages(Bitmap[] photos){
        try{
            HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
            GsonFactory jsonFactory = GsonFactory.getDefaultInstance();
            Vision.Builder builder = new Vision.Builder(httpTransport, jsonFactory, null);
            // The initializer attaches the API key to each request this client sends. The third
            // builder argument is null, so no other HTTP request setup is applied.
            builder.setVisionRequestInitializer(new VisionRequestInitializer(this.apiKey));
            Vision vision = builder.build();

            BatchAnnotateImagesRequest batchAnnotateImagesRequest =
                    new BatchAnnotateImagesRequest();

            List<Feature> featureList = new ArrayList<>();
            Feature feature = new Feature();
            feature.setType("TEXT_DETECTION");
            // Caps the number of text annotations returned for this feature at 10.
            feature.setMaxResults(10);
            featureList.add(feature);

            List<AnnotateImageRequest> annotateImageRequests = new ArrayList<>();
            AnnotateImageRequest annotateImageRequest = new AnnotateImageRequest();
            annotateImageRequest.setImage(this.toVisionImage(bitmap));
            annotateImageRequest.setFeatures(featureList);
            annotateImageRequests.add(annotateImageRequest);
            batchAnnotateImagesRequest.setRequests(annotateImageRequests);
            Vision.Images.Annotate batch = vision.images().annotate(batchAnnotateImagesRequest);
            // Sends the request body without gzip compression.
            batch.setDisableGZipContent(true);

            Log.d(logTag, "sending request");
            return batch.execute();
        }
        catch (GoogleJsonResponseException e){
            Log.e(logTag, "Request failed: " + e.getDetails());
        }
        catch (IOException e){
            Log.d(logTag, "Request failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * Compresses the bitmap in memory at JPEG quality 90. encodeContent then stores those bytes
     * Base64-encoded as the image content of the request JSON.
     */
    private Image toVisionImage(Bitmap b){
        final Image image = new Image();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        image.encodeContent(out.toByteArray());
        return image;
    }
}

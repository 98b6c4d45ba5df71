/*
 * Shows a live camera preview on a SurfaceView and refocuses when the view is tapped. The view
 * registers itself as its holder's callback, so the surface lifecycle drives the camera. The
 * preview starts when the surface is created, is stopped and restarted on each size or format
 * change, and stops when the surface is destroyed. The Camera is supplied by the caller, and this
 * view never releases it.
 */
package com.belvelix.realtor.snapfind.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

public class CameraPreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback{

    private SurfaceHolder holder;
    private Camera camera;

    public CameraPreviewSurfaceView(Context context, Camera camera) {
        super(context);
        this.camera = camera;

        holder = getHolder();
        holder.addCallback(this);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setAutoFocusMode();
                focusCamera();
            }
        });
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early if the surface is not available yet. Restarting the preview also reapplies
     * auto focus mode and triggers a focus pass.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (this.holder.getSurface() == null){
            // preview surface does not exist
            return;
        }
        // stop preview before making changes
        try {
            camera.stopPreview();
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview
        }
        // start preview with new settings
        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
            setAutoFocusMode();
            focusCamera();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stops the preview and clears any preview callback. The Camera itself stays open.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.setPreviewCallback(null);
        camera.stopPreview();
    }

    /**
     * Applies auto focus only when the device lists it among its supported modes; otherwise the
     * current parameters stay unchanged.
     */
    private void setAutoFocusMode(){
        Camera.Parameters params = camera.getParameters();
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(params);
        }
    }

    /**
     * Starts one focus pass and ignores the outcome reported to the callback.
     */
    private void focusCamera(){
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean b, Camera camera) {
                // dummy function
            }
        });
    }
}

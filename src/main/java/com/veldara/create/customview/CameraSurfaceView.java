/*
 * Registers itself as its own surface callback. It opens the camera when the surface is created
 * and releases it when the surface is destroyed, so the camera is held only while the surface
 * lives. releaseCamera may also be called from outside to free the camera early.
 */
package com.veldara.create.customview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows the back camera's preview while its surface exists. Without a camera it stays blank.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no id returns the first back-facing camera, or null when there is
            // none.
            camera = Camera.open();
            if (camera != null) {
                // Rotates the preview 90 degrees clockwise on screen; the captured frames are not
                // rotated.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            // Any failure, such as the camera being in use, frees whatever was opened.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public void releaseCamera() {
        // Does nothing when no camera is held, so calling it more than once has no effect.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}

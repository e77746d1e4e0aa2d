/*
 * Scans codes from the camera preview, decoding one frame at a time with zxing. The camera starts
 * once the activity is resumed and the surface exists, whichever comes last. Each frame is
 * requested by a one-shot callback and decoded on a single background thread. The result comes
 * back to the UI thread: a miss requests the next frame, and a hit stops decoding and calls
 * handleDecode.
 */
package com.zenleren.zxing.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 扫码界面：相机预览，逐帧用 zxing 解码，解出后调用 handleDecode */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureActivity";

    /** 扫描记录按钮 */
    protected View btnScanLog;

    /**
     * Reused for every frame and touched only by the single decode thread; reset after each
     * attempt clears its per-decode state.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    private ExecutorService decodeExecutor;

    private SurfaceHolder holder;

    /**
     * True between surfaceCreated and surfaceDestroyed; it lets onResume start the camera right
     * away instead of waiting for the surface.
     */
    private boolean hasSurface;

    private Camera camera;

    private int previewWidth;

    private int previewHeight;

    /**
     * True from startCamera until stopCamera or a decoded result. It is checked before a frame is
     * queued and again before its result is acted on.
     */
    private boolean decoding;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(res("activity_capture", "layout"));
        btnScanLog = findViewById(res("btn_scanlog", "id"));
        findViewById(res("btn_back", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        holder = ((SurfaceView) findViewById(res("preview_view", "id"))).getHolder();
        holder.addCallback(this);
        decodeExecutor = Executors.newSingleThreadExecutor();
    }

    private int res(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A surface that survived the pause gets no new surfaceCreated, so the camera restarts
        // here; otherwise surfaceCreated starts it.
        if (hasSurface) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a running decode and drops queued ones; the isShutdown check in
        // onPreviewFrame stops later frames from being submitted.
        decodeExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (!hasSurface) {
            hasSurface = true;
            startCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        hasSurface = false;
    }

    private void startCamera() {
        // Both onResume and surfaceCreated may call this, and an already open camera makes it a
        // no-op.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            // The focus mode is set only when the device lists it, because an unsupported mode
            // makes setParameters throw.
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Frames arrive in the default NV21 format at this size. For example, 1280×720 gives
            // 1280×720×3/2 = 1,382,400 bytes, of which the first 921,600 are luminance.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            // Rotates only the on-screen preview for portrait; frame bytes keep the sensor
            // orientation, so decoding uses the unrotated width and height.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            decoding = true;
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            Log.e(TAG, "camera", e);
            // Releases a half-opened camera and sets the field to null, so a later startCamera can
            // try again.
            stopCamera();
        }
    }

    private void stopCamera() {
        // Cleared first, so a result still in flight is ignored when it reaches the UI thread.
        decoding = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (!decoding || decodeExecutor.isShutdown()) {
            return;
        }
        final int width = previewWidth;
        final int height = previewHeight;
        decodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Result result = null;
                try {
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                            new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
                } catch (ReaderException | IllegalArgumentException e) {
                    // 本帧无码，取下一帧
                } finally {
                    reader.reset();
                }
                final Result found = result;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!decoding || camera == null) {
                            return;
                        }
                        if (found == null) {
                            // A miss requests exactly one more frame, so at most one frame is
                            // being decoded at any time.
                            camera.setOneShotPreviewCallback(CaptureActivity.this);
                        } else {
                            decoding = false;
                            handleDecode(found, null, 1f);
                        }
                    }
                });
            }
        });
    }

    /** 解出一个码；默认结束扫码界面 */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // finish leads to onPause, which releases the camera. An override that keeps the screen
        // open must restart decoding, because decoding stays false.
        finish();
    }
}

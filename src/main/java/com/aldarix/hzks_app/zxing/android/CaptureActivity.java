/*
 * Scans QR codes from the camera preview and returns the decoded text plus a grayscale thumbnail
 * of the matching frame as the activity result. onCreate sets up the QR-only reader and a single
 * decode thread. The camera opens only once both the camera permission and the preview surface
 * exist, and whichever arrives last calls openCamera. Each frame is decoded off the main thread,
 * and the main thread then either finishes with the result or asks for one more frame. Pausing or
 * losing the surface releases the camera, which also ends that frame loop.
 */
package com.aldarix.hzks_app.zxing.android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aldarix.hzks_app.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫一扫：相机预览帧交给 ZXing 识别二维码，识别成功后把内容（codedContent）和
 * 该帧的灰度缩略图（codedBitmap）作为结果返回。没有相机时提示后直接关闭。
 * Frames are asked for one at a time; the next one is requested only after the last has been
 * decoded without a result, so decoding never piles up behind the preview.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureActivity";
    public static final String DECODED_CONTENT_KEY = "codedContent";
    public static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * Request code matched in onRequestPermissionsResult so that other permission results are
     * ignored.
     */
    private static final int REQUEST_CAMERA = 1;

    private SurfaceView mPreview;
    private Camera mCamera;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume and the permission result read it
     * to know whether openCamera can run yet.
     */
    private boolean hasSurface;
    /**
     * Used only from the single decode thread, so at most one frame is decoded at a time.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private ExecutorService mDecodeExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Finishing here leaves mDecodeExecutor and mPreview unset, which is why onResume checks
        // isFinishing and onDestroy checks for null.
        if (Camera.getNumberOfCameras() == 0) {
            Toast.makeText(this, "未检测到可用的相机，无法扫码", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);
        mDecodeExecutor = Executors.newSingleThreadExecutor();
        mPreview = findViewById(R.id.preview_view);
        mPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the permission request after onCreate has already finished the activity for lack
        // of a camera.
        if (isFinishing()) {
            return;
        }
        // Without the permission, opening waits for onRequestPermissionsResult; with it, opening
        // waits for surfaceCreated if the surface is not there yet.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else if (hasSurface) {
            openCamera(mPreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mDecodeExecutor != null) {
            // shutdownNow tries to interrupt a decode still running and drops any task still
            // queued.
            mDecodeExecutor.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as a refusal and
        // closes the page.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasSurface) {
                openCamera(mPreview.getHolder());
            }
        } else {
            Toast.makeText(this, "你拒绝了权限申请，可能无法打开相机扫码哟！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        hasSurface = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
        releaseCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // This guard makes it harmless when onResume and surfaceCreated both reach openCamera.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                // Only front cameras: take the first one.
                mCamera = Camera.open(0);
            }
            // Rotates only the on-screen preview for portrait; the bytes handed to onPreviewFrame
            // keep the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // A one-shot callback delivers just the next frame; the decode result re-arms it only
            // when nothing was found.
            mCamera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "open camera", e);
            // Releases a camera that opened but failed at a later step, such as setPreviewDisplay,
            // before the page closes.
            releaseCamera();
            Toast.makeText(this, "相机打开失败，请稍后重试", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // Clearing the callback and nulling mCamera stop a decode result that is still pending
            // from requesting another frame.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The size is read here on the callback thread; the decode task then uses it together with
        // the frame bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        mDecodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The crop covers the whole frame, so the code may sit anywhere in the preview.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                final Result result = decode(source);
                // A thumbnail is built only for a hit, so frames without a code cost just the
                // decode.
                final Bitmap thumbnail = result == null ? null : thumbnail(source);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            deliver(result.getText(), thumbnail);
                        } else if (mCamera != null) {
                            mCamera.setOneShotPreviewCallback(CaptureActivity.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * 识别一帧；没有二维码时返回 null
     */
    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            // decodeWithState keeps the QR-only, UTF-8 hints set in onCreate; a ReaderException
            // only means this frame held no readable code.
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reset runs in finally, so per-frame reader state is cleared whether decoding
            // returned or threw.
            mReader.reset();
        }
    }

    private Bitmap thumbnail(PlanarYUVLuminanceSource source) {
        int[] pixels = source.renderThumbnail();
        // renderThumbnail yields gray pixels, so the bitmap is grayscale even though it is stored
        // as ARGB_8888.
        return Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
    }

    private void deliver(String content, Bitmap bitmap) {
        Intent intent = new Intent();
        intent.putExtra(DECODED_CONTENT_KEY, content);
        intent.putExtra(DECODED_BITMAP_KEY, bitmap);
        // finish() hands this intent back to the activity that started the scan, which reads it
        // under the two key constants.
        setResult(RESULT_OK, intent);
        finish();
    }
}

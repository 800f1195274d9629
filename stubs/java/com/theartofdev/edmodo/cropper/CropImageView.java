// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which the registry does not serve.
// A view that shows an image with a crop window the user can move and resize by its corners, and
// saves the part inside the window. An aspect ratio can be asked for in the layout with
// app:cropAspectRatioX / app:cropAspectRatioY; without one the window is free.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends View {

    private static final String TAG = "CropImageView";
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    /** Longest side of the decoded bitmap; bigger images are decoded with a sample size. */
    private static final int MAX_DECODE_SIZE = 2048;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private final int aspectRatioX;
    private final int aspectRatioY;

    private Uri imageUri;
    private Bitmap bitmap;
    private int sampleSize = 1;
    private int originalWidth;
    private int originalHeight;
    private int degrees;
    /** The crop window as fractions of the rotated image (0..1 on each axis). */
    private final RectF window = new RectF();
    private OnCropImageCompleteListener completeListener;

    // Touch state: the corner being dragged (0 top-left, 1 top-right, 2 bottom-right,
    // 3 bottom-left), MOVE for the whole window, or NONE.
    private static final int NONE = -1;
    private static final int MOVE = 4;
    private int touchTarget = NONE;
    private float lastX;
    private float lastY;

    /**
     * Only this layout constructor exists here, unlike the library, which can also be built from a
     * Context alone; a null attrs leaves the crop window free.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        aspectRatioX = attrs == null ? 0 : attrs.getAttributeIntValue(APP_NS, "cropAspectRatioX", 0);
        aspectRatioY = attrs == null ? 0 : attrs.getAttributeIntValue(APP_NS, "cropAspectRatioY", 0);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.completeListener = listener;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getRotatedDegrees() {
        return degrees;
    }

    /**
     * The whole image in original pixels, or null before an image is loaded.
     */
    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, originalWidth, originalHeight);
    }

    /**
     * The 4 corners of the crop window (top-left, top-right, bottom-right, bottom-left of the
     * window as shown) in the original, unrotated image's pixels.
     */
    public float[] getCropPoints() {
        if (bitmap == null) {
            return null;
        }
        float rw = rotatedWidth();
        float rh = rotatedHeight();
        float[] points = {
                window.left * rw, window.top * rh,
                window.right * rw, window.top * rh,
                window.right * rw, window.bottom * rh,
                window.left * rw, window.bottom * rh};
        Matrix inverse = new Matrix();
        rotationMatrix().invert(inverse);
        inverse.mapPoints(points);
        for (int i = 0; i < points.length; i++) {
            points[i] *= sampleSize;
        }
        return points;
    }

    /**
     * The crop window in the original, unrotated image's pixels.
     */
    public Rect getCropRect() {
        float[] points = getCropPoints();
        if (points == null) {
            return null;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        Rect rect = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        rect.intersect(0, 0, originalWidth, originalHeight);
        return rect;
    }

    /**
     * Turns the image clockwise by the given degrees (multiples of 90) and resets the crop window.
     */
    public void rotateImage(int degrees) {
        // The library turns the image by any angle and keeps the crop area; this stub cuts the sum
        // down to a multiple of 90 and resets the window, so 45 from 0 gives 0 and 100 from 0
        // gives 90.
        this.degrees = ((this.degrees + degrees) % 360 + 360) % 360 / 90 * 90;
        resetWindow();
        invalidate();
    }

    /**
     * Loads the image in the background, then shows it with a fresh crop window.
     */
    public void setImageUriAsync(final Uri uri) {
        imageUri = uri;
        bitmap = null;
        degrees = 0;
        invalidate();
        // This stub clears the shown image when the uri is null; in the library a null uri is
        // ignored and the current image stays.
        if (uri == null) {
            return;
        }
        final Context context = getContext().getApplicationContext() != null
                ? getContext().getApplicationContext() : getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                int sample = 1;
                int width = 0;
                int height = 0;
                try {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    try {
                        BitmapFactory.decodeStream(in, null, bounds);
                    } finally {
                        in.close();
                    }
                    width = bounds.outWidth;
                    height = bounds.outHeight;
                    while (Math.max(width, height) / sample > MAX_DECODE_SIZE) {
                        sample *= 2;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sample;
                    in = context.getContentResolver().openInputStream(uri);
                    try {
                        decoded = BitmapFactory.decodeStream(in, null, options);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Failed to load " + uri, e);
                }
                final Bitmap result = decoded;
                final int resultSample = sample;
                final int resultWidth = width;
                final int resultHeight = height;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A newer call replaced the image while this one was loading.
                        if (!uri.equals(imageUri) || result == null) {
                            return;
                        }
                        bitmap = result;
                        sampleSize = resultSample;
                        originalWidth = resultWidth;
                        originalHeight = resultHeight;
                        resetWindow();
                        invalidate();
                    }
                });
            }
        }).start();
    }

    /**
     * The part of the (rotated) image inside the crop window, or null before an image is loaded.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                rotationMatrix(), true);
        int left = clamp(Math.round(window.left * rotated.getWidth()), 0, rotated.getWidth() - 1);
        int top = clamp(Math.round(window.top * rotated.getHeight()), 0, rotated.getHeight() - 1);
        int right = clamp(Math.round(window.right * rotated.getWidth()), left + 1, rotated.getWidth());
        int bottom = clamp(Math.round(window.bottom * rotated.getHeight()), top + 1, rotated.getHeight());
        return Bitmap.createBitmap(rotated, left, top, right - left, bottom - top);
    }

    /**
     * Crops, writes the result to saveUri in the background (PNG if the uri ends in .png, JPEG
     * otherwise) and then reports to the crop-complete listener on the main thread.
     */
    public void saveCroppedImageAsync(final Uri saveUri) {
        final Uri originalUri = imageUri;
        final float[] points = getCropPoints();
        final Rect cropRect = getCropRect();
        final int rotation = degrees;
        final Rect wholeRect = getWholeImageRect();
        final int sample = sampleSize;
        final Bitmap cropped = getCroppedImage();
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    if (cropped == null) {
                        throw new IllegalStateException("No image loaded");
                    }
                    // The library's one-argument save always writes JPEG at quality 90; this stub
                    // picks PNG when the uri ends in .png, so here the extension changes the
                    // format.
                    Bitmap.CompressFormat format = saveUri.toString().toLowerCase().endsWith(".png")
                            ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                    OutputStream out = "file".equals(saveUri.getScheme())
                            ? new FileOutputStream(saveUri.getPath())
                            : context.getContentResolver().openOutputStream(saveUri);
                    try {
                        cropped.compress(format, 90, out);
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    error = e;
                }
                final CropResult result = new CropResult(originalUri, error == null ? saveUri : null,
                        error, points, cropRect, rotation, wholeRect, sample);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (completeListener != null) {
                            completeListener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }).start();
    }

    // --- layout and drawing ---

    private int rotatedWidth() {
        return degrees % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
    }

    private int rotatedHeight() {
        return degrees % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
    }

    /** Maps the decoded bitmap onto the rotated image, whose top-left corner is at 0,0. */
    private Matrix rotationMatrix() {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        return matrix;
    }

    /** Where the rotated image is drawn: centred, as large as fits. */
    private RectF imageRect() {
        float rw = rotatedWidth();
        float rh = rotatedHeight();
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(availableWidth / rw, availableHeight / rh);
        float left = getPaddingLeft() + (availableWidth - rw * scale) / 2;
        float top = getPaddingTop() + (availableHeight - rh * scale) / 2;
        return new RectF(left, top, left + rw * scale, top + rh * scale);
    }

    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        float rw = rotatedWidth();
        float rh = rotatedHeight();
        float width = 0.8f * rw;
        float height = 0.8f * rh;
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float fw = width / rw;
        float fh = height / rh;
        window.set((1 - fw) / 2, (1 - fh) / 2, (1 + fw) / 2, (1 + fh) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF image = imageRect();
        Matrix matrix = rotationMatrix();
        matrix.postScale(image.width() / rotatedWidth(), image.height() / rotatedHeight());
        matrix.postTranslate(image.left, image.top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        RectF crop = toView(image);
        canvas.drawRect(image.left, image.top, image.right, crop.top, dimPaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, borderPaint);
    }

    private RectF toView(RectF image) {
        return new RectF(image.left + window.left * image.width(), image.top + window.top * image.height(),
                image.left + window.right * image.width(), image.top + window.bottom * image.height());
    }

    // --- touch: move the window, or resize it by a corner ---

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        RectF image = imageRect();
        RectF crop = toView(image);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchTarget = findTarget(crop, x, y);
                lastX = x;
                lastY = y;
                if (touchTarget != NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchTarget != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchTarget == MOVE) {
                    float dx = clamp(x - lastX, image.left - crop.left, image.right - crop.right);
                    float dy = clamp(y - lastY, image.top - crop.top, image.bottom - crop.bottom);
                    crop.offset(dx, dy);
                } else if (touchTarget != NONE) {
                    resizeCorner(crop, image, x, y);
                }
                lastX = x;
                lastY = y;
                window.set((crop.left - image.left) / image.width(), (crop.top - image.top) / image.height(),
                        (crop.right - image.left) / image.width(), (crop.bottom - image.top) / image.height());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchTarget = NONE;
                return true;
        }
        return false;
    }

    /**
     * Only the four corners and the inside can be grabbed here, unlike the library, where the
     * window can also be resized by dragging a side; a touch on a side away from its corners
     * counts only as part of the inside or misses.
     */
    private int findTarget(RectF crop, float x, float y) {
        float radius = 24 * density;
        float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top},
                {crop.right, crop.bottom}, {crop.left, crop.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= radius && Math.abs(y - corners[i][1]) <= radius) {
                return i;
            }
        }
        return crop.contains(x, y) ? MOVE : NONE;
    }

    private void resizeCorner(RectF crop, RectF image, float x, float y) {
        // The opposite corner stays put.
        boolean right = touchTarget == 1 || touchTarget == 2;
        boolean bottom = touchTarget == 2 || touchTarget == 3;
        float anchorX = right ? crop.left : crop.right;
        float anchorY = bottom ? crop.top : crop.bottom;
        float min = 40 * density;
        float maxWidth = right ? image.right - anchorX : anchorX - image.left;
        float maxHeight = bottom ? image.bottom - anchorY : anchorY - image.top;
        float width = clamp(right ? x - anchorX : anchorX - x, Math.min(min, maxWidth), maxWidth);
        float height = clamp(bottom ? y - anchorY : anchorY - y, Math.min(min, maxHeight), maxHeight);
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        crop.left = right ? anchorX : anchorX - width;
        crop.right = right ? anchorX + width : anchorX;
        crop.top = bottom ? anchorY : anchorY - height;
        crop.bottom = bottom ? anchorY + height : anchorY;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * What a save produced: the saved uri (null on error), the error, and the crop geometry in the
     * original image's pixels.
     */
    public static class CropResult {
        final Uri originalUri;
        final Uri uri;
        final Exception error;
        final float[] cropPoints;
        final Rect cropRect;
        final int rotation;
        final Rect wholeImageRect;
        final int sampleSize;

        CropResult(Uri originalUri, Uri uri, Exception error, float[] cropPoints, Rect cropRect,
                   int rotation, Rect wholeImageRect, int sampleSize) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
            this.cropPoints = cropPoints;
            this.cropRect = cropRect;
            this.rotation = rotation;
            this.wholeImageRect = wholeImageRect;
            this.sampleSize = sampleSize;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }
}

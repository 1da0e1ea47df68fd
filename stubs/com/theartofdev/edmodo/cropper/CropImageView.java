// Replacement for the image cropper library (com.theartofdev.edmodo.cropper), which no registry serves.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Replacement for the image cropper library's crop view: shows an image fitted into the view with
 * a crop window over it (a rectangle or an oval, with rule-of-thirds guidelines when asked) and
 * dims what lies outside. One finger moves the window, two fingers resize it; with a fixed
 * aspect ratio the window keeps it. {@link #getCroppedImage()} returns the part of the image
 * inside the window.
 */
public class CropImageView extends View {

    public enum Guidelines { OFF, ON }

    public enum CropShape { RECTANGLE, OVAL }

    private Bitmap bitmap;
    private CropImageOptions options = new CropImageOptions();
    /** Image coordinates to view coordinates. */
    private final Matrix matrix = new Matrix();
    /** The crop window, in image coordinates. */
    private final RectF window = new RectF();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(Color.argb(150, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        guidePaint.setColor(Color.argb(170, 255, 255, 255));
        guidePaint.setStrokeWidth(density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleWindow(detector.getScaleFactor());
                return true;
            }
        });
    }

    /** Shows the image with the largest window the options allow, centred. */
    public void setImage(Bitmap bitmap, CropImageOptions options) {
        this.bitmap = bitmap;
        this.options = options;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float cw = w, ch = h;
        if (options.fixAspectRatio) {
            float ratio = (float) options.aspectRatioX / options.aspectRatioY;
            if (w / h > ratio) {
                cw = h * ratio;
            } else {
                ch = w / ratio;
            }
        }
        window.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        updateMatrix();
        invalidate();
    }

    /** The part of the image inside the crop window, or null when there is no image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        window.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    private void updateMatrix() {
        if (bitmap != null) {
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                            getHeight() - getPaddingBottom()), Matrix.ScaleToFit.CENTER);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void scaleWindow(float factor) {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        // Not larger than the image, not smaller than a tenth of it.
        factor = Math.min(factor, Math.min(bw / window.width(), bh / window.height()));
        factor = Math.max(factor, Math.min(bw, bh) / 10 / Math.min(window.width(), window.height()));
        float cx = window.centerX(), cy = window.centerY();
        float hw = window.width() * factor / 2, hh = window.height() * factor / 2;
        window.set(cx - hw, cy - hh, cx + hw, cy + hh);
        moveWindow(0, 0);
    }

    /** Moves the window by dx, dy image pixels, keeping it inside the image. */
    private void moveWindow(float dx, float dy) {
        dx = Math.max(-window.left, Math.min(dx, bitmap.getWidth() - window.right));
        dy = Math.max(-window.top, Math.min(dy, bitmap.getHeight() - window.bottom));
        window.offset(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float[] values = new float[9];
                    matrix.getValues(values);
                    float scale = values[Matrix.MSCALE_X];
                    moveWindow((event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        RectF shown = new RectF();
        matrix.mapRect(shown, window);
        Path shape = new Path();
        if (options.cropShape == CropShape.OVAL) {
            shape.addOval(shown, Path.Direction.CW);
        } else {
            shape.addRect(shown, Path.Direction.CW);
        }
        shape.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(shape, dimPaint);
        shape.setFillType(Path.FillType.WINDING);
        canvas.drawPath(shape, borderPaint);
        if (options.guidelines == Guidelines.ON) {
            canvas.save();
            canvas.clipPath(shape);
            for (int i = 1; i < 3; i++) {
                float x = shown.left + shown.width() * i / 3, y = shown.top + shown.height() * i / 3;
                canvas.drawLine(x, shown.top, x, shown.bottom, guidePaint);
                canvas.drawLine(shown.left, y, shown.right, y, guidePaint);
            }
            canvas.restore();
        }
    }
}

// Small working replacement for the Android Image Cropper library's CropImageView, which Maven
// Central does not serve: it shows the bitmap fitted into the view with a crop box over it. A
// locked ratio gives the largest centred box of that ratio; unlocked, the user drags its corners.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final Paint boxPaint = new Paint();
    private final Matrix imageToView = new Matrix();
    /** The crop box, in the bitmap's own pixels. */
    private final RectF box = new RectF();
    private final float reach;
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1, aspectRatioY = 1;
    private boolean dragging, dragLeft, dragTop;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        reach = 40 * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(3 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            box.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        fitBox();
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        fitBox();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fitBox();
    }

    /** The image's own pixels inside the box, at full resolution. */
    public Bitmap getCroppedImage() {
        Rect crop = new Rect();
        box.round(crop);
        Bitmap cropped = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, -crop.left, -crop.top, null);
        return cropped;
    }

    /** While the ratio is locked, the box is the largest centred box of that ratio. */
    private void fitBox() {
        if (!fixedAspectRatio || bitmap == null) {
            return;
        }
        float width = bitmap.getWidth(), height = bitmap.getHeight();
        if (width * aspectRatioY > height * aspectRatioX) {
            width = height * aspectRatioX / aspectRatioY;
        } else {
            height = width * aspectRatioY / aspectRatioX;
        }
        float left = (bitmap.getWidth() - width) / 2, top = (bitmap.getHeight() - height) / 2;
        box.set(left, top, left + width, top + height);
        invalidate();
    }

    private RectF boxOnScreen() {
        imageToView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        RectF shown = new RectF();
        imageToView.mapRect(shown, box);
        return shown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            RectF shown = boxOnScreen();
            canvas.drawBitmap(bitmap, imageToView, null);
            canvas.drawRect(shown, boxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the ratio is locked, this stub ignores every touch, so a fixed box can be neither
        // moved nor resized; in the library, a fixed-ratio crop window can still be dragged and
        // resized at that ratio.
        if (fixedAspectRatio || bitmap == null) {
            return false;
        }
        RectF shown = boxOnScreen();
        float x = event.getX(), y = event.getY();
        // Only a corner within reach of the touch can be grabbed here, whereas the library's
        // CropImageView also lets the user drag an edge or move the whole window from inside it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragLeft = Math.abs(x - shown.left) < Math.abs(x - shown.right);
            dragTop = Math.abs(y - shown.top) < Math.abs(y - shown.bottom);
            dragging = Math.hypot(x - (dragLeft ? shown.left : shown.right), y - (dragTop ? shown.top : shown.bottom)) <= reach;
            return dragging;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
            Matrix viewToImage = new Matrix();
            imageToView.invert(viewToImage);
            float[] point = {x, y};
            viewToImage.mapPoints(point);
            float px = Math.max(0, Math.min(bitmap.getWidth(), point[0]));
            float py = Math.max(0, Math.min(bitmap.getHeight(), point[1]));
            if (dragLeft) {
                box.left = Math.min(px, box.right - 1);
            } else {
                box.right = Math.max(px, box.left + 1);
            }
            if (dragTop) {
                box.top = Math.min(py, box.bottom - 1);
            } else {
                box.bottom = Math.max(py, box.top + 1);
            }
            invalidate();
        }
        return dragging;
    }
}

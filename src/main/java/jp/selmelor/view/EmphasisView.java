/*
 * Dims the whole view with a translucent color and leaves one rectangle fully clear, so what lies
 * beneath shows through only there. An offscreen bitmap, sized in onSizeChanged, is filled and
 * then punched with a CLEAR-mode paint before it is drawn onto the view. Nothing is drawn until
 * the view has a size and setRect has been called.
 */
package jp.selmelor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class EmphasisView extends View {

    private final Paint paint = new Paint();

    private Bitmap bitmap;

    private Canvas canvas;

    private Rect rect;

    private int color;

    public EmphasisView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 0xBB is 187 of 255, about 73% opaque black.
        this.color = Color.parseColor("#BB000000");
        // CLEAR mode makes the pixels the rectangle covers transparent in the offscreen bitmap
        // rather than painting a color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        if (w != oldw || h != oldh) {
            try {
                // A zero width or height makes createBitmap throw, and the catch keeps the
                // previous bitmap and canvas.
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            } catch (final Exception e) {}
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (bitmap != null && this.canvas != null && rect != null) {
            // Erasing first drops the previous frame's hole, so a moved rectangle leaves no trace.
            bitmap.eraseColor(Color.TRANSPARENT);
            this.canvas.drawColor(color);
            this.canvas.drawRect(rect, paint);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        super.onDraw(canvas);
    }

    /**
     * Neither setter calls invalidate, so a change shows on the next redraw.
     */
    public void setRect(final Rect rect) {
        this.rect = rect;
    }

    public void setColor(final int color) {
        this.color = color;
    }
}

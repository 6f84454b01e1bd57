/*
 * Draws a bitmap, stretched to the view's size over a grey fill, cut to the shape of the
 * img_alert_big nine-patch. Each constructor builds the nine-patch in initView, and
 * setBitmapBackground stores the bitmap to show. onDraw composes both in an offscreen bitmap and
 * copies the result to the screen. Until setBitmapBackground has been called, background is null,
 * so the offscreen bitmap stays empty and the view shows nothing.
 */
package it.vodafone.my190.presentation.view.alert;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.View;

import it.vodafone.my190.R;

public class AlertBackground extends View {

    private NinePatchDrawable ninePatch;
    private Paint paint;
    private Bitmap background;

    public AlertBackground(final Context context) {
        super(context);
        initView();
    }

    public AlertBackground(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AlertBackground(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        final Bitmap ninePatchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_alert_big);
        // The chunk read from the decoded bitmap holds its stretch regions, so the drawable scales
        // like a nine-patch; the empty Rect gives it zero padding.
        ninePatch = new NinePatchDrawable(getResources(), ninePatchBitmap, ninePatchBitmap.getNinePatchChunk(), new Rect(0, 0, 0, 0), null);
        paint = new Paint();
        final PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        paint.setXfermode(mode);
        paint.setAntiAlias(true);
    }

    public void setBitmapBackground(Bitmap bitmapBackground) {

        if (bitmapBackground != null) {
            background = bitmapBackground;
        } else{
            // A null argument falls back to decoding the same resource used for the mask. Nothing
            // here calls invalidate, so the new bitmap appears only on the next draw.
            background = BitmapFactory.decodeResource(getResources(), R.drawable.img_alert_big);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Bitmap offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        canvas.drawColor(Color.TRANSPARENT);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint.setXfermode(mode);

        if (background != null) {
            final Rect source = new Rect(0, 0, background.getWidth(), background.getHeight());
            final Rect dest = new Rect(0, 0, getWidth(), getHeight());
            // Grey goes under the bitmap, so transparent parts of the bitmap still show grey
            // inside the mask.
            offscreenCanvas.drawColor(getResources().getColor(R.color.grey));
            offscreenCanvas.drawBitmap(background, source, dest, null);
        }
        // DST_IN keeps the pixels already on the offscreen canvas only where the nine-patch is
        // opaque, scaled by its alpha, which cuts the picture to the alert shape.
        offscreenCanvas.drawBitmap(createNinePatchBitmap(ninePatch), 0, 0, paint);

        paint.setXfermode(null);
        canvas.drawBitmap(offscreenBitmap, 0, 0, new Paint());
    }

    private Bitmap createNinePatchBitmap(NinePatchDrawable ninePatch) {
        final Bitmap offscreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        ninePatch.setBounds(0, 0, getWidth(), getHeight());
        ninePatch.draw(offscreenCanvas);
        return offscreenBitmap;
    }

}

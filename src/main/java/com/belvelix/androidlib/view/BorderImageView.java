/*
 * An ImageView that draws a set bitmap inside a solid border instead of its own drawable. onDraw
 * fills the whole canvas with the border color, then paints a rectangle inset by the border width
 * with a shader made from the bitmap scaled to canvas size. Border width is given in dp and
 * converted to pixels with the display metrics.
 */
package com.belvelix.androidlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

public class BorderImageView extends ImageView {
    private Bitmap image;
    private Paint borderPaint;
    private Paint imagePaint;
    private int borderWidth;

    private BitmapShader imageShader;

    public BorderImageView(Context context) {
        super(context);
        initPaints();
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);

        borderPaint = new Paint();
        setBorderColor(0xffffffff);
        borderPaint.setAntiAlias(true);

        // Draws this view into a software layer using the border paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);

        // Default border of 2 dp, for example 4 px at density 2.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, //
                getResources().getDisplayMetrics());
    }

    public void setImage(Bitmap image) {
        // Invalidate is not called here, so the new bitmap shows at the next draw.
        this.image = image;
    }

    public void setBorderWidth(int width) {
        this.borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, //
                getResources().getDisplayMetrics());

        invalidate();
    }

    public void setBorderColor(int color) {
        // setBorderColor is called inside initPaints, after borderPaint is created.
        if (borderPaint != null) {
            borderPaint.setColor(color);

        }

        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Without a bitmap nothing is drawn, and super.onDraw is never called, so any drawable set
        // on the ImageView is not shown.
        if (image != null) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            imageShader = new BitmapShader(Bitmap.createScaledBitmap(image, //
                    canvas.getWidth(), //
                    canvas.getHeight(), //
                    false),//
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            imagePaint.setShader(imageShader);
            canvas.drawRect(0, 0, width, height, borderPaint);
            // Example: a 100×100 canvas with a 4 px border fills 4..96 with the image; since the
            // bitmap is scaled to the full canvas, its outer 4 px sit under the border.
            canvas.drawRect(borderWidth, borderWidth, //
                    width - borderWidth, height - borderWidth, //
                    imagePaint);
        }
    }
}

/*
 * Draws one line of grey text centred over the image, shrinking the paint's size in steps of 2
 * until the text is no wider than 65% of the canvas. Every constructor calls init to build the
 * shared TextPaint, setCenterText stores the text and requests a redraw, and onDraw paints it
 * after the image.
 */
package com.norretor.echarge.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

public class TextCenterImageView extends AppCompatImageView {

    private TextPaint textPaint;
    private float textSize=35f;
    private String centerText = "";

    public TextCenterImageView(Context context) {
        super(context);
        init();
    }

    public TextCenterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextCenterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(centerText)) {
            // shrink the text until it fits within 65% of the width
            while (true) {
                float tw = textPaint.measureText(centerText);
                if (tw > canvas.getWidth() * 0.65f) {
                    // The size is truncated to an int before subtracting, so 35 becomes 33, then
                    // 31; the shrink stays in the paint, so later shorter text keeps the smaller
                    // size.
                    int ts = (int) textPaint.getTextSize();
                    ts -= 2;
                    textPaint.setTextSize(ts);
                } else {
                    break;
                }
            }
            int xPos = (canvas.getWidth() / 2);
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs' vertical centre sits at the canvas middle.
            int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
            canvas.drawText(centerText, xPos, yPos, textPaint);
        }
    }

    public void setCenterText(String text) {
        this.centerText = text;
        invalidate();
    }

    /**
     * Unlike setCenterText, this does not call invalidate, so the new size appears only on the
     * next redraw.
     */
    public void setTextSize(float size){
        this.textSize=size;
        textPaint.setTextSize(textSize);
    }

    private void init() {
        textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#a9a8a8"));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
}

/*
 * RelativeLayout that rounds its corners by erasing corner areas after its children have drawn.
 * dispatchDraw opens an offscreen layer, lets the children draw into it, then each corner routine
 * fills the area between the square corner and a quarter circle with a DST_OUT paint, which clears
 * those pixels. restore composites the layer back onto the canvas. Top corners default to a 16 px
 * radius and bottom corners to 0, so by default only the top is rounded.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 类描述：圆角布局
 */
public class CornersRelativeLayout extends RelativeLayout {

    /**左上角半径**/
    private float topLeftRadius = 16;
    /**右上角半径**/
    private float topRightRadius = 16;
    /**右下角半径**/
    private float bottomRightRadius;
    /**左下角半径**/
    private float bottomLeftRadius;

    /**
     * Its colour does not show: under DST_OUT the filled area only removes what is already in the
     * layer.
     */
    private Paint cornerPaint = new Paint();
    private Paint layerPaint;

    public CornersRelativeLayout(Context context) {
        this(context, null);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //设置画笔属性
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        //渲染离屏缓冲区 画图层画笔不使用混合模式
        layerPaint = new Paint();
        // With no xfermode the layer is merged back with normal source-over blending when restore
        // runs.
        layerPaint.setXfermode(null);
    }



    /**
     * 绘制左上角圆角矩形背景
     * @param canvas
     */
    private void drawTopLeftCorner(Canvas canvas){
        if(topLeftRadius > 0.0f){
            Path topLeftPath = new Path();
            // Traces from the left edge at (0, r) to the corner and along the top to (r, 0), then
            // arcTo follows the circle back to (0, r), so the closed shape is only the sliver
            // outside the arc. For r = 16 the oval is 0,0 to 32,32 and the arc runs from (16, 0)
            // to (0, 16).
            topLeftPath.moveTo(0, topLeftRadius);
            topLeftPath.lineTo(0, 0);
            topLeftPath.lineTo(topLeftRadius, 0);
            RectF rectF = new RectF(0, 0, topLeftRadius * 2 , topLeftRadius * 2 );
            topLeftPath.arcTo(rectF, -90f, -90f);
            topLeftPath.close();
            canvas.drawPath(topLeftPath, cornerPaint);
        }
    }

    /**
     * 绘制右上角圆角矩形背景
     * @param canvas
     */
    private void drawTopRightCorner(Canvas canvas){
        if(topRightRadius > 0.0f){
            int width = getWidth();
            Path topRightPath = new Path();
            topRightPath.moveTo(width - topRightRadius, 0);
            topRightPath.lineTo(width, 0);
            topRightPath.lineTo(width, topRightRadius);
            RectF rectF = new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2);
            // Starts at 0 degrees, the point (width, r), and sweeps -90 degrees counter-clockwise
            // to the top point (width - r, 0).
            topRightPath.arcTo(rectF, 0f, -90f);
            topRightPath.close();
            canvas.drawPath(topRightPath, cornerPaint);
        }
    }

    /**
     * 绘制左下角圆角矩形背景
     * @param canvas
     */
    private void drawBottomLeftCorner(Canvas canvas){
        if(bottomLeftRadius > 0.0f){
            int height = getHeight();
            Path bottomLeftPath = new Path();
            bottomLeftPath.moveTo(0, height-bottomLeftRadius);
            bottomLeftPath.lineTo(0, height);
            bottomLeftPath.lineTo(bottomLeftRadius, height);
            RectF rectF = new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height);
            // Starts at 90 degrees, the point (r, height), and sweeps clockwise to 180 degrees at
            // (0, height - r).
            bottomLeftPath.arcTo(rectF, 90f, 90f);
            bottomLeftPath.close();
            canvas.drawPath(bottomLeftPath, cornerPaint);
        }
    }

    /**
     * 绘制右下角圆角矩形背景
     * @param canvas
     */
    private void drawBottomRightCorner(Canvas canvas){
        if(bottomRightRadius > 0.0f){
            int height = getHeight();
            int width = getWidth();
            Path bottomRightPath = new Path();
            bottomRightPath.moveTo(width - bottomRightRadius, height);
            bottomRightPath.lineTo(width, height);
            bottomRightPath.lineTo(width, height-bottomRightRadius);
            RectF rectF = new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height);
            // Starts at 0 degrees, the point (width, height - r), and sweeps clockwise to the
            // bottom point (width - r, height).
            bottomRightPath.arcTo(rectF,0f,90f);
            bottomRightPath.close();
            canvas.drawPath(bottomRightPath,cornerPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //layer 字面意思就是层,可以想象成是一幅画,而我们甚至可以拥有画了多层的一幅画.saveLayer();函数就是开始创建一副新的画,此后的绘图操作都会针对这副画,而restore();就是把这副画压回我们的卷轴(Canvas),
        //得到新的一副画后,他的大小依然为整个画布.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        // Children must be drawn into the layer first so the corner erasing below removes their
        // pixels; inside the layer DST_OUT clears only what this view drew, not what lies beneath
        // it on screen.
        super.dispatchDraw(canvas);
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        // Must pair with saveLayer above; until it runs nothing drawn in the layer appears.
        canvas.restore(); //合并画布
    }
}

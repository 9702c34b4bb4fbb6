/*
 * Wraps an ExoPlayer StyledPlayerView, created in code with its controller turned off, in a frame
 * that shows its content with rounded corners of a fixed 50-pixel radius. onSizeChanged rebuilds a
 * rounded-rectangle path that covers the whole view, and both drawing hooks share that path.
 * dispatchDraw renders the player into an offscreen layer, then erases everything outside the path
 * with a CLEAR-mode paint before the layer is composited. drawChild instead clips the canvas to
 * the path while a child draws. getPlayerView exposes the inner player view.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class RoundedStyledPlayerView extends FrameLayout {
    private StyledPlayerView playerView;
    private float cornerRadius;
    private Paint paint;
    private Path clipPath;

    public RoundedStyledPlayerView(Context context) {
        super(context);
        initView();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView(){
        // Clears the ViewGroup's will-not-draw flag, so the view's own drawing is performed.
        setWillNotDraw(false);
        // 启用硬件加速图层
        setLayerType(LAYER_TYPE_HARDWARE, null);

        playerView = new StyledPlayerView(getContext());
        playerView.setUseController(false);

        addView(playerView, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        cornerRadius = 50f;

        // 初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR mode makes every pixel the paint covers transparent, so the colour set later only
        // matters as coverage.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 初始化裁剪路径
        clipPath = new Path();
    }

    // 在dispatchDraw中裁剪
    @Override
    public void dispatchDraw(Canvas canvas) {
        // 创建离屏缓冲区
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // 绘制子View
        playerView.draw(canvas);

        // 以CLEAR模式清除圆角路径以外的部分（反向填充）
        paint.setColor(Color.BLACK);
        // Inverting the fill type makes the path cover everything outside the rounded rectangle;
        // flipping it back afterwards keeps drawChild clipping to the inside.
        clipPath.toggleInverseFillType();
        canvas.drawPath(clipPath, paint);
        clipPath.toggleInverseFillType();

        // Restoring composites the offscreen layer, with its corners cleared, onto the real
        // canvas.
        canvas.restoreToCount(saveCount);
    }

    // 绘制子View时按圆角路径裁剪
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveCount);
        return result;
    }

    public StyledPlayerView getPlayerView() {
        return playerView;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 更新裁剪路径
        clipPath.reset();
        // For a 400x300 view this gives a rectangle from (0,0) to (400,300) whose corners curve
        // over 50 pixels in each direction.
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}

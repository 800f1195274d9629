/*
 * Works out the size a video view should take from the parent's measure specs, the video's pixel
 * size, its sample aspect ratio, its rotation and a numeric aspect mode. The setters store these
 * inputs, measure combines them, and the result is read back through getMeasuredWidth and
 * getMeasuredHeight, so measure must run before the getters. Until setVideoSize gives positive
 * sizes, measure keeps the View.getDefaultSize results, except in mode 2.
 */
package com.ralnonia.ryx.ui.view.customIjkVideoView;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 抽象了关于画面比率有关的操作
 */
class AspectRatioMeasurer {
    /**
     * Weak, so the measurer does not keep its view alive; getView returns null once the view is
     * gone.
     */
    private WeakReference<View> viewRef;
    private int videoWidth;
    private int videoHeight;
    private int sarNum;
    private int sarDen;
    private int rotation;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Mode 1 fits the whole picture, 2 passes the specs through, 4 fills and may overflow, and
     * other values cap at the video's own size; the switch applies only when both specs are
     * AT_MOST.
     */
    private int aspectMode=1;

    public AspectRatioMeasurer(View view) {
        viewRef=new WeakReference<>(view);
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // 如果要显示的视频旋转了90°或270°，则宽高值交换
        if (rotation == 90 || rotation == 270) {
            // The specs are swapped before any use, so every branch below measures against the
            // swapped width and height.
            int tempSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }

        // With videoWidth and videoHeight at zero, getDefaultSize returns the spec size for
        // AT_MOST and EXACTLY and zero for UNSPECIFIED.
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (aspectMode == 2) {    // 自适应尺寸，宽高父布局指定
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        } else {
            if (videoWidth > 0 && videoHeight > 0) {

                int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
                int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
                int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
                if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {

                    float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                    float displayAspectRatio = (float) videoWidth / (float) videoHeight;
                    // The sample aspect ratio scales the pixel ratio: a 720x576 video with a 16:15
                    // sample ratio displays at 1.25 × 16/15 ≈ 1.33.
                    if (sarNum > 0 && sarDen > 0) {
                        displayAspectRatio = displayAspectRatio * sarNum / sarDen;
                    }

                    // True when the picture is wider than the available box; for a 1080x1920 box
                    // and a 1920x1080 video, 1.78 > 0.56.
                    boolean shouldBeWider = displayAspectRatio > specAspectRatio;

                    // 根据播放比例调整获取的宽高布局
                    switch (aspectMode) {
                        // Grows the other side to cover the box: in the example, height starts at
                        // 1920 and width becomes 1920 × 1.78 ≈ 3413, past the spec.
                        case 4: // 同样录制尺寸全屏
                            if (shouldBeWider) {
                                width = (int) (height * displayAspectRatio);
                            } else {
                                height = (int) (width / displayAspectRatio);
                            }
                            break;
                        // Shrinks one side to fit: the example keeps width 1080 and sets height to
                        // 1080 / 1.78 ≈ 607.
                        case 1:     // 适应屏幕，真实尺寸完整显示
                            if (shouldBeWider) {
                                // too wide, decrease width//宽度太宽，减小宽度
                                height = (int) (width / displayAspectRatio);
                            } else {
                                // too tall, decrease height//太高了，把高度调低
                                width = (int) (height * displayAspectRatio);
                            }
                            break;
                        // Also caps at the video's own pixels: width is min(1920, 1080) = 1080 and
                        // height is 607, while a smaller video keeps its native size.
                        default:
                            if (shouldBeWider) {
                                // too wide, decrease width
                                width = Math.min(videoWidth, widthSpecSize);
                                height = (int) (width / displayAspectRatio);
                            } else {
                                // too tall, decrease height
                                height = Math.min(videoHeight, heightSpecSize);
                                width = (int) (height * displayAspectRatio);
                            }
                    }
                } else if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                    width = widthSpecSize;
                    height = heightSpecSize;

                    // Cross-multiplying compares the ratios in integers and shrinks one side to
                    // letterbox; a 1000x1000 box and a 1600x900 video give height 1000 × 900 /
                    // 1600 = 562.
                    if (videoWidth * height < width * videoHeight) {
                        width = height * videoWidth / videoHeight;
                    } else if (videoWidth * height > width * videoHeight) {
                        height = width * videoHeight / videoWidth;
                    }
                } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                    width = widthSpecSize;
                    // Height follows the video ratio from the exact width and is capped only when
                    // the height spec is AT_MOST.
                    height = width * videoHeight / videoWidth;
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize;
                    }
                } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                    height = heightSpecSize;
                    width = height * videoWidth / videoHeight;
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize;
                    }
                } else {
                    // With neither spec exact, starts from the video's size and shrinks to each
                    // AT_MOST bound in turn, keeping the ratio; the width check runs last, so it
                    // can override the height fit.
                    width = videoWidth;
                    height = videoHeight;
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize;
                        width = height * videoWidth / videoHeight;
                    }
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize;
                        height = width * videoHeight / videoWidth;
                    }
                }
            }
        }

        // Stored for the getters; measure has no other output.
        measuredWidth = width;
        measuredHeight = height;
    }
    public void setSampleAspectRatio(int num,int den){
        sarNum=num;
        sarDen=den;
    }
    public View getView(){
        return viewRef==null?null:viewRef.get();
    }
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void setAspectMode(int mode) {
        //宽高调节模式
        aspectMode = mode;
    }

}

/*
 * One drawable cell of the calendar grid, either a weekday header or a day, placed at its column
 * and row multiplied by the cell size. draw paints a background circle, then an optional lesson
 * label, then the text. All three use the single Paint passed in by the view, setting colour,
 * style and text size before each use. CalendarHelper writes most fields before draw, while
 * cellSize and textSize are recomputed during drawing.
 */
package com.ralnonia.ryx.ui.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 单元格，使用列、行指定位置
 */
public class DayCell {
    public static final int CELL_STATE_EMPTY = 0;       // 空白格
    public static final int CELL_STATE_NORMAL = 1;      // 普通日期
    public static final int CELL_STATE_SELECT = 2;      // 选中状态
    public static final int CELL_STATE_TODAY = 3;      // 今天（未被选中）

    public int state;           // 单元格状态，在绘制时使用
    public int column;          // 位于第几列，自左数起
    public int row;             // 位于第几行，自上数起
    public String text;         // 单元格内的文字（数字、文字）
    public int gridMode = 3;
    public int color;           // 文字的颜色
    public float textSize;      // 文字大小
    /**
     * 1 marks a day with a lesson and 0 marks none; drawing checks for exactly these values.
     */
    public int hasLesson;       // 表示是否开课了
    public int cellSize;        // 作为画圈用的直径（宽高取小值）

    public int cellWidth;
    public int cellHeight;

    public DayCell(int cellWidth, int cellHeight) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    /**
     * 绘制文本
     */
    private void drawText(Canvas canvas, Paint paint) {
        // Text size is recomputed from cellSize here, replacing the value set in buildDayCells;
        // integer math gives 40 for a 100-pixel cell.
        paint.setTextSize(textSize = cellSize * 4 / 10);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        // 画数字
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        int rcw = rect.width();
        // Centres the text horizontally from its measured width, using integer division on the
        // leftover space.
        float x = (column * cellWidth + ((cellWidth - rcw) / 2));
        float y;
        // The baseline sits near the cell's middle: for a 100-pixel row and text size 40, (100 +
        // 20) / 2 puts it 60 pixels below the row top; lesson days lift it 10 pixels to leave room
        // for the label.
        if (hasLesson == 1) {
            // 位置上移10像素
            y = (row * cellHeight + ((cellHeight + (textSize / 2)) / 2) - 10);
        } else {
            y = (row * cellHeight + ((cellHeight + (textSize / 2)) / 2));
        }
        canvas.drawText(text, x, y, paint);
    }

    /**
     * 绘制是否开课时间
     */
    private void drawLessonMark(Canvas canvas, Paint paint) {
        // 如果无课
        if (hasLesson == 0) {
            return;
        }
        // 有课
        if (hasLesson == 1) {
            // Label size is a fifth of cellSize, divided as integers before the cast, so 20 for a
            // 100-pixel cell.
            paint.setTextSize(textSize = (float) (cellSize / 5));
            // The selected cell sits on a filled circle, so its label switches to white.
            if (state == CELL_STATE_SELECT) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(0xffee812d);
            }
            paint.setStyle(Paint.Style.FILL);

            String lessonText = "有课";
            Rect rect = new Rect();
            paint.getTextBounds(lessonText, 0, 2, rect);
            int width = rect.width();
            float x = (column * cellWidth + ((cellWidth - width) / 2));
            // Baseline at 44/60 of the row height, 73 pixels into a 100-pixel row, below the day
            // number.
            float y = (row * cellHeight + (cellHeight * 44 / 60));
            canvas.drawText(lessonText, x, y, paint);
        }
    }

    /**
     * 把自己绘制到画布上
     */
    public void draw(Canvas canvas, Context context, Paint paint) {
        // 首先取得自己的一个正方形
        cellSize = cellWidth > cellHeight ? cellHeight : cellWidth;

        // 先绘制背景，判断是否有课
        drawBackground(canvas, paint);
        // 再绘制是否有课
        drawLessonMark(canvas, paint);
        // 最后绘制数字
        drawText(canvas, paint);
    }

    /**
     * 绘制背景
     * 绘制是否有课
     */
    private void drawBackground(Canvas canvas, Paint paint) {
        // 绘制有课背景
        if (hasLesson == 1) {
            paint.setColor(0xFFf9f9f9);
            paint.setStyle(Paint.Style.FILL);
            // Radius is 9/20 of cellSize, 45 for a 100-pixel cell, centred 2 pixels right of the
            // cell's middle.
            canvas.drawCircle(column * cellWidth + (cellWidth / 2) + 2, row * cellHeight + (cellHeight / 2), cellSize * 9 / 20, paint);
        }
        switch (state) {
            case CELL_STATE_EMPTY:
                break;
            case CELL_STATE_NORMAL:
                break;
            // 如果颜色改变了
            case CELL_STATE_SELECT:
                paint.setColor(0xffee812d);
                paint.setStyle(Paint.Style.FILL);
                break;
            case CELL_STATE_TODAY:
                break;

        }
        // Of the four constants, only CELL_STATE_SELECT reaches this circle, drawn in the colour
        // the switch set.
        if (state != CELL_STATE_EMPTY && state != CELL_STATE_NORMAL && state != CELL_STATE_TODAY) {
            canvas.drawCircle(column * cellWidth + (cellWidth / 2) + 2, row * cellHeight + (cellHeight / 2), cellSize * 9 / 20, paint);
        }
    }
}

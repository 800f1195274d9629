/*
 * Custom View that draws a one-month calendar grid and turns a finger press into a selected day.
 * Each instance keeps its own Calendar for the month shown. It stores today, the anchor day, the
 * selected day and the month key in CalendarHelper's static fields, so setCalendar, setSelect and
 * touches all feed the same shared state. onDraw rebuilds every DayCell from that state each time,
 * which is why each change ends with invalidate().
 */
package com.ralnonia.ryx.ui.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class CalendarView extends View {

    private Paint paint;

    /**
     * 日历记录
     */
    private Calendar calendar;

    private Context context;
    /**
     * Notified from onTouchEvent with the pressed date; may be null.
     */
    private OnSelectChangeListener listener;

    public interface OnSelectChangeListener {
        void onSelect(CalendarView view, Date date);
    }


    public CalendarView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 初始化日历视图
     */
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        calendar = Calendar.getInstance();

        // Records today's day both as the highlight and as the anchor that setCalendar restores
        // when the view returns to this month.
        CalendarHelper.setTodayDay(calendar.get(Calendar.DAY_OF_MONTH));
        CalendarHelper.setAnchorDay(calendar.get(Calendar.DAY_OF_MONTH));
        // Key is the zero-based month index followed by the year, the same form setCalendar builds
        // for its comparison.
        CalendarHelper.setCurrentMonthKey("" + calendar.get(Calendar.MONTH) + calendar.get(Calendar.YEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // buildDayCells moves this Calendar's day of month while drawing, so after a draw it sits
        // on the month's last day; onTouchEvent sets the day it needs before reading.
        for (DayCell dayCell : CalendarHelper.buildDayCells(calendar, getMeasuredWidth(), getMeasuredHeight())) {
            dayCell.draw(canvas, context, paint);
        }
    }

    /**
     * 单元格点击事件
     * 点击单元格监听事件，获取点击的单元格
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float eventX = event.getX();
            float eventY = event.getY();
            // Maps the press onto the grid that buildDayCells uses: with a 700-pixel width, a
            // press at x=350 gives column 3, and rows count the header as row 0.
            int column = (int) (7 * eventX / getMeasuredWidth());
            int row = (int) ((calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) + 1) * eventY / getMeasuredHeight());
            if (row == 0) {
                return super.onTouchEvent(event);
            } else if (row == 1) {//如果是第一行日期
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // On the first week, columns before the weekday of the 1st are blank cells, so the
                // press is ignored.
                if (column < calendar.get(Calendar.DAY_OF_WEEK) - 1) {
                    return super.onTouchEvent(event);
                }
            } else if (row == calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)) {
                //如果是最后一行日期
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                // On the last week, columns after the weekday of the last day are blank.
                if (column > calendar.get(Calendar.DAY_OF_WEEK) - 1) {
                    return super.onTouchEvent(event);
                }
            }
            //设置显示的是第几周
            calendar.set(Calendar.WEEK_OF_MONTH, row);
            // Setting week and weekday on the view's Calendar yields the pressed date; this also
            // moves the Calendar that onDraw uses.
            calendar.set(Calendar.DAY_OF_WEEK, column + 1);
            //把选择的日期全局化保存
            CalendarHelper.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
            //如果选择事件 监听在使用set方法有设置监听事件
            if (listener != null) {
                listener.onSelect(this, calendar.getTime());
            }
            //重新绘制该界面
            invalidate();
        }
        // Only ACTION_DOWN is acted on, and every path hands the event to View's own handling.
        return super.onTouchEvent(event);
    }

    public void reset() {

    }

    /**
     * 设置显示日期
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        // When the new month's key matches the one stored at init, today's highlight returns to
        // the anchor day.
        if (("" + calendar.get(Calendar.MONTH) + calendar.get(Calendar.YEAR))
                .equals(CalendarHelper.getCurrentMonthKey())) {
            CalendarHelper.setTodayDay(CalendarHelper.getAnchorDay());
        } else {
            CalendarHelper.setTodayDay(-1);     // 另一个月，今天的高亮去掉
        }
        invalidate();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置某天被选中
     */
    public void setSelect(Calendar date) {
        // Only the day of month is kept, so the same day number is highlighted in whatever month
        // is shown.
        CalendarHelper.setSelectedDay(date.get(Calendar.DAY_OF_MONTH));
        invalidate();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        init();
    }
}

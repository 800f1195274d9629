/*
 * Holds calendar state that every CalendarView shares through static fields: today's highlight
 * day, the anchor day recorded at init, the selected day, the month key and the list of marked
 * lesson dates. It also turns a Calendar and a view size into a list of DayCell objects to draw.
 * CalendarView writes this state from init, setCalendar, setSelect and touches, then calls
 * buildDayCells on every draw, so all views in the process see the same selection and marks.
 * buildDayCells moves the given Calendar's day of month as it works and leaves it on the month's
 * last day.
 */
package com.ralnonia.ryx.ui.view.calendarview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 日历帮助类
 */
public class CalendarHelper {
    /**
     * Compared against each day number in buildDayCells; setCalendar sets it to -1 for any other
     * month, so no day matches.
     */
    private static int todayDay = -1;    // 今天的日，-1 表示显示的不是当前月
    private static int anchorDay = -1;   // 初始化时记录的今天的日
    /**
     * Month index followed by year, as text; CalendarView.init writes it and setCalendar reads it
     * to tell whether the shown month holds the anchor day.
     */
    public static String currentMonthKey;
    // 星期数（从周日开始）
    static String[] weekDayNames = {"周日","周一", "周二", "周三", "周四", "周五", "周六"};
    // 日子（从1到31）
    static String[] dayNumbers = {"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15",
            "16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31"};
    static Set<Integer> selectedDays = new HashSet<>();
    //当前选择的日子
    private static int selectedDay = -1;
    // 保存有课的日期
    static List<Calendar> markedDates = new ArrayList<>();

    public static void setCurrentMonthKey(String monthKey) {
        currentMonthKey = monthKey;
    }

    /**
     * Removes every marked date whose day of month equals date, whatever its month or year;
     * walking from the end keeps the remaining indexes valid while removing.
     */
    public static void removeMarkedDate(int date) {
        for (int i = markedDates.size() - 1; i >= 0; i--) {
            if (markedDates.get(i).get(Calendar.DAY_OF_MONTH) == date) {
                markedDates.remove(i);
            }
        }
    }

    public static void removeSelectedDay(int data) {
        if (selectedDays.contains(data)) {
            selectedDays.remove(data);
        }
    }

    public static void setTodayDay(int data) {
        todayDay = data;
    }

    public static void setSelectedDay(int data) {
        selectedDay = data;
    }

    public static void setAnchorDay(int data) {
        anchorDay = data;
    }

    public static String getCurrentMonthKey() {
        return currentMonthKey;
    }

    public static void addSelectedDay(int data) {
        selectedDays.add(data);
    }

    public static int getAnchorDay() {
        return anchorDay;
    }

    /**
     * A date already present by year, month and day is skipped, so at most one entry per calendar
     * day is kept.
     */
    public static void addMarkedDate(Calendar cal) {
        if (!hasMarkedDate(cal)) {
            markedDates.add(cal);
        }
    }

    /**
     * 判断是否已经存在了
     */
    public static boolean hasMarkedDate(Calendar cal) {
        boolean bool = false;
        for (Calendar c : markedDates) {
            // Only year, month and day of month are compared, so times of day may differ; the loop
            // scans the whole list even after a match.
            if (c.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && c.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                    && c.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                bool = true;
            }
        }
        return bool;
    }

    public static List<DayCell> buildDayCells(Calendar calendar, int measuredWidth, int measuredHeight) {
        List<DayCell> dayCells = new ArrayList<>();
        //计算每个单元格的大小
        int singleDayWidth = measuredWidth / 7;
        // One row for the weekday header plus one per week the month spans; for a month spanning 5
        // weeks and a 600-pixel height, each row is 100 pixels.
        int singleDayHeight = measuredHeight / (calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) + 1);

        // 设置第一行，即是，上面的周日，周一....
        for (int i = 0; i < 7; i++) {
            DayCell cell = new DayCell(singleDayWidth, singleDayHeight);
            cell.column = i;
            cell.row = 0;
            cell.text = weekDayNames[i];
            cell.color = 0x8934485e;
            cell.textSize = 16;
            dayCells.add(cell);
        }

        // 每个月的天数不一样，所以是动态的
        int actualDayNumberOfCurrentMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = 0;
        // The loop below moves this same Calendar day by day, so the caller's Calendar ends on the
        // month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);     // 设置为当前月的第一天，便于操作
        int weekOfEndDayOfTheMonth = calendar.getActualMaximum(Calendar.DAY_OF_WEEK);
        while (day < actualDayNumberOfCurrentMonth) {
            DayCell cell = new DayCell(singleDayWidth, singleDayHeight);
            // day is incremented after indexing, so dayNumbers[0], "1", pairs with day 1 on the
            // next line.
            cell.text = dayNumbers[day++];
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // Row comes from WEEK_OF_MONTH, which follows the Calendar's week settings, and column
            // is DAY_OF_WEEK minus one, so Sunday is column 0 under the header; with weeks
            // starting Sunday, a month whose 1st is a Wednesday puts "1" at row 1, column 3.
            cell.row = calendar.get(Calendar.WEEK_OF_MONTH);
            cell.column = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            // 设置状态、颜色和文字大小
            if (day - 1 == CalendarHelper.selectedDay - 1) {
                cell.state = DayCell.CELL_STATE_SELECT;
                cell.color = 0xffffffff;
                cell.textSize = 16;
            } else if (day - 1 == CalendarHelper.todayDay - 1) {
                cell.state = DayCell.CELL_STATE_TODAY;
                cell.color = 0xff7c86a2;
                cell.textSize = 16;
            } else {
                cell.state = DayCell.CELL_STATE_NORMAL;
                cell.color = 0xff7c86a2;
                cell.textSize = 16;
            }

            //检查是否要有课
            Calendar weekCal = Calendar.getInstance();
            //月份从0开始，与标记的日期相同
            weekCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
            // A separate Calendar set to the same year, month and day does the lookup, leaving the
            // loop's Calendar as it is; its time of day does not matter because hasMarkedDate
            // compares dates only.
            if (CalendarHelper.hasMarkedDate(weekCal)) {
                cell.hasLesson = 1;
            } else {
                cell.hasLesson = 0;
            }
            dayCells.add(cell);
        }

        return dayCells;
    }
}

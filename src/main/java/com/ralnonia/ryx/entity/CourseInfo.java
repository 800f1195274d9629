/*
 * Carries one course or session with its prices, counts, media links and start and end times, plus
 * derived values for display. Most methods turn tstart and tend into Calendars through getStartCal
 * and getEndCal. They then either format them as Chinese date strings or compare them with the
 * current time to tell whether a course has started, is running, has finished or can be replayed.
 * tstart and createTime are also passed to DateUtils.isToday, which takes epoch milliseconds.
 * getAllprice and getCopyprice overwrite their own fields from oprice and price on each call.
 */
package com.ralnonia.ryx.entity;

import android.text.format.DateUtils;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CourseInfo extends BaseInfo {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    private static String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private String address;
    private int allprice;

    private int avaiDay;

    private int buyAll;
    private int category;

    private String contactMan;
    private String content;

    private int copyprice;
    private long createTime;

    private int cuid;
    private String descr;

    private String duration;

    private int expire_day;
    private int flag;

    private int followCount;

    private String getHls;

    private String getRtmp;
    private int hits;
    private float limitTime;
    /**
     * Nested CourseInfo items of the same type; the field stays null until setListSubOnline is
     * called.
     */
    private ArrayList<CourseInfo> listSubOnline;
    private int objType;
    private float oprice;
    private String phone;
    private float price;

    private int rating;

    private int ratingCount;

    private String relatedCourse;

    private int renqi;
    private int subcate;
    private int subs;
    private String svid;
    private long tend;
    private int tid;
    private long tstart;
    private String iframeUrl;
    int id;
    private int mid;
    private int limitStatus;
    private String imageUrl;
    private int sort;
    private int position;
    private int subCount;
    private int studyCount;
    private String vid;
    private boolean isBuy;
    private int leftDays;
    private String title;
    private int score;
    private int scount;
    private String location;

    public String getAddress() {
        return address;
    }

    /**
     * Prefixes the lesson number taken from sort, so sort 3 with title "Intro" gives "第3节  Intro",
     * with two spaces.
     */
    public String getAllTitle() {
        return "第" + sort + "节  " + title;
    }

    /**
     * Recomputes allprice from oprice on every call, truncating toward zero, so an oprice of 99.9
     * gives 99. Any value passed to setAllprice is overwritten here.
     */
    public int getAllprice() {
        allprice = (int) oprice;
        return allprice;
    }

    public int getAvaiDay() {
        return avaiDay;
    }

    public int getBuyAll() {
        return buyAll;
    }

    public int getCategory() {
        return category;
    }

    public String getContactMan() {
        return contactMan;
    }

    public String getContent() {
        return content;
    }

    /**
     * Works like getAllprice but from price: the field is overwritten with the truncated price, so
     * 19.5 gives 19.
     */
    public int getCopyprice() {
        return copyprice = (int) price;
    }

    /**
     * Today gives 今天. Otherwise 昨天 is shown when createTime falls on the previous calendar
     * day. All other times give
     * MM-dd in the current year and yyyy-MM-dd in other years, e.g. month 3, day 5 gives "03-05".
     */
    public String getCreateStr() {
        Calendar calendar = DateUtil.toCalendar(createTime);
        if (DateUtils.isToday(createTime)) {
            return "今天";
        }
        // Adding one day and asking isToday detects yesterday: a createTime from yesterday plus 24
        // hours lands in today.
        if (DateUtils.isToday(createTime + DateUtils.DAY_IN_MILLIS)) return "昨天";
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Compares against the device's current year, so only dates in that year drop the year
        // prefix.
        if (year == Calendar.getInstance().get(Calendar.YEAR)) {
            return (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
        } else {
            return year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day :
                    day);
        }
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCuid() {
        return cuid;
    }

    /**
     * Returns the unpadded month and day of the start followed by spaces, so month 3, day 5 gives
     * "3月5日  ".
     */
    public String getData() {
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        int month = startTime.get(Calendar.MONTH) + 1;
        int day = startTime.get(Calendar.DAY_OF_MONTH);
        return month + "月" + day + "日 " + " ";
    }

    public String getDateDuration() {
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        int month = startTime.get(Calendar.MONTH) + 1;
        int day = startTime.get(Calendar.DAY_OF_MONTH);
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);
        int startMinute = startTime.get(Calendar.MINUTE);

        int endHour = endTime.get(Calendar.HOUR_OF_DAY);
        int endMinute = endTime.get(Calendar.MINUTE);
        // A start on today's date replaces the date with 今日直播. Hours and minutes are zero-padded,
        // so 9:05 to 10:30 gives "今日直播 09:05~10:30" today and "3月5日 09:05~10:30" on another day.
        if (DateUtils.isToday(tstart))
            return "今日直播 " + (startHour < 10 ? "0" + startHour : startHour) + ":" + (startMinute <
                    10 ? "0" + startMinute : startMinute) + "~" + (endHour < 10 ? "0" + endHour :
                    endHour) + ":" + (endMinute < 10 ? "0" + endMinute : endMinute);
        else
            return month + "月" + day + "日 " + (startHour < 10 ? "0" + startHour : startHour) + ":"
                    + (startMinute < 10 ? "0" + startMinute : startMinute) + "~" + (endHour < 10 ?
                    "0" + endHour :
                    endHour) + ":" + (endMinute < 10 ? "0" + endMinute : endMinute);
    }

    /**
     * Returns the start as an unpadded year-month-day string, so month 3, day 5 ends in "-3-5".
     */
    public String getDateStr() {
        Calendar startTime = getStartCal();
        int year = startTime.get(Calendar.YEAR);
        int month = startTime.get(Calendar.MONTH) + 1;
        int day = startTime.get(Calendar.DAY_OF_MONTH);
        return "" + year + "-" + month + "-" + day;
    }

    /**
     * Returns the start as an unpadded month-day string, so month 3, day 5 gives "3-5".
     */
    public String getDateStr1() {
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        int month = startTime.get(Calendar.MONTH) + 1;
        int day = startTime.get(Calendar.DAY_OF_MONTH);
        return "" + month + "-" + day ;
    }
    /**
     * Works like getDateDuration but shows the start time only, so "今日直播 09:05" today or "3月5日
     * 09:05" on another day.
     */
    public String getDateTime() {
        Calendar startTime = getStartCal();
        int month = startTime.get(Calendar.MONTH) + 1;
        int day = startTime.get(Calendar.DAY_OF_MONTH);
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);
        int startMinute = startTime.get(Calendar.MINUTE);
        if (DateUtils.isToday(tstart)) return "今日直播 " + (startHour < 10 ? "0" + startHour :
                startHour) + ":" + (startMinute < 10 ? "0" + startMinute : startMinute);
        else
            return month + "月" + day + "日 " + (startHour < 10 ? "0" + startHour : startHour) + ":"
                    + (startMinute < 10 ? "0" + startMinute : startMinute);
    }

    public String getDescr() {
        return descr;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * 下午 is chosen only when the start hour is above 12, so a 12:30 start shows 上午. Hours stay in
     * 24-hour form without padding, and only the minutes are padded, so 14:05 to 15:30 gives "下午
     * 14:05~15:30".
     */
    public String getDurationString() {
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);
        String amPm = startHour > 12 ? "下午 " : "上午 ";
        int startMinute = startTime.get(Calendar.MINUTE);

        int endHour = endTime.get(Calendar.HOUR_OF_DAY);
        int endMinute = endTime.get(Calendar.MINUTE);
        return amPm + startHour + ":" + parseNum(startMinute) + "~" + endHour + ":" + parseNum
                (endMinute);
    }

    public Calendar getEndCal() {
        return DateUtil.toCalendar(tend);
    }

    public int getExpire_day() {
        return expire_day;
    }

    public int getFlag() {
        return flag;
    }

    public int getFollowCount() {
        return followCount;
    }

    public String getFullDurationString() {
        // Formats the padded month and day of the start and the end, joined by a dash, so
        // "03.05-03.07". A new SimpleDateFormat is built on each call and uses the default locale
        // and time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        String dateStr = format.format(startTime.getTime()) + "-" + format.format(endTime.getTime
                ());
        return dateStr;
    }

    public String getGetHls() {
        return getHls;
    }

    public String getGetRtmp() {
        return getRtmp;
    }

    public int getHits() {
        return hits;
    }

    public int getId() {
        return id;
    }

    public String getIframeUrl() {
        return iframeUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLeftDays() {
        return leftDays;
    }

    public int getLimitStatus() {
        return limitStatus;
    }

    public float getLimitTime() {
        return limitTime;
    }

    public ArrayList<CourseInfo> getListSubOnline() {
        return listSubOnline;
    }

    public String getLocation() {
        return location;
    }

    public int getMid() {
        return mid;
    }

    public String getMonthDurationString() {
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        int day = startTime.get(Calendar.DAY_OF_MONTH);
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);
        // Only the start hour is padded by hand; the end hour is not, so month 3, day 5 from 9:05
        // to 10:30 gives "3月5日  09:05-10:30". In the unparenthesised startTime.get(MONTH) + 1 +
        // "月", the addition runs before the concatenation because Java evaluates left to right
        // with both operands still ints.
        if (startHour < 10) {
            return startTime.get(Calendar.MONTH) + 1 + "月" + day + "日  0" + startHour + ":" + parseNum
                    (startTime.get(Calendar.MINUTE)) + "-" + endTime.get(Calendar.HOUR_OF_DAY) + ":"
                    + parseNum(endTime.get(Calendar.MINUTE));
        } else {
            return startTime.get(Calendar.MONTH) + 1 + "月" + day + "日  " + startHour + ":"
                    + parseNum(startTime.get(Calendar.MINUTE)) + "-" + endTime.get(Calendar
                    .HOUR_OF_DAY) + ":" + parseNum(endTime.get(Calendar.MINUTE));
        }
    }
    /**
     * Returns the full start date and time with the hour unpadded and the minute padded, so hour
     * 9, minute 5 ends in "日  9:05".
     */
    public String getMonthDurationString1() {
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);

            return startTime.get(Calendar.YEAR)+"年"+ (startTime.get(Calendar.MONTH) + 1)+"月"+startTime.get(Calendar.DATE)+"日" +
                  "  "  + startHour+ ":" + parseNum
                    (startTime.get(Calendar.MINUTE));

    }
    /**
     * Returns the start date only, as year年month月day日 with no padding.
     */
    public String getStartDateString() {
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);

        return startTime.get(Calendar.YEAR)+"年"+ (startTime.get(Calendar.MONTH) + 1)+"月"+startTime.get(Calendar.DATE)+"日";

    }

    /**
     * Returns the same label whatever the course state.
     */
    public String getOperate_name() {
        return "去学习";
    }

    public int getObjType() {
        return objType;
    }

    public float getOprice() {
        return oprice;
    }

    public String getPhone() {
        // Fallback contact number when the course has none
        if (StringUtils.isEmpty(phone)) return "0000-00000000";
        else
            return phone;
    }

    public int getPosition() {
        return position;
    }

    public float getPrice() {
        return price;
    }

    public int getRating() {
        return rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public String getRelatedCourse() {
        return relatedCourse;
    }

    public int getRenqi() {
        return renqi;
    }

    public int getScore() {
        return score;
    }

    public int getScount() {
        return scount;
    }

    public int getSort() {
        return sort;
    }

    /**
     * tstart is converted through DateUtil.toCalendar on every call, so each formatting method
     * works on a fresh Calendar.
     */
    public Calendar getStartCal() {
        return DateUtil.toCalendar(tstart);
    }

    public int getStudyCount() {
        return studyCount;
    }

    public int getSubCount() {
        return subCount;
    }

    public int getSubcate() {
        return subcate;
    }

    public int getSubs() {
        return subs;
    }

    public String getSvid() {
        return svid;
    }

    public long getTend() {
        return tend;
    }

    public int getTid() {
        return tid;
    }

    /**
     * Returns start and end clock times with the start hour padded and the end hour left as is, so
     * 9:05 to 10:30 gives "09:05-10:30".
     */
    public String getTime() {
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        int startHour = startTime.get(Calendar.HOUR_OF_DAY);
        if (startHour < 10) {
            return "0" + startHour + ":" + parseNum(startTime.get(Calendar.MINUTE)) + "-" + endTime
                    .get(Calendar.HOUR_OF_DAY) + ":" + parseNum(endTime.get(Calendar.MINUTE));
        } else {
            return startHour + ":" + parseNum(startTime.get(Calendar.MINUTE)) + "-" + endTime.get
                    (Calendar.HOUR_OF_DAY) + ":" + parseNum(endTime.get(Calendar.MINUTE));
        }
    }

    public String getTitle() {
        return title;
    }

    public long getTstart() {
        return tstart;
    }

    public String getVid() {
        return vid;
    }

    /**
     * Maps the start's weekday through weeks, so a start on a Wednesday (DAY_OF_WEEK 4) gives 周三.
     */
    public String getWeek() {
        Calendar startTime = getStartCal();
        return weeks[startTime.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public boolean isBuy() {
        return isBuy;
    }

    /**
     * True once the end time is strictly before now. At the exact end instant, both this and
     * isNotEndCourse return false.
     */
    public boolean isFinish() {
        Calendar endTime = getEndCal();
        Calendar cur = Calendar.getInstance();
        if (endTime.before(cur)) return true;
        else
            return false;
    }

    /**
     * True while the end is strictly after now. It is the opposite of isFinish except at the exact
     * end instant.
     */
    public boolean isNotEndCourse() {
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        Calendar cur = Calendar.getInstance();
        Date curDate = cur.getTime();
        if (endTime.compareTo(cur) > 0) return true;
        else return false;
    }

    /**
     * True only strictly between start and end, so a course at its exact start or end instant is
     * not current.
     */
    public boolean isNowCourse() {
        Calendar startTime = getStartCal();
        Calendar endTime = getEndCal();
        Calendar cur = Calendar.getInstance();
        Date curDate = cur.getTime();
        if (endTime.compareTo(cur) > 0 && startTime.compareTo(cur) < 0) return true;
        else return false;
    }

    /**
     * A replay needs both a finished course and a non-empty vid; an unfinished course with a vid
     * does not count.
     */
    public boolean isReplay() {
        return isFinish() && !StringUtils.isEmpty(getVid());
    }

    /**
     * True once the start is strictly before now.
     */
    public boolean isStart() {
        Calendar startTime = getStartCal();
        Calendar cur = Calendar.getInstance();
        if (startTime.before(cur)) return true;
        else
            return false;
    }

    /**
     * Only a buyAll of exactly 1 counts; 0 or any other value returns false.
     */
    public boolean isSystem() {
        if (this.buyAll == 1) return true;
        else
            return false;
    }

    /**
     * The day start is inclusive and the next day start exclusive, so a start exactly at midnight
     * today counts as today.
     */
    public boolean isTodayCourse() {
        Calendar startTime = getStartCal();
        Date nowDate = Calendar.getInstance().getTime();
        Calendar dBegin = DateUtil.getDayStart(nowDate, 0);
        Calendar dEnd = DateUtil.getDayStart(nowDate, 1);
        return startTime.compareTo(dBegin) >= 0 && startTime.compareTo(dEnd) < 0;
    }

    /**
     * Pads single digits with a leading zero, so 5 gives "05" and 12 gives "12".
     */
    public String parseNum(int num) {
        if (num < 10) return "0" + num;
        else
            return "" + num;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The value set here lasts only until getAllprice runs, which replaces it from oprice.
     */
    public void setAllprice(int allprice) {
        this.allprice = allprice;
    }

    public void setAvaiDay(int avaiDay) {
        this.avaiDay = avaiDay;
    }

    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public void setBuyAll(int buyAll) {
        this.buyAll = buyAll;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The value set here lasts only until getCopyprice runs, which replaces it from price.
     */
    public void setCopyprice(int copyprice) {
        this.copyprice = copyprice;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCuid(int cuid) {
        this.cuid = cuid;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpire_day(int expire_day) {
        this.expire_day = expire_day;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setGetHls(String getHls) {
        this.getHls = getHls;
    }

    public void setGetRtmp(String getRtmp) {
        this.getRtmp = getRtmp;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIframeUrl(String iframeUrl) {
        this.iframeUrl = iframeUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLeftDays(int leftDays) {
        this.leftDays = leftDays;
    }

    public void setLimitStatus(int limitStatus) {
        this.limitStatus = limitStatus;
    }

    public void setLimitTime(float limitTime) {
        this.limitTime = limitTime;
    }

    public void setListSubOnline(ArrayList<CourseInfo> listSubOnline) {
        this.listSubOnline = listSubOnline;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setOprice(float oprice) {
        this.oprice = oprice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setRelatedCourse(String relatedCourse) {
        this.relatedCourse = relatedCourse;
    }

    public void setRenqi(int renqi) {
        this.renqi = renqi;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScount(int scount) {
        this.scount = scount;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public void setSubCount(int subCount) {
        this.subCount = subCount;
    }

    public void setSubcate(int subcate) {
        this.subcate = subcate;
    }

    public void setSubs(int subs) {
        this.subs = subs;
    }

    public void setSvid(String svid) {
        this.svid = svid;
    }

    public void setTend(long tend) {
        this.tend = tend;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTstart(long tstart) {
        this.tstart = tstart;
    }

    /**
     * Stores the flag in buyAll as 1 or 0, the form isSystem reads back.
     */
    public void setType(boolean isSystem) {
        this.buyAll = isSystem ? 1 : 0;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}

/*
 * Splits a millisecond timestamp into local calendar fields, lets the time of day be overwritten,
 * and rebuilds a timestamp from the fields. daysBetween uses this to count calendar days between
 * two instants.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class CalendarDate2 {

    int year;
    /**
     * Zero-based as in Calendar; getMonth adds one.
     */
    int month;
    int day;

    int hour;
    int minute;
    int second;

    public CalendarDate2() {
        this(System.currentTimeMillis());
    }

    public CalendarDate2(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(millis));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month + 1;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        // set keeps the milliseconds of the current instant, so the result can be off a whole
        // second by up to 999 ms.
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    public long toMillis() {
        return toCalendar().getTimeInMillis();
    }

    public static long daysBetween(long begin, long end) {
        CalendarDate2 cal1 = new CalendarDate2(begin);
        cal1.setHour(23);
        cal1.setMinute(59);
        cal1.setSecond(59);
        CalendarDate2 cal2 = new CalendarDate2(end);
        cal2.setHour(23);
        cal2.setMinute(59);
        cal2.setSecond(59);

        long x = cal1.toMillis();
        long y = cal2.toMillis();

        // Pinning both days to 23:59:59 leaves only the dates, and rounding absorbs the stray
        // milliseconds and a one-hour DST shift. E.g. 23:00 on the 1st to 01:00 on the 3rd gives
        // 2; an earlier end gives a negative count.
        return Math.round((y - x) / (24d * 3600 * 1000));
    }

}

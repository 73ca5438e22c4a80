/*
 * Holds a local date and time as separate mutable fields with a one-based month, and converts to
 * and from Date through the default Calendar. It steps forward by days or months in place,
 * returning this for chaining. Each step clamps the day to the target month's length using
 * daysInMonth.
 */
package unnamed;

import java.security.InvalidParameterException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarDate {
    /**
     * Indexed by month minus one; daysInMonth picks this table or the leap-year one.
     */
    public static final int[] DAYS_IN_MONTH = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    public static final int[] DAYS_IN_MONTH_LEAP = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    private CalendarDate() {
        super();
    }

    public CalendarDate(Date date) {
        this();
        // A null date leaves every field at zero.
        if(date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        // Calendar months start at zero; here they are stored starting at one.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public Date toDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        // Milliseconds are zeroed so that equal fields give equal millis.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public long toMillis() {
        return toDate().getTime();
    }

    /**
     * Clamps the day to the new month's length and keeps the clamped value. Jan 31 becomes Feb 28
     * in a non-leap year, and a second call gives Mar 28.
     */
    public CalendarDate nextMonth() {
        if(month < 12) {
            month++;
        }else {
            year++;
            month = 1;
        }
        int tmpDay = daysInMonth(year, month);
        if(day > tmpDay) {
            day = tmpDay;
        }
        return this;
    }

    public CalendarDate nextDay() {
        int maxMonthDay = daysInMonth(year, month);
        // On the last day of a month, the day wraps to 1 and the month advances; Dec 31 also rolls
        // over to Jan of the next year.
        if(day >= maxMonthDay) {
            day = 1;
            nextMonth();
        }else {
            day++;
        }
        return this;
    }

    public CalendarDate addDays(int days, boolean resetTime) {
        // Zero or negative counts throw. Each day is stepped individually, so the cost grows with
        // days.
        if(days < 1) {
            throw new InvalidParameterException("n must not less than 1");
        }
        for(int i=0; i< days; i++) {
            nextDay();
        }
        if(resetTime) {
            hour = 0;
            minute = 0;
            second = 0;
        }
        return this;
    }

    public static int daysInMonth(int year, int month) {
        GregorianCalendar jdk = new GregorianCalendar();
        int[] daysPerMonth;
        // Uses GregorianCalendar.isLeapYear; a leap year gives 29 for month 2.
        if(jdk.isLeapYear(year)) {
            daysPerMonth = DAYS_IN_MONTH_LEAP;
        }else {
            daysPerMonth = DAYS_IN_MONTH;
        }
        // Months above 12 yield -1; months below 1 index out of range and throw.
        return month > daysPerMonth.length ? -1 : daysPerMonth[month - 1];
    }
}

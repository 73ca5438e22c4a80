/*
 * Writes a signed duration in milliseconds as compact units, such as "+1h2m3s4ms", into one shared
 * static char buffer, then prints it. print holds LOCK around both the formatting and the copy
 * into a String, because formatDuration reuses the buffer. With a non-zero minimum width,
 * digitCount first measures the text so leading spaces can be added, and appendUnit then writes
 * each unit after the first one printed zero-padded.
 */
package unnamed;

import java.io.PrintWriter;

/**
 * Helper class for printing durations for debugging.
 */
public class DurationFormatter
{
    /**
     * Guards the shared buffer, since every print call formats into it.
     */
    private static final Object LOCK = new Object();

    /**
     * Grows when a larger minimum width is asked for, and is never shrunk.
     */
    private static char[] buffer = new char[24];
    
    /**
     * Returns offset (the unit characters) plus the digit count, or 0 when a unit that is not
     * padded is zero and so is omitted. Example: value 5 with pad and extra 2 gives offset + 2.
     */
    private static int digitCount(int value, int offset, boolean pad, int extra)
    {
        int cumulative = offset;
        
        if (value > 99 || (pad && extra >= 3))
        {
            cumulative += 3;
        }
        else if (value > 9 || (pad && extra >= 2))
        {
            cumulative += 2;
        }
        else if (pad || value > 0)
        {
            cumulative += 1;
        }
        else
        {
            cumulative = 0;
        }
        
        return cumulative;
    }

    /**
     * Writes center followed by unit at cursor and returns the new cursor. A unit that is zero and
     * not padded writes nothing. Once a hundreds digit is written, start != cursor forces the tens
     * digit, so 105 becomes "105" and not "15".
     */
    private static int appendUnit(char[] buffer, int center, char unit, int cursor, boolean pad, int extra)
    {
        if (pad || center > 0)
        {
            int start = cursor;
            int total = center;
            int digit;

            if ((pad && extra >= 3) || total > 99)
            {
                digit = total / 100;
                buffer[cursor++] = (char)('0' + digit);
                total -= digit * 100;
            }

            if ((pad && extra >= 2) || total > 9 || start != cursor)
            {
                digit = total / 10;
                buffer[cursor++] = (char)('0' + digit);
                total -= digit * 10;
            }

            digit = total;
            buffer[cursor++] = (char)('0' + digit);
            buffer[cursor++] = unit;
        }

        return cursor;
    }

    private static int formatDuration(long ms, int minlen)
    {
        // The buffer is only grown to minlen; the 24 initial chars must cover the unpadded text.
        if (buffer.length < minlen)
        {
            buffer = new char[minlen];
        }
        
        char[] buffer = DurationFormatter.buffer;
        
        // Zero prints a bare "0" with no sign or unit, right-aligned to minlen.
        if (ms == 0)
        {
            int pos = 0;
            for (; pos < minlen - 1; pos += 1)
            {
                buffer[pos] = ' ';
            }
            
            buffer[pos] = '0';
            
            return pos + 1;
        }
        else
        {
            int sign;

            if (ms > 0)
            {
                sign = '+';
            }
            else
            {
                sign = '-';
                ms = -ms;
            }

            int ms2 = (int)(ms % 1000);
            int seconds = (int)Math.floor(ms / 1000);
            int minutes = 0;
            int hours = 0;
            int days = 0;
            
            // The comparisons are strict, so an exact boundary stays in the smaller unit. Example:
            // 3600000 ms gives hours 0, minutes 60, and prints "+60m0s0ms".
            if (seconds > (24 * 60 * 60))
            {
                days = seconds / 86400;
                seconds -= days * 86400;
            }
            
            if (seconds > 60 * 60)
            {
                hours = seconds / 3600;
                seconds -= hours * 3600;
            }
            
            if (seconds > 60)
            {
                minutes = seconds / 60;
                seconds -= minutes * 60;
            }
            
            int cursor = 0;
            
            // Measures the full width first, adding 1 for the sign, so spaces can be put in front
            // to right-align the text to minlen.
            if (minlen != 0)
            {
                int total = digitCount(days, 1, false, 0);
                total += digitCount(hours, 1, (total > 0), (2));
                total += digitCount(minutes, 1, (total > 0), (2));
                total += digitCount(seconds, 1, (total > 0), (2));
                total += digitCount(ms2, 2, true, (total > 0)?(3):(0));
                
                total = total + 1;
                
                while (total < minlen)
                {
                    buffer[cursor++] = ' ';
                    total += 1;
                }
            }
            
            // sign is stored as an int and cast back here.
            buffer[cursor++] = (char)sign;
            
            int start = cursor;
            boolean padding = (minlen != 0);
            // Each later unit is padded only if an earlier unit was printed (cursor != start).
            // Example: 3723004 ms gives ms2 4, hours 1, minutes 2, seconds 3, printed as
            // "+1h2m3s4ms".
            cursor = appendUnit(buffer, days, 'd', cursor, false, 0);
            cursor = appendUnit(buffer, hours, 'h', cursor, cursor != start, (padding)?(2):(0));
            cursor = appendUnit(buffer, minutes, 'm', cursor, cursor != start, (padding)?(2):(0));
            cursor = appendUnit(buffer, seconds, 's', cursor, cursor != start, (padding)?(2):(0));
            // The millisecond unit writes 'm' and the 's' is appended after it.
            cursor = appendUnit(buffer, ms2, 'm', cursor, true, ((padding && cursor != start))?(3):(0));
            buffer[cursor++] = 's';
            return cursor;
        }
    }

    public static void print(long ms, PrintWriter printer, int minwidth)
    {
        synchronized (LOCK)
        {
            int len = formatDuration(ms, minwidth);
            // The String is built while the lock is still held, before another call can overwrite
            // the buffer.
            String result = new String(buffer, 0, len);
            printer.print(result);
        }
    }

    public static void print(long ms, PrintWriter printer)
    {
        print(ms, printer, 0);
    }
    
    public static void printElapsed(long when, long start, PrintWriter printer)
    {
        // A zero end time is treated as "not recorded" and prints "--".
        if (when == 0)
        {
            printer.print("--");
        }
        else
        {
            print(when - start, printer);
        }
    }
}

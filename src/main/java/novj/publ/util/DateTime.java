/*
 * Mutable date-and-time holder: DateTime owns one Date and one Time, whose public fields callers
 * set freely with no range checks. Time also converts between milliseconds and its fields, and
 * parses colon-separated strings. toString joins the unpadded date with a zero-padded time that
 * leaves out milliseconds, so the no-arg DateTime prints "0-0-0 00:00:00".
 */
package novj.publ.util;

import java.io.Serializable;

public class DateTime implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * The references are final, but the fields inside the objects stay writable.
     */
    public final Time time;
    public final Date date;

    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond)
    {
        time = new Time();
        date = new Date();

        // ---------------- date
        date.year = year;
        date.month = month;
        date.day = day;

        // ---------------- time
        time.hour = hour;
        time.minute = minute;
        time.second = second;
        time.millisecond = millisecond;
    }

    public DateTime()
    {
        this(0, 0, 0, 0, 0, 0, 0);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        this(year, month, day, hour, minute, second, 0);
    }

    @Override
    public String toString()
    {
        return date.toString() + " " + time.toString();
    }

    public static class Date
    {
        public int year;
        public int month;
        public int day;

        public Date(int year, int month, int day)
        {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public Date()
        {
            this(0, 0, 0);
        }

        @Override
        public String toString() {
            return year + "-" + month + "-" + day;
        }
    }

    public static class Time
    {
        public int hour;
        public int minute;
        public int second;
        public int millisecond;

        public Time(int hour, int minute, int second, int millisecond)
        {
            this.hour = hour;
            this.minute = minute;
            this.second = second;
            this.millisecond = millisecond;
        }

        public Time(int hour, int minute, int second)
        {
            this(hour, minute, second, 0);
        }

        public Time()
        {

        }

        /**
         * convert a millisecond value to a time value
         * @param milliseconds
         * @return
         */
        public static Time fromMilliseconds(long milliseconds) {
            Time time = new Time();
            // Hours are not wrapped at 24. For example, 3723500 ms gives millisecond 500 and 3723
            // seconds. That splits into hour 1 with remainder 123, then minute 2 and second 3.
            time.millisecond = (int)(milliseconds % 1000);
            int seconds = (int) (milliseconds / 1000);
            time.hour = seconds / 3600;
            int remain = seconds % 3600;
            time.minute = remain / 60;
            time.second = remain % 60;

            return time;
        }
        public static long toMilliseconds(String timeStr)
        {
        	long time=0;
        	if(!StringUtil.isEmpty(timeStr)){
        		String[] times=timeStr.split(":");
            	// Fewer than three fields, or an empty string, yields 0. Non-numeric fields throw
            	// NumberFormatException, which is not caught.
            	if(times!=null&&times.length>=3){
            		 long milliseconds1=0;
            		 long milliseconds2=0;
            		// Three fields are read as h:m:s. With four or more, the fourth is taken as
            		// milliseconds and any further fields are ignored. For example, "01:02:03:500"
            		// gives 3600000 + 120000 + 3000 + 500 = 3723500.
            		if(times.length==3){
            			// The products are computed in int before being stored in a long, so hours
            			// beyond about 596 overflow.
            			milliseconds1 = (Integer.parseInt(times[0]) * 3600 * 1000 + Integer.parseInt(times[1]) * 60 * 1000);
            			milliseconds2=Integer.parseInt(times[2]) * 1000;
            		}else{
            			milliseconds1 = (Integer.parseInt(times[0]) * 3600 * 1000 + Integer.parseInt(times[1]) * 60 * 1000 + Integer.parseInt(times[2]) * 1000);
            			milliseconds2=Integer.parseInt(times[3])*1;
            		}
                   
                    time=milliseconds1+milliseconds2;
            	}
        	}
        	
            return time;
        }
        public static long toMilliseconds(Time time)
        {
            // Uses the same int arithmetic and widens only at the end. A null time throws
            // NullPointerException.
            long milliseconds = (time.hour * 3600 * 1000 + time.minute * 60 * 1000 + time.second * 1000 + time.millisecond);
            return milliseconds;
        }
        @Override
        public String toString() {
            return String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second);
        }
    }

}

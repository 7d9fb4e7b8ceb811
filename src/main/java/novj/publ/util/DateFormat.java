/*
 * Formats the current time with the given pattern, building a new SimpleDateFormat on each call.
 * The default pattern adds milliseconds after a colon.
 */
package novj.publ.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormat
{
	public static String getCurrentDateTime(String format) {
		return (new SimpleDateFormat(format)).format(new Date(System.currentTimeMillis()));
	}
	
	public static String getCurrentDateTime() {
		return getCurrentDateTime("yyyy-MM-dd HH:mm:ss:SSS");
	}
}

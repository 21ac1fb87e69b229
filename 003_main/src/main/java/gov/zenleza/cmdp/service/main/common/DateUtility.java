/*
 * Converts between Date values and the text forms yyyy-MM-dd, MM/dd/yyyy and HH:mm, returning null
 * instead of throwing when text is null or fails to parse. Parsing is non-lenient, so a value such
 * as 2016-02-30 is rejected rather than rolled into March. Each call builds its own
 * SimpleDateFormat, so no formatter is shared.
 */
package gov.zenleza.cmdp.service.main.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtility {
	public DateUtility() {
	}
	
	public static Date getDate(String strDate) {
		Date output = null;
		if (strDate != null) {
			SimpleDateFormat sdf = null;
			// The separator picks the pattern: a dash means yyyy-MM-dd and a slash means
			// MM/dd/yyyy; text with neither, such as 20160101, leaves sdf null and yields null.
			if(strDate.contains("-")) {
				sdf = new SimpleDateFormat("yyyy-MM-dd");
				sdf.setLenient(false);
			}
			else if (strDate.contains("/")) {
				sdf = new SimpleDateFormat("MM/dd/yyyy");
				sdf.setLenient(false);
			}
			
			try {
				if (sdf != null) {
					output = sdf.parse(strDate);
				}
			} catch (ParseException ex) {
				return null;
			}
		}
		return output;
	}
	
/**
 * Returns the given date in MM/dd/yyyy format, if the date is null than returns current date.
 * @param date
 * @return
 */
	public static String getDate(Date date) {
		DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		if (date == null) {
			return dateFormat.format(new Date());
		}
		return dateFormat.format(date);
	}
	
	/**
	 * Parses exactly as getDate(String) does; getYearFromDate uses it, and
	 * Validation.isDateBetween uses it to drop the time of day by formatting and reparsing.
	 */
	public static Date getValidDate(String strDate) {
		Date output = null;
		if (strDate != null) {
			SimpleDateFormat sdf = null;
			if(strDate.contains("-")) {
				sdf = new SimpleDateFormat("yyyy-MM-dd");
				sdf.setLenient(false);
			}
			else if (strDate.contains("/")) {
				sdf = new SimpleDateFormat("MM/dd/yyyy");
				sdf.setLenient(false);
			}
			
			try {
				if (sdf != null) {
					output = sdf.parse(strDate);
				}
			} catch (ParseException ex) {
				return null;
			}
		}
		return output;
	}

	public static Date getValidTime(String strTime) {
		Date output = null;
		if (strTime != null) {
			// Only hours and minutes are read, so the result falls on the epoch day; 24:00 or
			// 12:60 fail strict parsing and give null.
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			sdf.setLenient(false);

			try {
				output = sdf.parse(strTime);
			} catch (ParseException ex) {
				return null;
			}
		}
		return output;
	}
	
	public static Date getValidDateTime(String strDateTime) {
		Date output = null;
		if (strDateTime != null) {
			SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			SimpleDateFormat sdfDateTime1 = new SimpleDateFormat("MM/dd/yyyy HH:mm");
			sdfDateTime.setLenient(false);
			sdfDateTime1.setLenient(false);

			// The dashed form is tried first and the slashed form only if that fails, so
			// 2016-03-01 08:30 and 03/01/2016 08:30 both parse; a date with no time fails both.
			try {
				output = sdfDateTime.parse(strDateTime);
			} catch (ParseException ex) {
				try {
					output = sdfDateTime1.parse(strDateTime);
				} catch (ParseException pe) {
					return null;
				}
			}
		}
		return output;
	}	
	
	public static String extractStringDateInput(Date inDate) {
		String output = null;
		if (inDate != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			sdf.setLenient(false);
			output = sdf.format(inDate);
		}

		return output;
	}

	public static String getDateStr(Date inDate) {
		String output = null;
		if (inDate != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setLenient(false);
			output = sdf.format(inDate);
		}

		return output;
	}
	
	public static String getTimeStr(Date inDate) {
		String output = null;
		if (inDate != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			sdf.setLenient(false);
			output = sdf.format(inDate);
		}

		return output;
	}

	public static String getTimeStrForOutput(Date inDate) {
		// 00:00 values are treated as no time
		String output = null;
		if (inDate != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			sdf.setLenient(false);
			output = sdf.format(inDate);
		}
		// Midnight counts as no time recorded, so a date-only value gives null here rather than
		// 00:00.
		if (output != null && output.equals("00:00")){
			return null;
		} else
			return output;
	}

	public static String getTimeStr(String inDate) {
		String output = null;

		// 00:00 values are treated as no time
		if (inDate == null || inDate.equals("00:00") || inDate.equals("00:00:00.000")) {
			return output;
		}
		Date time = getValidTime(inDate);
		output = getTimeStr(time);

		return output;
	}
	
	public static int getNumOfDaysInMonth(int month, int year) {
		 Calendar cal = Calendar.getInstance();
		 cal.set(Calendar.YEAR, year);
		 // The day is fixed at 1 so a current day such as 31 cannot push a shorter month forward;
		 // for example, month 2 of 2016 becomes index 1 and returns 29.
		 cal.set(Calendar.DATE, 1);
		 cal.set(Calendar.MONTH, (month-1));
		 int numOfDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		return numOfDaysInMonth;
	}
	
	public static String extractString(Date inDate) {
		String output = null;
		if (inDate != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			sdf.setLenient(false);
			output = sdf.format(inDate);
		}

		return output;
	}
	
	public static int getYearFromDate(String strDate) {
		// Null or unparseable text leaves the year at 0.
		Date inDate = getValidDate(strDate);
		int year = 0;
		if (inDate != null) {
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(inDate);
			year = calendar.get(Calendar.YEAR);
		}
		return year;
	}
}

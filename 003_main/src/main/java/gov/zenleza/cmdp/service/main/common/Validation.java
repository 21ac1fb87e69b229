package gov.zenleza.cmdp.service.main.common;

import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.shared.constants.OrganizationType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Validation {

	/**
	 * A key mapped to null is treated the same as a missing key. The LinkedHashMap keeps the
	 * errors in keyFields order.
	 */
	public static Map<String, String> validateKeyFields(List<String> keyFields,
			Map<String, Object> changedFields) {
		Map<String, String> fieldErrors = new LinkedHashMap<String, String>();
		// Ensure every key field is in the changed fields.
		for (String key : keyFields) {
			if (changedFields.get(key) == null) {
				fieldErrors.put(key, key + " is required.");
			}
		}
		return fieldErrors;
	}

	/**
	 * Checks if the job status is valid for the logged in user role. Returns
	 * true if the user can collect data with any one role.
	 * 
	 * @param jobDTO
	 * @param userRole
	 * @return
	 */
	public static boolean isJobStatusValidForUserRole(JobDTO jobDTO,
			List<String> userRole) {
		boolean isValid = false;
		if (jobDTO == null || jobDTO.getJobStatus() == null) {
			return isValid;
		}

		// Each later draft stage drops the lowest role of each organization. LS_SUBMITTER stays
		// allowed through the certifier stage. Any other status, such as Submitted, returns false.
		if ("Draft with Preparer".equalsIgnoreCase(
				jobDTO.getJobStatus().getCode())) {
			//if the job is in preparer status, can collect data by all user roles.
			return isRolesAllowed(userRole, "ROLE_LB_ADMIN",
					"ROLE_LB_CERTIFIER",
					"ROLE_LB_REVIEWER",
					"ROLE_LB_PREPARER", "ROLE_WS_ADMIN",
					"ROLE_WS_CERTIFIER",
					"ROLE_WS_REVIEWER",
					"ROLE_WS_PREPARER", "ROLE_LS_ADMIN",
					"ROLE_LS_SUBMITTER",
					"ROLE_LS_REVIEWER",
					"ROLE_LS_PREPARER");
		} else if ("Draft with Reviewer".equalsIgnoreCase(
				jobDTO.getJobStatus().getCode())) {
			//if the job is in reviewer status, can collect data by admin, certifier and reviewer.
			return isRolesAllowed(userRole, "ROLE_LB_ADMIN",
					"ROLE_LB_CERTIFIER",
					"ROLE_LB_REVIEWER", "ROLE_WS_ADMIN",
					"ROLE_WS_CERTIFIER",
					"ROLE_WS_REVIEWER", "ROLE_LS_ADMIN",
					"ROLE_LS_SUBMITTER",
					"ROLE_LS_REVIEWER");
		} else if ("Draft with Certifier".equalsIgnoreCase(
				jobDTO.getJobStatus().getCode())) {
			//if the job is with certifier, can collect data by admin and certifier roles.
			return isRolesAllowed(userRole, "ROLE_LB_ADMIN",
					"ROLE_LB_CERTIFIER", "ROLE_WS_ADMIN",
					"ROLE_WS_CERTIFIER", "ROLE_LS_ADMIN",
					"ROLE_LS_SUBMITTER");
		}
		return isValid;
	}

	/**
	 * Checks if the user roles contains any one of the authorized roles.
	 * 
	 * @param userRoles
	 * @param authRoles
	 * @return
	 */
	public static boolean isRolesAllowed(List<String> userRoles,
			String... authRoles) {
		// Matching is exact and case-sensitive. Empty authRoles or empty userRoles gives false.
		for (String authorizedRole : authRoles) {
			for (String userrole : userRoles) {
				if (authorizedRole != null
						&& authorizedRole.equals(userrole)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Get the list of job status based on the user organization type.
	 * @param orgType
	 * @return
	 */
	public static List<String> getJobStatusByOrgType(String orgType) {
		List<String> jobStatus = null;
		// ST organizations see only statuses from after submission. Any other type, including
		// null, gets the full list.
		if (OrganizationType.ST.name().equals(orgType)) {
			jobStatus = new ArrayList<>();
			jobStatus.add("Submitted");
			jobStatus.add("Accepted by State");
			jobStatus.add("Rejected by State");
		} else {
			jobStatus = new ArrayList<>();
			jobStatus.add("Validation In Progress");
			jobStatus.add("Validation Failed");
			jobStatus.add("Draft with Preparer");
			jobStatus.add("Draft with Reviewer");
			jobStatus.add("Draft with Certifier");
			jobStatus.add("Submitted");
			jobStatus.add("Accepted by State");
			jobStatus.add("Rejected by State");
		}
		return jobStatus;
	}

	/**
	 * Year should be greater/equals to 2000 and not after the current year.
	 * 
	 * @param year
	 * @return
	 */
	public static boolean isValidYear(int year) {
		// No record should be older than 2000.
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// The upper bound follows the system clock, so next year becomes valid on January 1.
		if (year >= 2000 && year <= currentYear) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Month should be in between 1 and 12. Month starts from 1, e.g. January -
	 * 1, February - 2, etc.
	 * 
	 * @param month
	 * @return
	 */
	public static boolean isValidMonth(Integer month) {
		// Month must be non-null, because it is unboxed for the comparison.
		if (month >= 1 && month <= 12) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Quarter should be greater than 12 and less than 17, Jan-1 to April-1 =
	 * 13, etc.
	 * 
	 * @param quarter
	 * @return
	 */
	public static boolean isValidQuarter(int quarter) {
		if (quarter >= 13 && quarter <= 16) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Value should be Y or N.
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isValidYesNo(String value) {
		// Value must be non-null. Lower-case y and n are accepted.
		if (value.length() > 1) {
			return false;
		}
		if (value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("N")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Value should be Y or N or O.
	 * @param value
	 * @return
	 */
	public static boolean isValidYesNoOther(String value) {
		// Value must be non-null. Lower-case y, n and o are accepted.
		if (value.length() > 1) {
			return false;
		}
		if (value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("N") || value.equalsIgnoreCase("O")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * The total number of digits of database field minus the scale of
	 * database field must be equals or greater than the integer part of number.
	 * The total number of digits must be equals or less than database field precision.
	 * 
	 * @param number
	 * @param precision
	 *            Big decimal database field precision.
	 * @param scale
	 *            Big decimal database field scale.
	 * @return
	 */
	public static boolean isValidNumber(BigDecimal number, int precision,
			int scale) {
		// A null number passes. With precision 5 and scale 2, 123.45 passes. 1234.5 fails because
		// it has 4 integer digits and only 3 are allowed. 1.234 fails on scale. For 1E+3,
		// precision 1 and scale -3 give 4 integer digits.
		if (number != null) {
			int iPrecision = number.precision();
			if (iPrecision > precision) {
				return false;
			}
			
			int iScale = number.scale();
			if (iScale > scale) {
				return false;
			}
			
			int iDigits = precision - scale;
			int iNumberDigits = number.precision() - number.scale();
			if (iDigits < iNumberDigits) {
				return false;
			}

		}
		return true;
	}

	public static boolean isValidNumber(Integer number, int precision, int scale) {
		// The number must be non-null. Its scale is 0, so only integer digits are checked.
		BigDecimal bd = new BigDecimal(number);
		return isValidNumber(bd, precision, scale);
	}

	public static boolean isMonthQuarterEnd(Integer number) {
		if (number != null) {
			if (number == 3 || number == 6 || number == 9 || number == 12) {
				return true;
			}
		}
		return false;
	}
	
	public static int CompareValues(BigDecimal number1, BigDecimal number2){
		if(number1!=null && number2!=null){
			return number1.compareTo(number2);
		}
		// 100 marks a null argument. It cannot clash with a real result, since compareTo returns
		// only -1, 0 or 1. The comparison ignores scale, so 1.0 and 1.00 compare as 0.
		return 100;
	}

	/**
	 * Returns true if the date is not before the current time; false for a
	 * past or null date.
	 * 
	 * @param inDate
	 * @return
	 */
	public static boolean isFutureDate(Date inDate) {
		Date today = Calendar.getInstance().getTime();

		if (inDate != null) {
			// The before() test is strict, so a date equal to now counts as future.
			if (inDate.before(today)) {
				return false;
			}
		} else {
			return false;
		}

		return true;
	}

	/**
	 * Date should be between the date range provided.
	 * 
	 * @param inDate
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	public static boolean isDateBetween(Date inDate, Date beginDate,
			Date endDate) {
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
		// Converting to yyyy-MM-dd text and back drops the time of day, so both bounds are
		// inclusive whole days. All three dates must be non-null.
		Date inDateOnly = DateUtility.getValidDate(DateUtility
				.extractStringDateInput(inDate));
		Date beginDateOnly = DateUtility.getValidDate(DateUtility
				.extractStringDateInput(beginDate));
		Date endDateOnly = DateUtility.getValidDate(DateUtility
				.extractStringDateInput(endDate));

		if (inDateOnly.before(beginDateOnly) || inDateOnly.after(endDateOnly)) {
			return false;
		} else {
			return true;
		}
	}

	public static boolean isDateBetween(Date inDate, Integer month, Integer year) {
		// Years up to and including 2000 return false, and so do null or non-positive arguments.
		if (month != null && year != null && month > 0 && year > 2000) {
			// Create a calendar object and set year and month
			Calendar calendar = Calendar.getInstance();
			// The calendar keeps the current time of day, which isDateBetween then drops.
			calendar.set(year, month - 1, 1);
			// get the first day of the month.
			Date beginDate = calendar.getTime();

			int lastDate = calendar.getActualMaximum(Calendar.DATE);
			calendar.set(Calendar.DATE, lastDate);
			// get the last date of the month.
			Date endDate = calendar.getTime();

			return isDateBetween(inDate, beginDate, endDate);
		}
		return false;
	}

	public static boolean isDateBetweenByQuarter(Date inDate, Integer quarter, Integer year) {
		int beginMonth = 0;
		int endMonth = 0;
		// Quarters 13 to 16 map to Jan–Mar, Apr–Jun, Jul–Sep and Oct–Dec. For example, quarter 14
		// of 2024 covers Apr 1 to Jun 30.
		if (quarter != null && year != null && quarter >= 13 && quarter <= 16 && year > 2000) {
			Calendar calendar = Calendar.getInstance();

			switch (quarter) {
			// Jan-1 to April-1 = 13
			case 13: {
				// Jan - 0
				beginMonth = 0;
				// Mar - 2
				endMonth = 2;
				break;
			}

			// April-1 to July-1 = 14
			case 14: {
				// April - 3
				beginMonth = 3;
				// June - 5
				endMonth = 5;
				break;
			}

			// July-1 to Oct-1 = 15
			case 15: {
				beginMonth = 6;
				endMonth = 8;
				break;
			}

			// Oct-1 to Jan-1 = 16
			case 16: {
				beginMonth = 9;
				endMonth = 11;
				break;
			}

			}

			calendar.set(year, beginMonth, 1);
			// get the first day of the month.
			Date beginDate = calendar.getTime();

			// Day 1 is set before the month's maximum is read, so a current day like the 31st
			// cannot roll the end month forward.
			calendar.set(year, endMonth, 1);
			int lastDate = calendar.getActualMaximum(Calendar.DATE);
			calendar.set(Calendar.DATE, lastDate);
			// get the last date of the month.
			Date endDate = calendar.getTime();

			return isDateBetween(inDate, beginDate, endDate);
		}
		return false;
	}

	/**
	 * Length of a string should not exceed the field size in database.
	 * 
	 * @param inString
	 * @param length
	 * @return
	 */
	public static boolean isValidLength(String inString, Integer length) {
		// A null string passes. The length limit must be non-null.
		if (inString != null && inString.length() > length) {
			return false;
		}
		return true;
	}

	/**
	 * Checks for invalid days, for example, 5/32, 8/45, etc.
	 * 
	 * @param month
	 * @param year
	 * @param day
	 * @return
	 */
	public static boolean isValidDayOfMonth(int month, int year, int day) {
		// Month is 1-based. Month 2 of 2023 has 28 days, so day 29 is rejected.
		int numOfDays = DateUtility.getNumOfDaysInMonth(month, year);
		return (day >= 1 && day <= numOfDays);
	}

	
	
	/**
	 * Returns the text after the first occurrence of the separator, or an
	 * empty string if the separator is missing.
	 * 
	 * @param text
	 * @param separator
	 * @return
	 */
	public static String substringAfter(String text, String separator) {
		// Null, empty or whitespace-only text is returned unchanged. For example, ("a:b:c", ":")
		// gives "b:c".
		if (isEmpty(text)) {
			return text;
		}
		if (separator == null) {
			return "";
		}
		int pos = text.indexOf(separator);
		if (pos == -1) {
			return "";
		}
		return text.substring(pos + separator.length());
	}
	
	public static boolean isEmpty(String text) {
		// Whitespace-only text counts as empty.
		return (text == null || text.trim().length() == 0);
	}
	
	public static boolean isEmpty(Integer number) {
		return (number == null);
	}
	
	public static boolean isEmpty(Long number) {
		return (number == null);
	}
	
	public static boolean isValidMMDD(String text) {
		// Text must be non-null and exactly "MM/DD" with two-digit fields. For example, "1/05"
		// fails on length.
		if (text.length() != 5) {
			return false;
		}
		String mm = text.substring(0, 2);
		String slash = text.substring(2, 3);
		String dd = text.substring(3, 5);
		
		if (!slash.equals("/")) {
			return false;
		}
		try {
			int iMonth = Integer.valueOf(mm);
			// The month is checked first, so an invalid month never reaches the day lookup.
			if (!Validation.isValidMonth(iMonth)) {
				return false;
			}
			
			int iDay = Integer.valueOf(dd);
			
			// 2016 is a leap year, so 02/29 is accepted.
			if (Validation.isValidDayOfMonth(iMonth, 2016, iDay)) {
				return true;
			} 
			else {
				return false;
			}
			
		} catch (NumberFormatException ex ) {
			System.out.println("NumberFormatException in valueOf, "+ ex.getMessage());
			return false;
		}
		
		
	}
	
}

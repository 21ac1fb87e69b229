package gov.zenleza.cmdp.persist.util;

/**
 * Utility method for data type conversions.
 * 
 *
 */
public class DataTypeUtil {
	
	/**
	 * Given a Boolean value, convert it to string based numeric value
	 * 
	 * @param value - truth value
	 * @return String representation - "1" or "0"
	 */
	public static String booleanToIntString(Boolean value) {
		
		// Null stays null rather than becoming "0", so an unset flag stays distinct from false.
		if (value == null) {
			
			return null;
		}
		
		if (value) {
			
			return "1";
		}
		
		return "0";
	}
}

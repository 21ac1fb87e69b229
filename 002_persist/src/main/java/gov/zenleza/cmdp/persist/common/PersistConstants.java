/*
 * Defines -1 as the invalid marker for int and long values.
 */
package gov.zenleza.cmdp.persist.common;

public class PersistConstants {

	public static final int Q_INVALID_INTEGER = -1;
	public static final long Q_INVALID_LONG = -1L;
	
}

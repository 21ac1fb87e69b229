package gov.zenleza.cmdp.model.rest.msg.validator;

/**
 * All necessary actual validation logic to ensure that Date field contains
 * correct data in expected format is provided by the base class.
 * 
 */
public class DateFieldValidator extends StringFieldValidator {
    /**
     * Used only for its length of 10 characters. It is never parsed as a date pattern.
     */
    private static final String DEFAULT_DATE_FORMAT = "YYYY-MM-dd";
    /**
     * Checks shape only: four, two and two digits separated by hyphens. For example, "1234-56-78"
     * passes.
     */
    private static final String DEFAULT_DATE_REGEX = "\\d{4}-\\d{2}-\\d{2}";

    /**
     * Constructor. Default format for the string field will be
     * {@link #DEFAULT_DATE_REGEX}, matching {@link #DEFAULT_DATE_FORMAT}, and
     * length should match expected format length.
     * 
     * @param fieldName
     *            identifier name of the field
     * @param optional
     *            if field's data is optional
     */
    public DateFieldValidator(String fieldName, boolean optional) {
        // Minimum and maximum length are both 10, so only values of exactly 10 characters pass the
        // length check.
        super(fieldName, Integer.valueOf(DEFAULT_DATE_FORMAT.length()),
                Integer.valueOf(DEFAULT_DATE_FORMAT.length()),
                DEFAULT_DATE_REGEX, optional);
    }

    /**
     * Constructor. Format should be given in real mask format.
     * 
     * @param fieldName
     *            identifier name of the field
     * @param minLength
     *            expected minimal length
     * @param maxLength
     *            expected maximal length
     * @param format
     *            which data in the field should follow
     * @param optional
     *            if field's data is optional
     */
    public DateFieldValidator(String fieldName, Integer minLength,
            Integer maxLength, String format, boolean optional) {
        super(fieldName, minLength, maxLength, format, optional);
    }
}

package gov.zenleza.cmdp.model.rest.msg.validator;

import java.util.LinkedList;
import java.util.List;

/**
 * All necessary actual validation logic to ensure that String field contains
 * correct data in expected format is provided by the class.
 * 
 */
public class StringFieldValidator implements FieldValidator {
    protected String fieldName;
    protected String fieldValue;
    protected Integer minLength;
    protected Integer maxLength;
    protected String format;
    protected boolean optional;

    /**
     * Default constructor for String field with unlimited rules.
     * 
     * @param fieldName
     *            identifier name of the field
     * @param optional
     *            if field's data is optional
     */
    public StringFieldValidator(String fieldName, boolean optional) {
        this.fieldName = fieldName;
        this.optional = optional;
    }

    /**
     * Constructor for String field. Data should be in provided format in
     * provided length.
     * <p>
     * If minimum or maximum length is null than corresponding side of range
     * constraint is ignored. If format is <code>null</code> then it is
     * considered as not used.
     * 
     * @param fieldName
     *            identifier name of the field
     * @param minLength
     *            expected string length on minimal side of the range
     * @param maxLength
     *            expected string length on maximal side of the range
     * @param format
     *            regular expression that string should match
     * @param optional
     *            if field's data is optional
     */
    public StringFieldValidator(String fieldName, Integer minLength,
            Integer maxLength, String format, boolean optional) {
        this.fieldName = fieldName;
        // Null arguments leave the matching rule null, which skips that check in validate().
        if (minLength != null) {
            this.minLength = minLength;
        }
        if (maxLength != null) {
            this.maxLength = maxLength;
        }
        if (format != null) {
            this.format = format;
        }
        this.optional = optional;
    }

    @Override
    public String getFieldName() {
        return this.fieldName;
    }

    public String getFieldValue() {
        return this.fieldValue;
    }

    @Override
    public void setFieldValue(Object fieldValue) {
        // Non-String values throw ClassCastException here. Null is accepted.
        this.fieldValue = (String) fieldValue;
    }

    /**
     * Validates given field data to be in provided range and format and
     * optionally it might be not provided. Returns list of error messages or
     * empty list if no errors found.
     * 
     * @return list of found errors
     */
    @Override
    public List<String> validate() {
        List<String> errors = new LinkedList<String>();

        // An empty string is not null, so it passes this check but is still tested for length and
        // format.
        if (!optional && this.fieldValue == null) {
            errors.add("Field value is mandatory.");
        }

        if (this.fieldValue != null) {
            // Length counts UTF-16 chars. Length and format are checked independently, so one
            // value can produce two errors.
            int length = this.fieldValue.length();
            if (this.minLength != null && length < this.minLength) {
                errors.add("Field value length " + length
                        + " is less than the expected minimum length "
                        + this.minLength);
            } else if (this.maxLength != null && length > this.maxLength) {
                errors.add("Field value length " + length
                        + " is greater than the expected maximum length "
                        + this.maxLength);
            }

            // String.matches requires the whole value to match, not a substring. The pattern is
            // compiled on every call, so an invalid regex throws PatternSyntaxException here
            // rather than at construction.
            if (this.format != null) {
                if (!this.fieldValue.matches(this.format)) {
                    errors
                            .add("Field value format is not correct. Expected data in the format: ["
                                    + this.format + "]");
                }
            }
        }

        // Never null. An empty list means the value is valid.
        return errors;
    }

    /**
     * @return the minLength
     */
    public Integer getMinLength() {
        return minLength;
    }

    /**
     * Set minimal possible string length (by default field can have any
     * length). Null value removes the check.
     * 
     * @param min
     *            value representing minimal string length for the field.
     * @return current instance for chaining calls
     */
    public StringFieldValidator setMinLength(Integer min) {
        this.minLength = min;

        return this;
    }

    /**
     * @return the maxLength
     */
    public Integer getMaxLength() {
        return maxLength;
    }

    /**
     * Set maximal possible string length (by default field can have any
     * length). Null value removes the check.
     * 
     * @param max
     *            value representing maximal string length for the field.
     * @return current instance for chaining calls
     */
    public StringFieldValidator setMaxLength(Integer max) {
        this.maxLength = max;

        return this;
    }

    /**
     * @return value indicating that value can be not provided.
     */
    public boolean isOptional() {
        return optional;
    }

    /**
     * Sets optional flag, i.e. the value might not be provided
     * 
     * @param optional
     *            allows or deny not providing value for the field
     * @return current instance for chaining calls
     */
    public StringFieldValidator setOptional(boolean optional) {
        // Affects only the mandatory check. A supplied value is still checked for length and
        // format.
        this.optional = optional;

        return this;
    }
}

package gov.zenleza.cmdp.model.rest.msg.validator;

import java.util.LinkedList;
import java.util.List;

/**
 * All necessary actual validation logic to ensure that Integer field contains
 * correct data in expected range is provided by the class.
 * 
 */
public class IntegerFieldValidator implements FieldValidator {
    private String fieldName;
    private Integer fieldValue;
    private Integer min;
    private Integer max;
    private boolean optional;

    /**
     * Default constructor for unlimited range Integer value
     * 
     * @param fieldName
     *            identifier name of the field
     * @param optional
     *            if field's data is optional
     */
    public IntegerFieldValidator(String fieldName, boolean optional) {
        this.fieldName = fieldName;
        this.optional = optional;
    }

    /**
     * Constructor for Integer value. Data should be in provided range.
     * <p>
     * If minValue or maxValue is null than corresponding side of range
     * constraint is ignored.
     * 
     * @param fieldName
     *            identifier name of the field
     * @param minValue
     *            expected minimal value on minimal side of the range
     * @param maxValue
     *            expected maximal value on maximal side of the range
     * @param optional
     *            if field's data is optional
     */
    public IntegerFieldValidator(String fieldName, Integer minValue,
            Integer maxValue, boolean optional) {
        this.fieldName = fieldName;
        // A null bound leaves the field null, which turns off the check on that side of the range.
        if (minValue != null) {
            this.min = minValue;
        }
        if (maxValue != null) {
            this.max = maxValue;
        }
        this.optional = optional;
    }

    @Override
    public String getFieldName() {
        return this.fieldName;
    }

    public Integer getFieldValue() {
        return this.fieldValue;
    }

    @Override
    public void setFieldValue(Object fieldValue) {
        // Non-Integer values, such as a Long or a String, throw ClassCastException here. Null is
        // accepted.
        this.fieldValue = (Integer) fieldValue;
    }

    /**
     * Validate given value to be integer in range and also allows might be not
     * provided if isOptional() is true. Returns list of error messages or empty
     * list if no errors found.
     * 
     * @return list of found errors
     */
    @Override
    public List<String> validate() {
        List<String> errors = new LinkedList<String>();

        // A missing mandatory value yields this single error. The range checks below run only on a
        // non-null value.
        if (!optional && this.fieldValue == null) {
            errors.add("Field value is mandatory.");
        }

        if (this.fieldValue != null) {
            // Bounds are inclusive. With min 1 and max 12, 0 and 13 fail while 1 and 12 pass. The
            // else-if reports at most one range error, and the minimum is checked first.
            if (this.min != null && this.fieldValue < this.min) {
                errors.add("Field value " + this.fieldValue
                        + " is less than the expected minimum value "
                        + this.min);
            } else if (this.max != null && this.fieldValue > this.max) {
                errors.add("Field value " + this.fieldValue
                        + " is greater than the expected maximum value "
                        + this.max);
            }
        }

        // Never null. An empty list means the value is valid.
        return errors;
    }

    /**
     * @return minimal value of range
     */
    public Integer getMinValue() {
        return min;
    }

    /**
     * Set minimal possible integer value (by default field can have any min
     * value). Null value removes the check.
     * 
     * @param min
     *            value representing minimal integer value for the field.
     * @return current instance for chaining calls
     */
    public IntegerFieldValidator setMinValue(Integer min) {
        // Bounds can be changed after construction and take effect on the next validate() call.
        this.min = min;

        return this;
    }

    /**
     * @return the maxValue
     */
    public Integer getMaxValue() {
        return max;
    }

    /**
     * Set maximal possible integer value (by default field can have any max
     * value). Null value removes the check.
     * 
     * @param max
     *            value representing maximal integer value for the field.
     * @return current instance for chaining calls
     */
    public IntegerFieldValidator setMaxValue(Integer max) {
        this.max = max;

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
    public IntegerFieldValidator setOptional(boolean optional) {
        // Affects only the mandatory check. A supplied value is still range-checked.
        this.optional = optional;

        return this;
    }
}

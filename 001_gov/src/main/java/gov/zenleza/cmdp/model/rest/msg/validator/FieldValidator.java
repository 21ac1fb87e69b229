package gov.zenleza.cmdp.model.rest.msg.validator;

import java.util.List;

/**
 * Interface represents contract for various field validations.
 * 
 */
public interface FieldValidator {
    /**
     * Each Field Validator should have at least one identification name.
     * 
     * @return identification name
     */
    public String getFieldName();

    /**
     * Allows to set field value to be validated.
     * 
     * @param fieldValue
     *            value of the field to be validated
     */
    public void setFieldValue(Object fieldValue);

    /**
     * Main method to validate provided field data according to predefined value
     * object rules. It might combine several validation options.
     * 
     * @return validation errors
     */
    public List<String> validate();
}

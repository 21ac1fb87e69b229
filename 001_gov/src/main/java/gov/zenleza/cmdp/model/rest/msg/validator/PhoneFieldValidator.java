/*
 * Validates phone-number strings through StringFieldValidator, with a ten-digit default or
 * caller-supplied rules.
 */
package gov.zenleza.cmdp.model.rest.msg.validator;

public class PhoneFieldValidator extends StringFieldValidator {
    public PhoneFieldValidator(String fieldName, boolean optional) {
        // Lengths 10 and 10 with [0-9]+ demand exactly ten digits, so 123456789 fails on length
        // alone.
        super(fieldName, Integer.valueOf(10), Integer.valueOf(10), "[0-9]+",
                optional);
    }

    public PhoneFieldValidator(String fieldName, Integer minLength,
            Integer maxLength, String format, boolean optional) {
        super(fieldName, minLength, maxLength, format, optional);
    }
}

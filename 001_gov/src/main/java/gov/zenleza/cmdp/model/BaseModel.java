package gov.zenleza.cmdp.model;

import gov.zenleza.cmdp.map_adapter.GenericMapAdapter;
import gov.zenleza.cmdp.model.rest.msg.validator.FieldValidator;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Base for models that keep typed properties plus a name-to-value map of fields. That map drives
 * the key-field check and the per-field validators. Models also carry display names for audited
 * and validated fields, and three maps of error and warning messages.
 */
public abstract class BaseModel {
    /**
     * List of fields that uniquely identify this entity within the model
     * collection.
     */
    protected List<String> keyFields;

    /**
     * List of fields that identify this entity.
     */
    protected List<String> identifierFields;

    /**
     * Map of field names that has audit change
     */
    protected Map<String, String> auditFields;

    protected Map<String, String> validationFields;
    /**
     * Model field to field value mapping.
     */
    protected Map<String, Object> fields;

    protected Map<String, FieldValidator> fieldValidators;

    private Integer version;
    /**
     * The foreign key reference that identifies the userid that created this
     * entity.
     */
    private Integer createId;
    /**
     * The date and time that the entity was created.
     */
    private Long createDt;
    /**
     * The foreign key reference that identifies the userid that last updated
     * this entity.
     */
    private Integer updateId;
    /**
     * The date and time that the entity was last updated.
     */
    private Long updateDt;
    /**
     * The foreign key reference that identifies the userid that removed this
     * entity.
     */
    private Integer removeId;
    /**
     * The date and time that the entity was removed.
     */
    private Long removeDt;

    private Map<String, String> validationErrors = new LinkedHashMap<String, String>();

    protected Map<String, String> fieldValidationErrors = new LinkedHashMap<String, String>();

    private Map<String, String> validationWarnings = new LinkedHashMap<String, String>();

    /**
     * The collections are created before the assign hooks run, because the hooks fill them in
     * place. These hooks run inside the superclass constructor, before a subclass's own field
     * initializers. Overrides should therefore touch only the collection passed in, not their own
     * instance fields.
     */
    public BaseModel() {
        this.keyFields = new LinkedList<String>();
        this.fields = new LinkedHashMap<String, Object>();
        this.fieldValidators = new HashMap<String, FieldValidator>();
        this.identifierFields = new LinkedList<String>();
        this.auditFields = new LinkedHashMap<String, String>();
        this.validationFields = new LinkedHashMap<String, String>();
        assignKeyFields(this.keyFields);
        assignIdentifierFields(this.identifierFields);
        assignValidationFields(this.validationFields);
        assignFieldValidators();
    }

    public List<String> keyFields() {
        return this.keyFields;
    }

    public Map<String, Object> fields() {
        return this.fields;
    }

    /**
     * Replaces the whole map; later setter calls write into the new map.
     */
    public void setFields(Map<String, Object> fields) {
        this.fields = fields;
    }

    /**
     * Assigns the field validator to the collection of validators.
     * 
     * @param validator
     *            Field validator for this field.
     */
    protected void addFieldValidator(FieldValidator validator) {
        // Validators are keyed by field name, so a second validator for the same name replaces the
        // first.
        this.fieldValidators.put(validator.getFieldName(), validator);
    }

    /**
     * Validates the field validation.
     * 
     * @return A collection of field validation errors or validation errors.
     */
    public Map<String, List<String>> validate() {
        // Key fields that are absent, or present with a null value, get "Field value is
        // mandatory." Only fields present in the map are then passed to their validator, so a
        // property never set through setFieldValue is never validated. Messages for one field
        // accumulate in one list, and a key field stored as null can get both the mandatory
        // message and validator messages. Key-field errors come first in keyFields order, then the
        // others in insertion order. An empty map means no errors.
        Map<String, List<String>> fieldErrors = new LinkedHashMap<String, List<String>>();
        for (String field : this.keyFields) {
            if (!this.fields.keySet().contains(field)
                    || this.fields.get(field) == null) {
                addFieldErrors(fieldErrors, field, "Field value is mandatory.");
            }
        }
        for (String field : this.fields.keySet()) {
            FieldValidator fv = this.fieldValidators.get(field);
            if (fv != null) {
                // The same validator instance is given each value just before validate, so it
                // keeps the last value it checked.
                fv.setFieldValue(this.fields.get(field));
                List<String> ferrors = fv.validate();
                // A null or empty result counts as a pass, and no entry is made for the field.
                if (ferrors != null && ferrors.size() > 0) {
                    addFieldErrors(fieldErrors, field, ferrors);
                }
            }
        }
        return fieldErrors;
    }

    /**
     * The list is created on first use, so a field appears in the result only once it has at least
     * one message.
     */
    private void addFieldErrors(Map<String, List<String>> fieldErrors,
            String fname, String errorMsg) {
        List<String> ferrors = fieldErrors.get(fname);
        if (ferrors == null) {
            ferrors = new LinkedList<String>();
            fieldErrors.put(fname, ferrors);
        }
        ferrors.add(errorMsg);
    }

    private void addFieldErrors(Map<String, List<String>> fieldErrors,
            String fname, Collection<String> ferrors) {
        List<String> errorList = fieldErrors.get(fname);
        if (errorList == null) {
            errorList = new LinkedList<String>();
            fieldErrors.put(fname, errorList);
        }
        // Appends to any messages the field already has.
        errorList.addAll(ferrors);
    }

    /**
     * Stores the message in both validationErrors and fieldValidationErrors. Each map keeps one
     * message per field, so a later call for the same field replaces the earlier one.
     */
    public void addValidationErrorField(String fname, String error) {
        this.validationErrors.put(fname, error);
        addFieldValidationErrorField(fname, error);
    }

    public Map<String, String> getValidationErrors() {
        return this.validationErrors;
    }

    /**
     * Writes only the field-level map; validationErrors is left unchanged.
     */
    public void addFieldValidationErrorField(String fname, String error) {
        this.fieldValidationErrors.put(fname, error);
    }

    public void addValidationWarningField(String fname, String error) {
        this.validationWarnings.put(fname, error);
    }

    public Map<String, String> getValidationWarnings() {
        return this.validationWarnings;
    }

    @XmlJavaTypeAdapter(GenericMapAdapter.class)
    public Map<String, String> getFieldValidationErrors() {
        return fieldValidationErrors;
    }

    public void setFieldValidationErrors(
            Map<String, String> fieldValidationErrors) {
        this.fieldValidationErrors = fieldValidationErrors;

    }

    /**
     * Assigns the field value to be validated.
     * 
     * @param fname
     *            Field name
     * @param fvalue
     *            Field value to be validated.
     */
    protected void setFieldValue(String fname, Object fvalue) {
        // Overwrites any earlier value. A null value is stored as present, and validate still
        // treats it as missing for key fields.
        this.fields.put(fname, fvalue);
    }

    /**
     * Assigns key fields used to uniquely identify this instance from the model
     * set. The fields that should be included as a key field must be assigned
     * to the keyFields collection passed as parameter to this method.
     * 
     * @param keyFields
     *            Collection representing the key fields
     */
    protected abstract void assignKeyFields(List<String> keyFields);

    /**
     * Assigns the field validators used to validate a field. The field
     * validators should be instances of the <code>FieldValidator</code>
     * implementation
     * 
     * @see FieldValidator
     */
    protected abstract void assignFieldValidators();

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getCreateId() {
        return createId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public Long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(Long createDt) {
        this.createDt = createDt;
    }

    public Integer getUpdateId() {
        return updateId;
    }

    public void setUpdateId(Integer updateId) {
        this.updateId = updateId;
    }

    public Long getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(Long updateDt) {
        this.updateDt = updateDt;
    }

    public Integer getRemoveId() {
        return removeId;
    }

    public void setRemoveId(Integer removeId) {
        this.removeId = removeId;
    }

    public Long getRemoveDt() {
        return removeDt;
    }

    public void setRemoveDt(Long removeDt) {
        this.removeDt = removeDt;
    }

    /**
     * Default hook adds nothing; it is called from the constructor.
     */
    public void assignIdentifierFields(List<String> identifierFields) {
    }

    @JsonIgnore
    @XmlTransient
    public List<String> getIdentifierFields() {
        return identifierFields;
    }

    /**
     * Returns a map of field names and display names that can be audited to
     * capture change history.
     */
    public Map<String, String> auditFields() {
        return this.auditFields;
    }

    /**
     * @param auditFields
     *            the auditFields to set
     */
    public void setAuditFields(Map<String, String> auditFields) {
        this.auditFields = auditFields;
    }

    /**
     * A repeated name replaces the display name but keeps its original position in iteration
     * order.
     */
    protected void setAuditFieldName(String fname, String displayName) {
        auditFields.put(fname, displayName);
    }

    /**
     * Returns a map of field names and display names used for validation.
     */
    public Map<String, String> validationFields() {
        return this.validationFields;
    }

    /**
     * @param validationFields
     *            the validationFields to set
     */
    public void setValidationFields(Map<String, String> validationFields) {
        this.validationFields = validationFields;
    }

    protected void setValidationFieldName(String fname, String displayName) {
        validationFields.put(fname, displayName);
    }

    /**
     * Default hook adds nothing; it is called from the constructor.
     */
    public void assignValidationFields(Map<String, String> validationFields) {
    }
}

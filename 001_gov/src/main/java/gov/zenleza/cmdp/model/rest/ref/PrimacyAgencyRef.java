package gov.zenleza.cmdp.model.rest.ref;

import gov.zenleza.cmdp.model.rest.security.User;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * Reference data for a primacy agency.
 */
@XmlRootElement(name = "primacyAgencyRef")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class PrimacyAgencyRef {

    /** Primacy Agency Code */
    private String primacyAgencyCd;

    /** EPA Region */
    private KeyValue epaRegionId;

    /** Primacy Type */
    private KeyValue primacyTypeId;

    /** Primacy Agency Name */
    private String primacyAgencyNm;

    /** Version */
    private Integer version;

    /** Removed Date */
    private Date removeDt;

    /** Removed User Code */
    private String removeUserId;

    /** Modified Date */
    private Date modifiedDt;

    /** Modified User Code */
    private String modifiedUserId;

    /** Created Date */
    private Date createDt;

    /** Created User Code */
    private String createUserId;

    /** Create User */
    private User createId;

    /** Update User */
    private User updateId;

    /** Remove User */
    private User removeId;

    /**
     * Constructs an instance.
     */
    public PrimacyAgencyRef() {
        // JAXB and Jackson use this no-argument constructor to create instances before calling the
        // setters. Without it, XML unmarshalling and JSON reading cannot build the object.
        super();
    }

    /**
     * Constructs an instance with the agency code, region and type.
     * 
     * @param primacyAgencyCd
     *            code of the primacy agency
     * @param epaRegionId
     *            the EPA region
     * @param primacyTypeId
     *            the primacy type
     */
    public PrimacyAgencyRef(final String primacyAgencyCd, final KeyValue epaRegionId, final KeyValue primacyTypeId) {
        // Only the code, region and type are set. The name, version, audit dates and user fields
        // stay null.
        super();
        this.primacyAgencyCd = primacyAgencyCd;
        this.epaRegionId = epaRegionId;
        this.primacyTypeId = primacyTypeId;
    }

    /**
     * Constructs an instance with all fields.
     * 
     * @param primacyAgencyCd
     *            the primacyAgencyCd
     * @param epaRegionId
     *            the epaRegionId
     * @param primacyTypeId
     *            the primacyTypeId
     * @param primacyAgencyNm
     *            the primacyAgencyNm
     * @param version
     *            the version
     * @param removeDt
     *            the removeDt
     * @param removeUserId
     *            the removeUserId
     * @param modifiedDt
     *            the modifiedDt
     * @param modifiedUserId
     *            the modifiedUserId
     * @param createDt
     *            the createDt
     * @param createUserId
     *            the createUserId
     * @param createId
     *            the createId
     * @param updateId
     *            the updateId
     * @param removeId
     *            the removeId
     */
    public PrimacyAgencyRef(final String primacyAgencyCd, final KeyValue epaRegionId, final KeyValue primacyTypeId,
            final String primacyAgencyNm, final Integer version, final Date removeDt, final String removeUserId,
            final Date modifiedDt, final String modifiedUserId, final Date createDt, final String createUserId,
            final User createId, final User updateId, final User removeId) {
        // Arguments are assigned in declaration order with no checks. Several neighbours share a
        // type (Date and String pairs, three User values), so swapped arguments still compile and
        // land in the wrong fields.
        super();
        this.primacyAgencyCd = primacyAgencyCd;
        this.epaRegionId = epaRegionId;
        this.primacyTypeId = primacyTypeId;
        this.primacyAgencyNm = primacyAgencyNm;
        this.version = version;
        // Each Date is stored as the caller's instance and the getters return it unchanged.
        // Mutating a Date after passing it in therefore changes this object too.
        this.removeDt = removeDt;
        this.removeUserId = removeUserId;
        this.modifiedDt = modifiedDt;
        this.modifiedUserId = modifiedUserId;
        this.createDt = createDt;
        this.createUserId = createUserId;
        // The User fields and the String user code fields are independent. Nothing here ties a
        // User to its matching user code.
        this.createId = createId;
        this.updateId = updateId;
        this.removeId = removeId;
    }

    /**
     * @return the primacyAgencyCd
     */
    public String getPrimacyAgencyCd() {
        // This class does not extend BaseModel, so no key fields or validators apply, and it never
        // checks the agency code itself.
        return this.primacyAgencyCd;
    }

    /**
     * @param primacyAgencyCd
     *            the primacyAgencyCd to set
     */
    public void setPrimacyAgencyCd(final String primacyAgencyCd) {
        this.primacyAgencyCd = primacyAgencyCd;
    }

    /**
     * @return the epaRegionId
     */
    public KeyValue getEpaRegionId() {
        return this.epaRegionId;
    }

    /**
     * @param epaRegionId
     *            the epaRegionId to set
     */
    public void setEpaRegionId(final KeyValue epaRegionId) {
        this.epaRegionId = epaRegionId;
    }

    /**
     * @return the primacyTypeId
     */
    public KeyValue getPrimacyTypeId() {
        return this.primacyTypeId;
    }

    /**
     * @param primacyTypeId
     *            the primacyTypeId to set
     */
    public void setPrimacyTypeId(final KeyValue primacyTypeId) {
        this.primacyTypeId = primacyTypeId;
    }

    /**
     * @return the primacyAgencyNm
     */
    public String getPrimacyAgencyNm() {
        return this.primacyAgencyNm;
    }

    /**
     * @param primacyAgencyNm
     *            the primacyAgencyNm to set
     */
    public void setPrimacyAgencyNm(final String primacyAgencyNm) {
        this.primacyAgencyNm = primacyAgencyNm;
    }

    /**
     * @return the version
     */
    public Integer getVersion() {
        // version is an Integer that stays null until set. Nothing in this class increments it.
        return this.version;
    }

    /**
     * @param version
     *            the version to set
     */
    public void setVersion(final Integer version) {
        // Any value, including null, is accepted as given.
        this.version = version;
    }

    /**
     * @return the removeDt
     */
    public Date getRemoveDt() {
        // Returns the stored Date itself, so a caller that changes it alters this object.
        return this.removeDt;
    }

    /**
     * @param removeDt
     *            the removeDt to set
     */
    public void setRemoveDt(final Date removeDt) {
        // Null is accepted, and the class derives nothing else from this value.
        this.removeDt = removeDt;
    }

    /**
     * @return the removeUserId
     */
    public String getRemoveUserId() {
        return this.removeUserId;
    }

    /**
     * @param removeUserId
     *            the removeUserId to set
     */
    public void setRemoveUserId(final String removeUserId) {
        this.removeUserId = removeUserId;
    }

    /**
     * @return the modifiedDt
     */
    public Date getModifiedDt() {
        return this.modifiedDt;
    }

    /**
     * @param modifiedDt
     *            the modifiedDt to set
     */
    public void setModifiedDt(final Date modifiedDt) {
        this.modifiedDt = modifiedDt;
    }

    /**
     * @return the modifiedUserId
     */
    public String getModifiedUserId() {
        return this.modifiedUserId;
    }

    /**
     * @param modifiedUserId
     *            the modifiedUserId to set
     */
    public void setModifiedUserId(final String modifiedUserId) {
        this.modifiedUserId = modifiedUserId;
    }

    /**
     * @return the createDt
     */
    public Date getCreateDt() {
        return this.createDt;
    }

    /**
     * @param createDt
     *            the createDt to set
     */
    public void setCreateDt(final Date createDt) {
        this.createDt = createDt;
    }

    /**
     * @return the createUserId
     */
    public String getCreateUserId() {
        return this.createUserId;
    }

    /**
     * @param createUserId
     *            the createUserId to set
     */
    public void setCreateUserId(final String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * @return the createId
     */
    public User getCreateId() {
        return this.createId;
    }

    /**
     * @param createId
     *            the createId to set
     */
    public void setCreateId(final User createId) {
        this.createId = createId;
    }

    /**
     * @return the updateId
     */
    public User getUpdateId() {
        return this.updateId;
    }

    /**
     * @param updateId
     *            the updateId to set
     */
    public void setUpdateId(final User updateId) {
        this.updateId = updateId;
    }

    /**
     * @return the removeId
     */
    public User getRemoveId() {
        return this.removeId;
    }

    /**
     * @param removeId
     *            the removeId to set
     */
    public void setRemoveId(final User removeId) {
        this.removeId = removeId;
    }

}

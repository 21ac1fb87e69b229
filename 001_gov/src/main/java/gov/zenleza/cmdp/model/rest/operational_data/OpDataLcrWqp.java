/*
 * Represents one operational-data record for a water system, sample type and monitoring month and
 * year, carrying two child lists of OpDataLcrWqpDts and OpDataLcrWqpEps rows, each of which has
 * its own opDataId. JAXB reads the class through properties, and Jackson sees only public getters
 * and setters, so the accessor pairs rather than the private fields define the serialized shape.
 * Several setters pass the field name and new value to the inherited setFieldValue and attach a
 * label through setAuditFieldName before storing the value. setOpDataId skips the label, and
 * setJobStatusName, setWsName, setMntrgPeriodMonthValue and the two list setters only store the
 * value.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name="lcrWqp")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility=Visibility.NONE, getterVisibility=Visibility.PUBLIC_ONLY, setterVisibility=Visibility.PUBLIC_ONLY)
public class OpDataLcrWqp extends OpData {

    private Long            opDataId;

    private Integer			jobId;

    private String			wsId;

    private String			wsName;

    private String			sampleType;

    private Integer			mntrgPeriodMonth;

    private Integer			mntrgPeriodYear;

    private String          jobStatusName;

    private String  		mntrgPeriodMonthValue;

    private List<OpDataLcrWqpDts> opDataLcrWqpDts;

    private List<OpDataLcrWqpEps> opDataLcrWqpEps;

    @Override
    public String getJobStatusName() {
        return jobStatusName;
    }

    @Override
    public void setJobStatusName(String jobStatusName) {
        this.jobStatusName = jobStatusName;
    }

    @Override
    public void assignIdentifierFields(List<String> identifierFields){
        // The identifier fields are job, water system, sample type, month and year, added in that
        // order; the month is listed as mntrgPeriodMonthValue, the String form, whose setter makes
        // no setFieldValue call, unlike the other four.
        identifierFields.add("jobId");
        identifierFields.add("wsId");
        identifierFields.add("sampleType");
        identifierFields.add("mntrgPeriodMonthValue");
        identifierFields.add("mntrgPeriodYear");
    }

    @Override
    protected void assignKeyFields(List<String> keyFields) { }

    @Override
    protected void assignFieldValidators() { }

    @Override
    public Long getOpDataId() {
        return opDataId;
    }

    @Override
    public void setOpDataId(Long opDataId) {
        // The database id is passed to setFieldValue, but no audit label is attached to it.
        setFieldValue("opDataId", opDataId);
        this.opDataId = opDataId;
    }

    @Override
    public Integer getJobId() {
        return jobId;
    }

    @Override
    public void setJobId(Integer jobId) {
        setFieldValue("jobId", jobId);
        setAuditFieldName("jobId", "Job ID");
        this.jobId = jobId;
    }

    @Override
    public String getWsId() {
        return wsId;
    }

    @Override
    public void setWsId(String wsId) {
        setFieldValue("wsId", wsId);
        setAuditFieldName("wsId", "Water System ID");
        this.wsId = wsId;
    }

    @Override
    public String getWsName() {
        return wsName;
    }

    @Override
    public void setWsName(String wsName) {
        this.wsName = wsName;
    }

    @Override
    public String getSampleType() {
        return sampleType;
    }

    @Override
    public void setSampleType(String sampleType) {
        setFieldValue("sampleType", sampleType);
        setAuditFieldName("sampleType","Sample Type");
        this.sampleType = sampleType;
    }

    @Override
    public Integer getMntrgPeriodMonth() {
        return mntrgPeriodMonth;
    }

    @Override
    public void setMntrgPeriodMonth(Integer mntrgPeriodMonth) {
        setFieldValue("mntrgPeriodMonth", mntrgPeriodMonth);
        // The value is recorded under mntrgPeriodMonth, but the label "Reporting Month" is
        // attached to mntrgPeriodMonthValue, the name used in assignIdentifierFields.
        setAuditFieldName("mntrgPeriodMonthValue", "Reporting Month");
        this.mntrgPeriodMonth = mntrgPeriodMonth;
    }

    @Override
    public Integer getMntrgPeriodYear() {
        return mntrgPeriodYear;
    }

    @Override
    public void setMntrgPeriodYear(Integer mntrgPeriodYear) {
        setFieldValue("mntrgPeriodYear", mntrgPeriodYear);
        setAuditFieldName("mntrgPeriodYear", "Reporting Year");
        this.mntrgPeriodYear = mntrgPeriodYear;
    }

    @Override
    public String getMntrgPeriodMonthValue() {
		return mntrgPeriodMonthValue;
	}

	@Override
	public void setMntrgPeriodMonthValue(String mntrgPeriodMonthValue) {
		this.mntrgPeriodMonthValue = mntrgPeriodMonthValue;
	}

	/**
	 * The XML element is named lcrWqpDts instead of the name JAXB would derive from the getter.
	 * The getter returns the stored list reference itself, and the value is null until the setter
	 * is called.
	 */
	@XmlElement(name="lcrWqpDts")
    public List<OpDataLcrWqpDts>  getOpDataLcrWqpDts() {
        return opDataLcrWqpDts;
    }

    public void setOpDataLcrWqpDts(List<OpDataLcrWqpDts> opDataLcrWqpDts) {
        this.opDataLcrWqpDts = opDataLcrWqpDts;
    }

    /**
     * The XML element is named lcrWqpEps; as with the other list, the same reference is returned,
     * so changes made by callers show up here.
     */
    @XmlElement(name="lcrWqpEps")
    public List<OpDataLcrWqpEps>  getOpDataLcrWqpEps() {
        return opDataLcrWqpEps;
    }

    public void setOpDataLcrWqpEps(List<OpDataLcrWqpEps> opDataLcrWqpEps) {
        this.opDataLcrWqpEps = opDataLcrWqpEps;
    }

}

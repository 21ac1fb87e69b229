/*
 * Holds an operational-data record for a generic sample type over a monitoring period bounded by
 * begin and end strings. It also carries a reporting laboratory and a list of detail rows. Scalar
 * setters pass each value to setFieldValue, and most also register an audit label, while the
 * detail list is assigned directly. Unlike the month and year used by the chlorine dioxide record,
 * a record here is identified by the two period strings plus four properties not declared in this
 * class.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "genericSample")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.NONE,
        getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY,
        setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY
)

public class OpDataGenericSampleType extends OperationalData {

    private Long opDataId;
    /**
     * The period bounds are kept as strings; nothing here parses them or checks that begin comes
     * before end.
     */
    private String mntrgPeriodBegin;
    private String mntrgPeriodEnd;
    private Integer legalEntityId;
    private String name;
    private List<OpDataGstDetail> opDataGstDetail;

    /**
     * Appends six names without clearing the list, so calling it twice duplicates them.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("jobId");
        identifierFields.add("wsId");
        identifierFields.add("facilityName");
        identifierFields.add("sampleType");
        identifierFields.add("mntrgPeriodBegin");
        identifierFields.add("mntrgPeriodEnd");
    }

    @Override
    public Long getOpDataId() {
        return opDataId;
    }

    @Override
    public void setOpDataId(Long opDataId) {
        // The id is recorded through setFieldValue but gets no audit label.
        setFieldValue("opDataId", opDataId);
        this.opDataId = opDataId;
    }

    public String getMntrgPeriodBegin() {
        return mntrgPeriodBegin;
    }

    public void setMntrgPeriodBegin(String mntrgPeriodBegin) {
        setFieldValue("mntrgPeriodBegin", mntrgPeriodBegin);
        setAuditFieldName("mntrgPeriodBegin", "Monitoring Period BeginDate");
        this.mntrgPeriodBegin = mntrgPeriodBegin;
    }

    public String getMntrgPeriodEnd() {
        return mntrgPeriodEnd;
    }

    public void setMntrgPeriodEnd(String mntrgPeriodEnd) {
        setFieldValue("mntrgPeriodEnd", mntrgPeriodEnd);
        setAuditFieldName("mntrgPeriodEnd", "Monitoring Period EndDate");
        this.mntrgPeriodEnd = mntrgPeriodEnd;
    }

    public Integer getLegalEntityId() {
        return legalEntityId;
    }

    /**
     * 'Reporting Laboratory ID' is registered under legalEntityId itself, while setName records
     * name with no label.
     */
    public void setLegalEntityId(Integer legalEntityId) {
        setFieldValue("legalEntityId", legalEntityId);
        setAuditFieldName("legalEntityId", "Reporting Laboratory ID");
        this.legalEntityId = legalEntityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        setFieldValue("name", name);
        this.name = name;
    }

    /**
     * Each list element is written as a genericSampleDetail element, the same name OpDataGstDetail
     * uses as its root element.
     */
    @XmlElement(name = "genericSampleDetail")
    public List<OpDataGstDetail> getOpDataGstDetail() {
        return opDataGstDetail;
    }

    /**
     * Assigns the list reference only, with no setFieldValue call.
     */
    public void setOpDataGstDetail(List<OpDataGstDetail> opDataGstDetail) {
        this.opDataGstDetail = opDataGstDetail;
    }
}

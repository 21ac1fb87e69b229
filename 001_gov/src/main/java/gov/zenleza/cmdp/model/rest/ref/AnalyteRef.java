package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * Reference data for an analyte.
 */
@XmlRootElement(name = "analyteRef")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class AnalyteRef {

    /** Synthetic */
    private long analyteRefId;

    /** Analyte Type */
    private KeyValue analyteTypeId;
    
    /** Analyte Code */
    private String analyteCd;
    
    /** Analyte Name */
    private String analyteNm;

    /**
     * @return the analyteRefId
     */
    public long getAnalyteRefId() {
        // analyteRefId is a primitive long, so it reads 0 when never set and cannot be null. The
        // class does not extend BaseModel, so it has no key fields or validators.
        return this.analyteRefId;
    }

    /**
     * @param analyteRefId
     *            the analyteRefId to set
     */
    public void setAnalyteRefId(final long analyteRefId) {
        this.analyteRefId = analyteRefId;
    }

    /**
     * @return the analyteTypeId
     */
    public KeyValue getAnalyteTypeId() {
        // Returns the stored KeyValue instance itself, not a copy.
        return this.analyteTypeId;
    }

    /**
     * @param analyteTypeId
     *            the analyteTypeId to set
     */
    public void setAnalyteTypeId(final KeyValue analyteTypeId) {
        // Keeps the caller's instance. Null is accepted and clears the analyte type.
        this.analyteTypeId = analyteTypeId;
    }

    /**
     * @return the analyteCd
     */
    public String getAnalyteCd() {
        return this.analyteCd;
    }

    /**
     * @param analyteCd
     *            the analyteCd to set
     */
    public void setAnalyteCd(final String analyteCd) {
        this.analyteCd = analyteCd;
    }

    /**
     * @return the analyteNm
     */
    public String getAnalyteNm() {
        return this.analyteNm;
    }

    /**
     * @param analyteNm the analyteNm to set
     */
    public void setAnalyteNm(final String analyteNm) {
        this.analyteNm = analyteNm;
    }

}

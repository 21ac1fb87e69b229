package us.net.veltevio;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Laboratory Report
 * 
 * <p>Java class for LabReportDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LabReportDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:us:net:veltevio}ReportIdentification" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}LabIdentification"/>
 *         &lt;element ref="{urn:us:net:veltevio}Sample" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{urn:us:net:veltevio}SampleAnalysisResults" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LabReportDataType", propOrder = {
    "reportIdentification",
    "labIdentification",
    "sample",
    "sampleAnalysisResults"
})
public class LabReportDataType {

    // Optional (minOccurs 0). A null means no ReportIdentification element is written.
    @XmlElement(name = "ReportIdentification")
    protected ReportIdentificationDataType reportIdentification;
    // Mandatory in the schema. JAXB only omits it when null, so callers must set it before
    // marshalling to get valid output.
    @XmlElement(name = "LabIdentification", required = true)
    protected LabIdentificationDataType labIdentification;
    // Marshal order comes from propOrder, not from the order items were added: every Sample
    // element is written before any SampleAnalysisResults element. Renaming a field needs the same
    // change in propOrder, or JAXBContext creation fails.
    @XmlElement(name = "Sample")
    protected List<SampleDataType> sample;
    @XmlElement(name = "SampleAnalysisResults")
    protected List<SampleAnalysisResults> sampleAnalysisResults;

    /**
     * Gets the value of the reportIdentification property.
     * 
     * @return
     *     possible object is
     *     {@link ReportIdentificationDataType }
     *     
     */
    public ReportIdentificationDataType getReportIdentification() {
        return reportIdentification;
    }

    /**
     * Sets the value of the reportIdentification property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReportIdentificationDataType }
     *     
     */
    public void setReportIdentification(ReportIdentificationDataType value) {
        this.reportIdentification = value;
    }

    /**
     * Gets the value of the labIdentification property.
     * 
     * @return
     *     possible object is
     *     {@link LabIdentificationDataType }
     *     
     */
    public LabIdentificationDataType getLabIdentification() {
        return labIdentification;
    }

    /**
     * Sets the value of the labIdentification property.
     * 
     * @param value
     *     allowed object is
     *     {@link LabIdentificationDataType }
     *     
     */
    public void setLabIdentification(LabIdentificationDataType value) {
        this.labIdentification = value;
    }

    /**
     * Gets the value of the sample property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sample property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSample().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SampleDataType }
     * 
     * 
     */
    public List<SampleDataType> getSample() {
        // The list is created on first access, so this getter never returns null. A report read
        // without Sample elements keeps the field null until then. An empty list marshals to no
        // elements.
        if (sample == null) {
            sample = new ArrayList<SampleDataType>();
        }
        return this.sample;
    }

    /**
     * Gets the value of the sampleAnalysisResults property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sampleAnalysisResults property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSampleAnalysisResults().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SampleAnalysisResults }
     * 
     * 
     */
    public List<SampleAnalysisResults> getSampleAnalysisResults() {
        // Same lazy creation as getSample. There is no setter, so replacing the contents means
        // clear() and then addAll() on the returned list.
        if (sampleAnalysisResults == null) {
            sampleAnalysisResults = new ArrayList<SampleAnalysisResults>();
        }
        return this.sampleAnalysisResults;
    }

}

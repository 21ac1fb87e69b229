/*
 * Holds one analysis-result record for XML binding: a lab analysis identification, an analyte, an
 * optional result, a QA/QC summary and an optional record number. JAXB reads and writes the fields
 * directly, and the accessors are plain get/set pairs with no checks.
 */
package us.net.veltevio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, the element order comes from propOrder, not from field or method order. Each
 * bound field must appear in propOrder and each name there must match a field, or JAXB rejects the
 * class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnalysisResultInformationDataType", propOrder = {
    "recordID",
    "labAnalysisIdentification",
    "analyteIdentification",
    "analysisResult",
    "qaqcSummary"
})
public class AnalysisResultInformationDataType {
    // RecordID alone gives an explicit namespace, so it is read and written under that URI rather
    // than this package's default. As an Integer it may be null, and then the element is left out.
    @XmlElement(name = "RecordID", namespace = "http://www.zenleza.gov/sdwis")
    protected Integer recordID;
    // required shapes only the schema; the setter still accepts null.
    @XmlElement(name = "LabAnalysisIdentification", required = true)
    protected LabAnalysisIdentificationDataType labAnalysisIdentification;
    @XmlElement(name = "AnalyteIdentification", required = true)
    protected AnalyteIdentificationDataType analyteIdentification;
    @XmlElement(name = "AnalysisResult")
    protected AnalysisResultDataType analysisResult;
    @XmlElement(name = "QAQCSummary", required = true)
    protected QAQCSummaryDataType qaqcSummary;

    public Integer getRecordID() {
        return recordID;
    }

    public void setRecordID(Integer value) {
        this.recordID = value;
    }

    public LabAnalysisIdentificationDataType getLabAnalysisIdentification() {
        return labAnalysisIdentification;
    }

    public void setLabAnalysisIdentification(LabAnalysisIdentificationDataType value) {
        this.labAnalysisIdentification = value;
    }

    public AnalyteIdentificationDataType getAnalyteIdentification() {
        return analyteIdentification;
    }

    public void setAnalyteIdentification(AnalyteIdentificationDataType value) {
        this.analyteIdentification = value;
    }

    public AnalysisResultDataType getAnalysisResult() {
        return analysisResult;
    }

    public void setAnalysisResult(AnalysisResultDataType value) {
        this.analysisResult = value;
    }

    public QAQCSummaryDataType getQAQCSummary() {
        return qaqcSummary;
    }

    public void setQAQCSummary(QAQCSummaryDataType value) {
        this.qaqcSummary = value;
    }

}

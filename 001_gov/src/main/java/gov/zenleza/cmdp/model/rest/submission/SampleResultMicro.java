/*
 * Microbial sample result: ap text, count, type, result volume, interference, filtered-volume
 * answer and source type, most as an id plus a display name, and a list of per-measure results.
 * Fields have no access modifier, so SampleResultCrypto and other classes in this package can
 * reach them directly without going through the setters. Every scalar setter hands its value to
 * setFieldValue before storing it. The setters for ids and measured values also register an audit
 * label, usually under the matching name property, while the name setters register none. The
 * measure list is stored as given, with neither call.
 */
package gov.zenleza.cmdp.model.rest.submission;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * This class represents one microbial sample result
 */
@XmlRootElement(name = "sampleResultMicro")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class SampleResultMicro extends SampleResult {
    String ap;
    String apName;
    Integer count;
    Integer typeId;
    String typeName;
    Integer resultVolumeId;
    String resultVolumeName;
    Integer interferenceId;
    String interferenceName;
    String filteredVolExamined;
    String filteredVolExaminedName;
    Integer sourceTypeId;
    String sourceTypeName;

    /**
     * Numeric result volume, separate from the resultVolumeId lookup.
     */
    BigDecimal resultVolume;

    /**
     * Child measure rows; the only private field, and never passed to setFieldValue.
     */
    private List<SampleResultMeasure> measureResults;

    public String getApName() {
        return apName;
    }

    /**
     * Records the value without an audit label, like the other name setters.
     */
    public void setApName(String apName) {
        setFieldValue("apName", apName);
        this.apName = apName;
    }

    /**
     * No key fields or validators are added for this type.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {

    }

    @Override
    protected void assignFieldValidators() {
    }

    /**
     * Four required properties; SampleResultCrypto replaces this whole list with its own.
     */
    @Override
    public void assignValidationFields(Map<String, String> validationFields) {
        validationFields.put("volumeAssayed", "Volume Assayed");
        validationFields.put("methodId", "Method");
        validationFields.put("analysisStartDt", "Analysis Start Date");
        validationFields.put("analysisStartTime", "Analysis Start Time");

    }

    /**
     * Identified by analyteName, the same as the chemistry and field results.
     */
    @Override
    public void assignIdentifierFields(List<String> identifierFields) {
        identifierFields.add("analyteName");
    }

    public String getAp() {
        return this.ap;
    }

    /**
     * The label is registered under ap itself, while apName carries no label.
     */
    public void setAp(String ap) {
        setFieldValue("ap", ap);
        setAuditFieldName("ap", "A/P");
        this.ap = ap;
    }

    public Integer getCount() {
        return this.count;
    }

    /**
     * Null is accepted and stored; no range check is made on the count.
     */
    public void setCount(Integer count) {
        setFieldValue("count", count);
        setAuditFieldName("count", "Count");

        this.count = count;
    }

    public Integer getTypeId() {
        return this.typeId;
    }

    /**
     * The label goes on typeName, so a type change shows under its name.
     */
    public void setTypeId(Integer typeId) {
        setFieldValue("typeId", typeId);
        setAuditFieldName("typeName", "Type");
        this.typeId = typeId;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        setFieldValue("typeName", typeName);
        this.typeName = typeName;
    }

    public Integer getResultVolumeId() {
        return this.resultVolumeId;
    }

    /**
     * The label goes on resultVolumeName; setResultVolume puts the same label text under
     * resultVolume.
     */
    public void setResultVolumeId(Integer resultVolumeId) {
        setFieldValue("resultVolumeId", resultVolumeId);
        setAuditFieldName("resultVolumeName", "Result Volume");
        this.resultVolumeId = resultVolumeId;
    }

    public String getResultVolumeName() {
        return this.resultVolumeName;
    }

    public void setResultVolumeName(String resultVolumeName) {
        setFieldValue("resultVolumeName", resultVolumeName);
        this.resultVolumeName = resultVolumeName;
    }

    public Integer getInterferenceId() {
        return this.interferenceId;
    }

    /**
     * The label is attached to interferenceName rather than the id.
     */
    public void setInterferenceId(Integer interferenceId) {
        setFieldValue("interferenceId", interferenceId);
        setAuditFieldName("interferenceName", "Inteference");
        this.interferenceId = interferenceId;
    }

    public String getInterferenceName() {
        return this.interferenceName;
    }

    public void setInterferenceName(String interferenceName) {
        setFieldValue("interferenceName", interferenceName);
        this.interferenceName = interferenceName;
    }

    public String getFilteredVolExamined() {
        return this.filteredVolExamined;
    }

    /**
     * Unlike the other id and name pairs, the label is kept under filteredVolExamined itself, not
     * filteredVolExaminedName.
     */
    public void setFilteredVolExamined(String filteredVolExamined) {
        setFieldValue("filteredVolExamined", filteredVolExamined);
        setAuditFieldName("filteredVolExamined", "100% Filtered Volume Examined");
        this.filteredVolExamined = filteredVolExamined;
    }

    public String getFilteredVolExaminedName() {
        return this.filteredVolExaminedName;
    }

    public void setFilteredVolExaminedName(String filteredVolExaminedName) {
        setFieldValue("filteredVolExaminedName", filteredVolExaminedName);
        this.filteredVolExaminedName = filteredVolExaminedName;
    }

    public Integer getSourceTypeId() {
        return this.sourceTypeId;
    }

    /**
     * The label goes on sourceTypeName, and setSourceTypeName adds none.
     */
    public void setSourceTypeId(Integer sourceTypeId) {
        setFieldValue("sourceTypeId", sourceTypeId);
        setAuditFieldName("sourceTypeName", "Source Type");
        this.sourceTypeId = sourceTypeId;
    }

    public String getSourceTypeName() {
        return this.sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        setFieldValue("sourceTypeName", sourceTypeName);
        this.sourceTypeName = sourceTypeName;
    }

    /**
     * With no wrapper annotation, JAXB writes each list entry as its own repeated
     * sampleResultMeasure element directly inside this result.
     */
    @XmlElement(name = "sampleResultMeasure")
    public List<SampleResultMeasure> getMeasureResults() {
        return this.measureResults;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here; null is
     * stored as null.
     */
    public void setMeasureResults(List<SampleResultMeasure> measureResults) {
        this.measureResults = measureResults;
    }

    public BigDecimal getResultVolume() {
        return this.resultVolume;
    }

    /**
     * Registered under resultVolume, while setResultVolumeId puts the same label text under
     * resultVolumeName.
     */
    public void setResultVolume(BigDecimal resultVolume) {
        setFieldValue("resultVolume", resultVolume);
        setAuditFieldName("resultVolume", "Result Volume");
        this.resultVolume = resultVolume;
    }

}

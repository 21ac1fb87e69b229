/*
 * Flat view of one lab certification that joins certification dates and level with lab, method and
 * analyte details, bound to XML under the root element "labCertification" and to JSON through
 * public getters and setters. It has no base model and no checks, so setters just assign and any
 * field may be null.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "labCertification")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility=Visibility.NONE, getterVisibility=Visibility.PUBLIC_ONLY, 
setterVisibility=Visibility.PUBLIC_ONLY)
public class LabCertificationViewModel {
  
  /**
   * Start and end dates are held as Long numbers, not date objects, and nothing here checks that
   * the start comes before the end.
   */
  private Long certificationEndDate; 
  private String certificationLevel;
  private Long certificationStartDate;
  /**
   * Numeric ids are boxed Integers, so an unset id is null rather than 0.
   */
  private Integer labCertificationId;
  private Integer legalEntityId;
  private Integer labAnalyteId;
  /**
   * labId is a string, separate from the numeric labCertificationId and legalEntityId; no code
   * here links them.
   */
  private String labId;
  /**
   * Method and analyte each come as a number or code plus a name, set independently of each other
   * and of labAnalyteId.
   */
  private String methodName; 
  private String methodNumber; 
  private String analyteCode; 
  private String analyteName;
  
  
  public Long getCertificationEndDate() {
    return certificationEndDate;
  }
  public void setCertificationEndDate(Long certificationEndDate) {
    this.certificationEndDate = certificationEndDate;
  }
  public String getCertificationLevel() {
    return certificationLevel;
  }
  public void setCertificationLevel(String certificationLevel) {
    this.certificationLevel = certificationLevel;
  }
  public Long getCertificationStartDate() {
    return certificationStartDate;
  }
  public void setCertificationStartDate(Long certificationStartDate) {
    this.certificationStartDate = certificationStartDate;
  }
  public String getLabId() {
    return labId;
  }
  public void setLabId(String labId) {
    this.labId = labId;
  }
  public Integer getLabCertificationId() {
    return labCertificationId;
  }
  public void setLabCertificationId(Integer labCertificationId) {
    this.labCertificationId = labCertificationId;
  }
  public Integer getLegalEntityId() {
    return legalEntityId;
  }
  public void setLegalEntityId(Integer legalEntityId) {
    this.legalEntityId = legalEntityId;
  }
  public Integer getLabAnalyteId() {
    return labAnalyteId;
  }
  public void setLabAnalyteId(Integer labAnalyteId) {
    this.labAnalyteId = labAnalyteId;
  }
  public String getMethodName() {
    return methodName;
  }
  public void setMethodName(String methodName) {
    this.methodName = methodName;
  }
  public String getMethodNumber() {
    return methodNumber;
  }
  public void setMethodNumber(String methodNumber) {
    this.methodNumber = methodNumber;
  }
  public String getAnalyteCode() {
    return analyteCode;
  }
  public void setAnalyteCode(String analyteCode) {
    this.analyteCode = analyteCode;
  }
  public String getAnalyteName() {
    return analyteName;
  }
  public void setAnalyteName(String analyteName) {
    this.analyteName = analyteName;
  }
  
  
}

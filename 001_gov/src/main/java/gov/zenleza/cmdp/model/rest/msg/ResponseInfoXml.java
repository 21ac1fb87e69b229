/*
 * Carries one paged REST reply that JAXB and Jackson turn into XML or JSON: a queue status code, a
 * request status code, an error message, a row window, a per-field error map and a list of data
 * items. Both bindings go through the public getters and setters rather than the fields, so each
 * int getter decides what an unset value looks like on the wire. The numeric fields are boxed so
 * that "never set" can be held as null, while readers always get a primitive in which null appears
 * as 0. The data getter carries the table that ties each XML element name to the concrete model
 * class of an item.
 */
package gov.zenleza.cmdp.model.rest.msg;

import gov.zenleza.cmdp.model.rest.file.FileUpload;
import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.job.JobUsingSampleFiles;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCcPoeDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdBcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdChloriteDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCdNbcDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe4HrsReading;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeExceedMaxNtu;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeGscm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloraminePoe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxide;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideBc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideChlorite;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxideNbc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGenericSampleType;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGstDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfeIndFilter;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpDts;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqpEps;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTocDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthm;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmHaa5;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalData;
import gov.zenleza.cmdp.model.rest.operational_data.OperationalDataView;
import gov.zenleza.cmdp.model.rest.ref.AnalyteDataQualityRef;
import gov.zenleza.cmdp.model.rest.ref.AnalyteInterferenceRef;
import gov.zenleza.cmdp.model.rest.ref.AnalyteMethodRef;
import gov.zenleza.cmdp.model.rest.ref.AnalyteRef;
import gov.zenleza.cmdp.model.rest.ref.AnalyteRejectionReasonRef;
import gov.zenleza.cmdp.model.rest.ref.AnalyteTypeRef;
import gov.zenleza.cmdp.model.rest.ref.AnalyteUOMRef;
import gov.zenleza.cmdp.model.rest.ref.AnalyteVolumeAssayedRef;
import gov.zenleza.cmdp.model.rest.ref.AnalyteVolumeRef;
import gov.zenleza.cmdp.model.rest.ref.FacilityRef;
import gov.zenleza.cmdp.model.rest.ref.FacilitySamplingPointRef;
import gov.zenleza.cmdp.model.rest.ref.KeyValue;
import gov.zenleza.cmdp.model.rest.ref.KeyValueRef;
import gov.zenleza.cmdp.model.rest.ref.LabMethodAnalyteRef;
import gov.zenleza.cmdp.model.rest.ref.LabMethodRef;
import gov.zenleza.cmdp.model.rest.ref.MethodCodeRef;
import gov.zenleza.cmdp.model.rest.ref.MethodNameRef;
import gov.zenleza.cmdp.model.rest.ref.PrimacyAgencyRef;
import gov.zenleza.cmdp.model.rest.ref.SampleRef;
import gov.zenleza.cmdp.model.rest.ref.SampleRejectionReasonRef;
import gov.zenleza.cmdp.model.rest.ref.SampleTypeRef;
import gov.zenleza.cmdp.model.rest.ref.SampleVolumeRef;
import gov.zenleza.cmdp.model.rest.ref.UserLabRef;
import gov.zenleza.cmdp.model.rest.ref.UserOrganizationRef;
import gov.zenleza.cmdp.model.rest.ref.UserPrimacyAgencyRef;
import gov.zenleza.cmdp.model.rest.ref.UserRef;
import gov.zenleza.cmdp.model.rest.ref.UserWaterSystemRef;
import gov.zenleza.cmdp.model.rest.ref.WaterSystemRef;
import gov.zenleza.cmdp.model.rest.security.Organization;
import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.model.rest.state_inventory.FacilitiesBasicInfo;
import gov.zenleza.cmdp.model.rest.state_inventory.Lab;
import gov.zenleza.cmdp.model.rest.state_inventory.LabBasicInfo;
import gov.zenleza.cmdp.model.rest.state_inventory.LabCertificationViewModel;
import gov.zenleza.cmdp.model.rest.state_inventory.LabOtherContact;
import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.model.rest.state_inventory.SamplingPoints;
import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.model.rest.state_inventory.WsBasicInfo;
import gov.zenleza.cmdp.model.rest.state_inventory.WsOtherContacts;
import gov.zenleza.cmdp.model.rest.state_inventory.WsServiceConnection;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.FacSamplingPoint;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.Facilities;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.Facility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.OtherFacility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.SourceFacility;
import gov.zenleza.cmdp.model.rest.state_inventory.facility.TreatmentFacility;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.model.rest.submission.SampleResult;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.model.rest.submission.SampleView;
import gov.zenleza.cmdp.model.rest.userpref.UserPreference;
import gov.zenleza.cmdp.model.util.ObjectUtil;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * The root element is named response; PROPERTY access makes JAXB bind getter/setter pairs, and the
 * Jackson settings hide fields and non-public accessors, so a new field without a public getter
 * and setter is left out of both the XML and the JSON form.
 */
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE,
    getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY,
    setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class ResponseInfoXml<T> {

  /**
   * Outcome code of the queue step; it is boxed so that null can mean never set, and
   * getQueueStatus reports that case as 0.
   */
  protected Integer queueStatus;
  /**
   * Outcome code of the request itself, held the same way as queueStatus; this class only stores
   * the number and does not check it against any set of codes.
   */
  protected Integer status;
  /**
   * Free-text error summary; unlike the numeric fields it gets no default, so getErrorMessage can
   * return null.
   */
  protected String errorMessage;
  /**
   * First row of the window held in data; with endRow and totalRows it lets a client page through
   * a larger result, and nothing in this class enforces startRow <= endRow <= totalRows.
   */
  protected Integer startRow;
  /**
   * Last row of the window; like startRow it reads as 0 when it was never set.
   */
  protected Integer endRow;
  /**
   * Row count of the whole result rather than of this page; because unset reads as 0, an empty
   * result and a total that was never filled in both appear as 0 on the wire.
   */
  protected Integer totalRows;
  // should only be viewable in java code
  protected Map<String, List<String>> errors;
  /**
   * Items of this page; T is unbounded here, but for XML each item's runtime class is matched
   * against the element table on getData.
   */
  protected List<T> data;

  /**
   * @return the queueStatus
   */
  public int getQueueStatus() {
    // Unboxing a null Integer into the int return would throw NullPointerException, so null is
    // mapped to 0 first; 0 is also the code ServerResponseQueueStatus gives SUCCESS, so an unset
    // queue status reads as success.
    return queueStatus == null ? 0 : queueStatus;
  }

  /**
   * @param queueStatus the queueStatus to set
   */
  public void setQueueStatus(int queueStatus) {
    // The int is autoboxed into the field; once a value is set it cannot go back to null through
    // this setter, so the null-to-0 path in the getter only covers objects that never had a value
    // assigned.
    this.queueStatus = queueStatus;
  }

  /**
   * @return the status
   */
  public int getStatus() {
    // Same null guard as getQueueStatus: an object built without setStatus reports status 0 to
    // JAXB and Jackson instead of leaving the value out.
    return status == null ? 0 : status;
  }

  /**
   * @param status the status to set
   */
  public void setStatus(int status) {
    // Reading XML or JSON calls this with the parsed number, e.g. a status of 1 is stored as
    // Integer 1 and getStatus then returns 1.
    this.status = status;
  }

  /**
   * @return the errorMessage
   */
  public String getErrorMessage() {
    // Returned as stored, with no default; when it is null, JAXB leaves the errorMessage element
    // out of the XML.
    return errorMessage;
  }

  /**
   * @param errorMessage the message to set
   */
  public void setErrorMessage(String errorMessage) {
    // Replaces any earlier message outright; nothing here appends to it or checks it against the
    // errors map.
    this.errorMessage = errorMessage;
  }

  /**
   * @return the startRow
   */
  public int getStartRow() {
    // Same null guard as the status getters; for example, an object whose row fields were never
    // set reports startRow 0, endRow 0 and totalRows 0.
    return startRow == null ? 0 : startRow;
  }

  /**
   * @param startRow the startRow to set
   */
  public void setStartRow(int startRow) {
    // Stored as given; it is not checked against endRow or totalRows.
    this.startRow = startRow;
  }

  /**
   * @return the endRow
   */
  public int getEndRow() {
    // Null guard as above, so an unset end row reads as 0, not as startRow.
    return endRow == null ? 0 : endRow;
  }

  /**
   * @param endRow the endRow to set
   */
  public void setEndRow(int endRow) {
    // Stored as given, so the window can be set in any order of calls.
    this.endRow = endRow;
  }

  /**
   * @return the totalRows
   */
  public int getTotalRows() {
    // Null guard as above; 0 comes back both for an unset total and for a total of zero rows.
    return totalRows == null ? 0 : totalRows;
  }

  /**
   * @param totalRows the totalRows to set
   */
  public void setTotalRows(int totalRows) {
    // Stored as given; it is not derived from the size of data.
    this.totalRows = totalRows;
  }

  /**
   * @return the errors
   */
  @XmlTransient
  public Map<String, List<String>> getErrors() {
    // @XmlTransient keeps the per-field error map out of the XML; the stored map itself is
    // returned, so a caller that changes it changes this response.
    return errors;
  }

  /**
   * @param errors the errors to set
   */
  public void setErrors(Map<String, List<String>> errors) {
    // Keeps the caller's map itself, not a copy, so later changes by the caller show through
    // getErrors.
    this.errors = errors;
  }

  /**
   * @return the data
   */
  @XmlElements({ @XmlElement(name = "sample", type = Sample.class),
      @XmlElement(name = "sampleResult", type = SampleResult.class),
      @XmlElement(name = "sampleResultChem", type = SampleResultChem.class),
      @XmlElement(name = "sampleResultMicro", type = SampleResultMicro.class),
      @XmlElement(name = "sampleResultField", type = SampleResultField.class),
      @XmlElement(name = "sampleResultMeasure", type = SampleResultMeasure.class),
      @XmlElement(name = "sampleView", type = SampleView.class),
      @XmlElement(name = "bromate", type = OpDataBromate.class),
      @XmlElement(name = "bromateOzone", type = OpDataBromate.class),
      @XmlElement(name = "bromateResult", type = OpDataBromateResult.class),
      @XmlElement(name = "chlorineChloraminePoeDaily", type = OpDataCcPoeDaily.class),
      @XmlElement(name = "chlorineDioxideBosterDaily", type = OpDataCdBcDaily.class),
      @XmlElement(name = "chlorineDioxideChloriteDaily", type = OpDataCdChloriteDaily.class),
      @XmlElement(name = "chlorineDioxideNoBosterDaily", type = OpDataCdNbcDaily.class),
      @XmlElement(name = "cfe", type = OpDataCfe.class),
      @XmlElement(name = "cfe4HrsReading", type = OpDataCfe4HrsReading.class),
      @XmlElement(name = "cfeExceedMaxNtu", type = OpDataCfeExceedMaxNtu.class),
      @XmlElement(name = "cfeGrabSample", type = OpDataCfeGscm.class),
      @XmlElement(name = "chlorineChloramineDs", type = OpDataClChloramineDs.class),
      @XmlElement(name = "chlorineChloraminePoe", type = OpDataClChloraminePoe.class),
      @XmlElement(name = "chlorineDioxide", type = OpDataClDioxide.class),
      @XmlElement(name = "chlorineDioxideBooster", type = OpDataClDioxideBc.class),
      @XmlElement(name = "chlorineDioxideChlorite", type = OpDataClDioxideChlorite.class),
      @XmlElement(name = "chlorineDioxideNoBooster", type = OpDataClDioxideNbc.class),
      @XmlElement(name = "genericSample", type = OpDataGenericSampleType.class),
      @XmlElement(name = "genericSampleDetail", type = OpDataGstDetail.class),
      @XmlElement(name = "haa5", type = OpDataHaa5.class),
      @XmlElement(name = "haa5Detail", type = OpDataHaa5Detail.class),
      @XmlElement(name = "ife", type = OpDataIfe.class),
      @XmlElement(name = "ifeIndicatorFilter", type = OpDataIfeIndFilter.class),
      @XmlElement(name = "lcrWqp", type = OpDataLcrWqp.class),
      @XmlElement(name = "lcrWqpDts", type = OpDataLcrWqpDts.class),
      @XmlElement(name = "lcrWqpEps", type = OpDataLcrWqpEps.class),
      @XmlElement(name = "toc", type = OpDataToc.class),
      @XmlElement(name = "tocDetail", type = OpDataTocDetail.class),
      @XmlElement(name = "tthm", type = OpDataTthm.class),
      @XmlElement(name = "tthmDetail", type = OpDataTthmDetail.class),
      @XmlElement(name = "tthmHaa5", type = OpDataTthmHaa5.class),
      @XmlElement(name = "operationalData", type = OperationalData.class),
      @XmlElement(name = "operationalDataView", type = OperationalDataView.class),
      @XmlElement(name = "address", type = Address.class),
      @XmlElement(name = "facilityBasicInfo", type = FacilitiesBasicInfo.class),
      @XmlElement(name = "facility", type = Facility.class),
      @XmlElement(name = "facilitySamplingPoint", type = FacSamplingPoint.class),
      @XmlElement(name = "labBasicInfo", type = LabBasicInfo.class),
      @XmlElement(name = "labCertification", type = LabCertificationViewModel.class),
      @XmlElement(name = "labContact", type = LabOtherContact.class),
      @XmlElement(name = "legalEntity", type = LegalEntity.class),
      @XmlElement(name = "samplingPoint", type = SamplingPoints.class),
      @XmlElement(name = "waterSystem", type = WaterSystem.class),
      @XmlElement(name = "waterSystemBasicInfo", type = WsBasicInfo.class),
      @XmlElement(name = "waterSystemContact", type = WsOtherContacts.class),
      @XmlElement(name = "waterSystemServiceConnection", type = WsServiceConnection.class),
      @XmlElement(name = "userRole", type = LegalEntity.class),
      @XmlElement(name = "organization", type = Organization.class),
      @XmlElement(name = "organizationRole", type = WaterSystem.class),
      @XmlElement(name = "role", type = WsBasicInfo.class),


      @XmlElement(name = "user", type = WsOtherContacts.class),
      @XmlElement(name = "userRole", type = WsServiceConnection.class),
      @XmlElement(name = "userOrganizationRef", type = UserOrganizationRef.class),
      @XmlElement(name = "analyteDataQualityRef", type = AnalyteDataQualityRef.class),
      @XmlElement(name = "analyteInterferenceRef", type = AnalyteInterferenceRef.class),
      @XmlElement(name = "analyteMethodRef", type = AnalyteMethodRef.class),
      @XmlElement(name = "analyteRef", type = AnalyteRef.class),
      @XmlElement(name = "analyteRejectionReasonRef", type = AnalyteRejectionReasonRef.class),
      @XmlElement(name = "analyteTypeRef", type = AnalyteTypeRef.class),
      @XmlElement(name = "analyteUOMRef", type = AnalyteUOMRef.class),
      @XmlElement(name = "analyteVolumeAssayedRef", type = AnalyteVolumeAssayedRef.class),
      @XmlElement(name = "analyteVolumeRef", type = AnalyteVolumeRef.class),
      @XmlElement(name = "facilityRef", type = FacilityRef.class),
      @XmlElement(name = "facilitySamplingPointRef", type = FacilitySamplingPointRef.class),
      @XmlElement(name = "keyValue", type = KeyValue.class),
      @XmlElement(name = "keyValueRef", type = KeyValueRef.class),
      @XmlElement(name = "labMethodAnalyteRef", type = LabMethodAnalyteRef.class),
      @XmlElement(name = "labMethodRef", type = LabMethodRef.class),
      @XmlElement(name = "methodCodeRef", type = MethodCodeRef.class),
      @XmlElement(name = "methodNameRef", type = MethodNameRef.class),
      @XmlElement(name = "primacyAgencyRef", type = PrimacyAgencyRef.class),
      @XmlElement(name = "sampleRef", type = SampleRef.class),
      @XmlElement(name = "sampleRejectionReasonRef", type = SampleRejectionReasonRef.class),
      @XmlElement(name = "sampleTypeRef", type = SampleTypeRef.class),
      @XmlElement(name = "sampleVolumeRef", type = SampleVolumeRef.class),
      @XmlElement(name = "userLabRef", type = UserLabRef.class),
      @XmlElement(name = "userPrimacyAgencyRef", type = UserPrimacyAgencyRef.class),
      @XmlElement(name = "userRef", type = UserRef.class),
      @XmlElement(name = "userWaterSystemRef", type = UserWaterSystemRef.class),
      @XmlElement(name = "waterSystemRef", type = WaterSystemRef.class),
      @XmlElement(name = "job", type = Job.class),
      @XmlElement(name = "jobFile", type = JobFile.class),
      @XmlElement(name = "jobUsingSampleFile", type = JobUsingSampleFiles.class),
      @XmlElement(name = "fileUpload", type = FileUpload.class),
      @XmlElement(name = "userPreference", type = UserPreference.class),

      @XmlElement(name = "lab", type = Lab.class), @XmlElement(name = "waterSystem", type = WaterSystem.class),
      @XmlElement(name = "facility", type = Facility.class),
      @XmlElement(name = "facilities", type = Facilities.class),
      @XmlElement(name = "otherFacility", type = OtherFacility.class),
      @XmlElement(name = "sourceFacility", type = SourceFacility.class),
      @XmlElement(name = "treatmentFacility", type = TreatmentFacility.class),
      @XmlElement(name = "facSamplingPoint", type = FacSamplingPoint.class)
  })

  @XmlElementWrapper
  public List<T> getData() {
    // When reading, JAXB uses the table above to pick each item's class from its element name, and
    // when writing it picks the element name from the item's class; the items sit inside a wrapper
    // element named after the property, data. Some classes appear under more than one name, e.g.
    // OpDataBromate under both bromate and bromateOzone, so reading either name yields an
    // OpDataBromate. A null list leaves the wrapper out of the XML, while an empty list writes an
    // empty wrapper.
    return data;
  }

  /**
   * @param data the data to set
   */
  public void setData(List<T> data) {
    // Keeps the caller's list itself, so rows added to it afterwards appear in the response; the
    // item type is not checked against the element table here.
    this.data = data;
  }

  /**
   * Delegates to ObjectUtil.generateNVPair with this object, so the text layout is decided there
   * and not in this class.
   */
  @Override
  public String toString() {
    return ObjectUtil.generateNVPair(this);
  }

}

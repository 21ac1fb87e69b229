/*
 * Describes the validation result for one record of a job file, with the job and sample category
 * held as integer references beside the category name. None of its setters write into the
 * BaseModel field map, and its assign hooks add no keys or validators, so validate() on an
 * instance returns an empty map. Its values travel only as public properties for XML and JSON.
 */
package gov.zenleza.cmdp.model.rest.job;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "jobFileValidation")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class JobFileValidation extends BaseModel {
	
	private Integer jobFileValidationId;
	
	/**
	 * Holds the job's numeric id rather than a Job object, so serialized output carries only the
	 * number.
	 */
	private Integer job;
	
	private Integer sampleCat;
	
	private String sampleCatNm;

	private String sampleResultType;
	/**
	 * 文本文件中记录的唯一标识
	 */
	private String sampleIdentifer;
	/**
	 * 导入错误信息
	 */
	private String jobValidationErrors;

	@Override
	protected void assignKeyFields(List<String> keyFields) {
	}

	@Override
	protected void assignFieldValidators() {
	}
	public Integer getJobFileValidationId() {
		return jobFileValidationId;
	}

	public void setJobFileValidationId(Integer jobFileValidationId) {
		this.jobFileValidationId = jobFileValidationId;
	}

	public Integer getJob() {
		return job;
	}

	public void setJob(Integer job) {
		this.job = job;
	}

	public Integer getSampleCat() {
		return sampleCat;
	}

	public void setSampleCat(Integer sampleCat) {
		this.sampleCat = sampleCat;
	}

	public String getSampleCatNm() {
		return sampleCatNm;
	}

	public void setSampleCatNm(String sampleCatNm) {
		this.sampleCatNm = sampleCatNm;
	}

	public String getSampleResultType() {
		return sampleResultType;
	}

	public void setSampleResultType(String sampleResultType) {
		this.sampleResultType = sampleResultType;
	}

	public String getSampleIdentifer() {
		return sampleIdentifer;
	}

	public void setSampleIdentifer(String sampleIdentifer) {
		this.sampleIdentifer = sampleIdentifer;
	}

	public String getJobValidationErrors() {
		return jobValidationErrors;
	}

	/**
	 * All errors for the record sit in this one string, separate from the validation-error maps
	 * inherited from BaseModel, which the setters here never fill.
	 */
	public void setJobValidationErrors(String jobValidationErrors) {
		this.jobValidationErrors = jobValidationErrors;
	}
}

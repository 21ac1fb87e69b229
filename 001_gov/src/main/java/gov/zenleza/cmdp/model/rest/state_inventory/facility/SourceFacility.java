/*
 * Extends the facility model with a water source type, stored as id, name and date string, and a
 * source treatment status, stored as id and name, so each source facility carries every Facility
 * property plus these. It adds no hooks of its own, so its identifier list is the same as
 * Facility's, and its setters follow the same pattern of calling setFieldValue before storing the
 * value.
 */
package gov.zenleza.cmdp.model.rest.state_inventory.facility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "sourceFacility")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class SourceFacility extends Facility{
	
	/**
	 * The source type id, name and date are each set on their own; the date stays an unparsed
	 * string.
	 */
	private Integer waterSourceTypeId;
	private String waterSourceTypeName;
	private String waterSourceTypeDate;
	
	/**
	 * The treatment status id and name are likewise independent, so setting one neither looks up
	 * nor clears the other.
	 */
	private Integer sourceTreatmentStatusId;
	private String sourceTreatmentStatusName;

	public Integer getWaterSourceTypeId() {
		return waterSourceTypeId;
	}

	public void setWaterSourceTypeId(Integer waterSourceTypeId) {
		setFieldValue("waterSourceTypeId", waterSourceTypeId);
		this.waterSourceTypeId = waterSourceTypeId;
	}

	public String getWaterSourceTypeName() {
		return waterSourceTypeName;
	}

	public void setWaterSourceTypeName(String waterSourceTypeName) {
		setFieldValue("waterSourceTypeName", waterSourceTypeName);
		this.waterSourceTypeName = waterSourceTypeName;
	}

	public String getWaterSourceTypeDate() {
		return waterSourceTypeDate;
	}

	public void setWaterSourceTypeDate(String waterSourceTypeDate) {
		setFieldValue("waterSourceTypeDate", waterSourceTypeDate);
		this.waterSourceTypeDate = waterSourceTypeDate;
	}

	public Integer getSourceTreatmentStatusId() {
		return sourceTreatmentStatusId;
	}

	public void setSourceTreatmentStatusId(Integer sourceTreatmentStatusId) {
		setFieldValue("sourceTreatmentStatusId", sourceTreatmentStatusId);
		this.sourceTreatmentStatusId = sourceTreatmentStatusId;
	}

	public String getSourceTreatmentStatusName() {
		return sourceTreatmentStatusName;
	}

	public void setSourceTreatmentStatusName(String sourceTreatmentStatusName) {
		setFieldValue("sourceTreatmentStatusName", sourceTreatmentStatusName);
		this.sourceTreatmentStatusName = sourceTreatmentStatusName;
	}

}

/*
 * Groups facilities by kind into three lists (other, source and treatment) as a plain container
 * for XML and JSON transfer. Unlike the facility models it has no base class, and its setters just
 * keep the given list reference, with no copy and no call to setFieldValue.
 */
package gov.zenleza.cmdp.model.rest.state_inventory.facility;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "facilities")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class Facilities {
	
	/**
	 * Each list stays null until set; the getters return the stored reference itself, so a caller
	 * that adds to a returned list changes this object.
	 */
	private List<OtherFacility> otherFacility;
	private List<SourceFacility> sourceFacility;
	private List<TreatmentFacility> treatmentFacility;
	
	/**
	 * @return the otherFacility
	 */
	@XmlElement(name = "otherFacility")
	public List<OtherFacility> getOtherFacility() {
		// With the element name on a list getter and no wrapper, JAXB writes each entry as its own
		// repeated otherFacility element; the other two getters do the same under their own names.
		return otherFacility;
	}
	/**
	 * @param otherFacility the otherFacility to set
	 */
	public void setOtherFacility(List<OtherFacility> otherFacility) {
		this.otherFacility = otherFacility;
	}
	/**
	 * @return the sourceFacility
	 */
	@XmlElement(name = "sourceFacility")
	public List<SourceFacility> getSourceFacility() {
		return sourceFacility;
	}
	/**
	 * @param sourceFacility the sourceFacility to set
	 */
	public void setSourceFacility(List<SourceFacility> sourceFacility) {
		this.sourceFacility = sourceFacility;
	}
	/**
	 * @return the treatmentFacility
	 */
	@XmlElement(name = "treatmentFacility")
	public List<TreatmentFacility> getTreatmentFacility() {
		return treatmentFacility;
	}
	/**
	 * @param treatmentFacility the treatmentFacility to set
	 */
	public void setTreatmentFacility(List<TreatmentFacility> treatmentFacility) {
		this.treatmentFacility = treatmentFacility;
	}
	
}

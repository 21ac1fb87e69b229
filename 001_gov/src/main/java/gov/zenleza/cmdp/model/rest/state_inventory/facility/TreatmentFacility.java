/*
 * Facility subtype adding an Address, bound as treatmentFacility through public getters and
 * setters.
 */
package gov.zenleza.cmdp.model.rest.state_inventory.facility;

import gov.zenleza.cmdp.model.rest.state_inventory.Address;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "treatmentFacility")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class TreatmentFacility extends Facility{
	
	private Address address;

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		// Passes the new address to setFieldValue under the name address before storing it; the
		// object is kept as given.
		setFieldValue("address", address);
		this.address = address;
	}

}

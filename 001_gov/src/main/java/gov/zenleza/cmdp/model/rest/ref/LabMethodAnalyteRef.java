/*
 * BaseModel subtype with no properties of its own, bound for XML and JSON solely through public
 * getters and setters.
 */
package gov.zenleza.cmdp.model.rest.ref;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "labMethodAnalyteRef")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class LabMethodAnalyteRef extends BaseModel {

	/**
	 * Adds nothing to the key field list, so this type declares no key fields of its own.
	 */
	@Override
	protected void assignKeyFields(final List<String> keyFields) {
	}

	@Override
	protected void assignFieldValidators() {
		// no need for any field validators
	}
}

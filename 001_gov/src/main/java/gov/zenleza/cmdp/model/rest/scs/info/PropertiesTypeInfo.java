/*
 * Wraps a list of property entries; the getter returns the list instance that was set, or null.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

import java.util.List;

public class PropertiesTypeInfo {
	
	private List<PropertyTypeInfo> property;

	public List<PropertyTypeInfo> getProperty() {
		return property;
	}

	public void setProperty(List<PropertyTypeInfo> property) {
		this.property = property;
	}

}

/*
 * BaseModel subtype carrying an organization's id, type, state, code and name, the same five
 * properties that User also holds. JAXB uses property access and Jackson ignores fields, so both
 * bind only through the public getters and setters below.
 */
package gov.zenleza.cmdp.model.rest.ref;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

@XmlRootElement(name = "userOrganizationRef")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class UserOrganizationRef extends BaseModel {

	/**
	 * An Integer, while the other four organization properties are strings.
	 */
	private Integer orgId;
	private String orgType;
	private String orgState;
	private String orgCode;
	private String orgName;

	/**
	 * Leaves the key field list untouched, so no key fields are declared.
	 */
	@Override
	protected void assignKeyFields(final List<String> keyFields) {
	}

	@Override
	protected void assignFieldValidators() {
		// no need for any field validators
	}

	public Integer getOrgId() {
		return orgId;
	}

	/**
	 * Unlike the User setters that call setFieldValue, every setter here only stores the value.
	 */
	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getOrgState() {
		return orgState;
	}

	public void setOrgState(String orgState) {
		this.orgState = orgState;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}

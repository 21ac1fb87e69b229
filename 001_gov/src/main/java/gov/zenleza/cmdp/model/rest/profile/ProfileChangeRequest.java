package gov.zenleza.cmdp.model.rest.profile;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * Simple POJO for representing a change request for a user profile, which will contain details on changes proposed to
 * the user profile.
 */
@XmlRootElement(name = "profileChangeRequest")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class ProfileChangeRequest extends BaseModel {

	/**
	 * Serialization goes through the public getters and setters only. Jackson field detection is
	 * off and JAXB binds properties, so a field without a public accessor pair is neither read nor
	 * written.
	 */
	private Long id;
	/**
	 * Each id is paired with a display String, such as typeId with type and moduleId with module.
	 * The two are set separately, and nothing here keeps them consistent.
	 */
	private Long typeId;
	private String type;
	/**
	 * profileId is an Integer while the other ids are Long, so a value above Integer.MAX_VALUE
	 * cannot be held here.
	 */
	private Integer profileId;
	private String profile;
	private Long moduleId;
	private String module;
	private Long actionId;
	private String action;
	private Long statusId;
	private String status;
	private String description;
	private String createdByUser;
	/**
	 * createdOn is a plain String, so this class neither checks nor converts any date format.
	 */
	private String createdOn;

	@Override
	protected void assignKeyFields(final List<String> keyFields) {
		// Do nothing, this object doesn't need keyFields currently
	}

	@Override
	protected void assignFieldValidators() {
		// Do nothing. This object doesn't need validation for now
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return this.id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(final Long id) {
		// setFieldValue receives the new value before the field is assigned, so the field still
		// holds the previous value while that call runs.
		setFieldValue("id", id);
		this.id = id;
	}

	/**
	 * @return the typeId
	 */
	public Long getTypeId() {
		return this.typeId;
	}

	/**
	 * @param typeId
	 *            the typeId to set
	 */
	public void setTypeId(final Long typeId) {
		setFieldValue("typeId", typeId);
		this.typeId = typeId;
	}

	/**
	 * @return the profileId
	 */
	public Integer getProfileId() {
		return this.profileId;
	}

	/**
	 * @param profileId
	 *            the profileId to set
	 */
	public void setProfileId(final Integer profileId) {
		this.profileId = profileId;
	}

	/**
	 * @return the profile
	 */
	public String getProfile() {
		return this.profile;
	}

	/**
	 * @param profile
	 *            the profile to set
	 */
	public void setProfile(final String profile) {
		setFieldValue("profile", profile);
		this.profile = profile;
	}

	/**
	 * @return the moduleId
	 */
	public Long getModuleId() {
		return this.moduleId;
	}

	/**
	 * @param moduleId
	 *            the moduleId to set
	 */
	public void setModuleId(final Long moduleId) {
		setFieldValue("moduleId", moduleId);
		this.moduleId = moduleId;
	}

	/**
	 * @return the actionId
	 */
	public Long getActionId() {
		return this.actionId;
	}

	/**
	 * @param actionId
	 *            the actionId to set
	 */
	public void setActionId(final Long actionId) {
		setFieldValue("actionId", actionId);
		this.actionId = actionId;
	}

	/**
	 * @return the statusId
	 */
	public Long getStatusId() {
		return this.statusId;
	}

	/**
	 * @param statusId
	 *            the statusId to set
	 */
	public void setStatusId(final Long statusId) {
		setFieldValue("statusId", statusId);
		this.statusId = statusId;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(final String description) {
		setFieldValue("description", description);
		this.description = description;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(final String type) {
		setFieldValue("type", type);
		this.type = type;
	}

	/**
	 * @return the module
	 */
	public String getModule() {
		return this.module;
	}

	/**
	 * @param module
	 *            the module to set
	 */
	public void setModule(final String module) {
		this.module = module;
	}

	/**
	 * @return the action
	 */
	public String getAction() {
		return this.action;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(final String action) {
		this.action = action;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return this.status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(final String status) {
		this.status = status;
	}

	/**
	 * @return the createdByUser
	 */
	public String getCreatedByUser() {
		return this.createdByUser;
	}

	/**
	 * @param createdByUser
	 *            the createdByUser to set
	 */
	public void setCreatedByUser(final String createdByUser) {
		this.createdByUser = createdByUser;
	}

	/**
	 * @return the createdOn
	 */
	public String getCreatedOn() {
		return this.createdOn;
	}

	/**
	 * @param createdOn
	 *            the createdOn to set
	 */
	public void setCreatedOn(final String createdOn) {
		this.createdOn = createdOn;
	}
}

/*
 * Stores named preference entries for each owner in C_USER_PREFERENCE. Entries are grouped by
 * category, and each carries a text payload and a default flag. Ids come from
 * C_USER_PREFERENCE_SEQ one at a time.
 */
package gov.zenleza.cmdp.persist.entity.userpref;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "C_USER_PREFERENCE")
public class UserPreferenceDTO extends BaseDTO {

	@Id
	@SequenceGenerator(name = "C_USER_PREFERENCE_SEQ_GEN", sequenceName = "C_USER_PREFERENCE_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_USER_PREFERENCE_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "USER_PREFERENCE_ID", unique = true, nullable = false)
	private Integer id;

	/**
	 * owner, category and name are mapped non-null with limits of 100, 100 and 200 characters. The
	 * mapping declares no unique key over them, so duplicate entries are not rejected here.
	 */
	@Column(name = "OWNER", nullable = false, length = 100)
	private String owner;

	@Column(name = "CATEGORY", nullable = false, length = 100)
	private String category;

	@Column(name = "NAME", nullable = false, length = 200)
	private String name;

	@Lob
	@Column(name = "DATA")
	private String data;

	/**
	 * defaultFlag is free text with no length or value check in this mapping.
	 */
	@Column(name = "DEFAULT_FLAG")
	private String defaultFlag;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDefaultFlag() {
		return defaultFlag;
	}

	public void setDefaultFlag(String defaultFlag) {
		this.defaultFlag = defaultFlag;
	}
}

/*
 * Maps a generic reference row of KEY_VALUE_REF. Each row is a code and description grouped by
 * category, optionally scoped by a primacy agency code, ordered by a display order and linked to a
 * parent row by its id. Other entities shown use it through many-to-one columns for units,
 * statuses, events, reasons and population served.
 */
package gov.zenleza.cmdp.persist.entity.ref;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * VO for table KEY_VALUE_REF
 */
@Entity
@Table(name = "KEY_VALUE_REF")
public class KeyValueRefDTO extends BaseDTO {

	/**
	 * Taken from KEY_VALUE_REF_SEQ, one value per insert.
	 */
	@Id
	@SequenceGenerator(name = "KEY_VALUE_REF_SEQ_GEN", sequenceName = "KEY_VALUE_REF_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "KEY_VALUE_REF_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "KEY_VALUE_ID")
	private Integer id;

	@Column(name = "KEY_CATEGORY", nullable = false, length = 100)
	private String category;

	/**
	 * The field names differ from the columns: KEY_DATA is exposed as code, and KEY_VALUE_DESC as
	 * name.
	 */
	@Column(name = "KEY_DATA", nullable = false, length = 100)
	private String code;

	@Column(name = "KEY_VALUE_DESC", length = 500)
	private String name;

	/**
	 * Plain integer, not a mapped association, so resolving the parent row needs a separate lookup
	 * by this id.
	 */
	@Column(name = "PARENT_ID")
	private Integer parentId;

	@Column(name = "PRIMACY_AGENCY_CD", length = 2)
	private String paCode;

	/**
	 * Nullable ordering value; rows without one have null here.
	 */
	@Column(name = "DISPLAY_ORDER")
	private Integer displayOrder;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getPaCode() {
		return paCode;
	}

	public void setPaCode(String paCode) {
		this.paCode = paCode;
	}

	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}
}

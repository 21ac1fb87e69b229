/*
 * Mapped superclass, not an entity itself, that gives subclasses the create, update and remove
 * audit columns, with users as integer ids and times as timestamps. updateDt maps to MODIFIED_DT.
 * Callbacks fill only the create and modified times; the ids and both remove columns are left to
 * callers.
 */
package gov.zenleza.cmdp.persist.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Standard CMDP audit columns shared by the CMDP tables.
 */
@MappedSuperclass
public abstract class BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	// Standard CMDP audit columns for insert
	@Column(name = "CREATE_ID")
	private Integer createId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DT")
	private Date createDt;

	// Standard CMDP audit columns for updating
	@Column(name = "UPDATE_ID")
	private Integer updateId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MODIFIED_DT")
	private Date updateDt;

	// Standard CMDP audit columns for removal
	@Column(name = "REMOVE_ID")
	private Integer removeId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REMOVE_DT")
	private Date removeDt;

	public Integer getCreateId() {
		return createId;
	}

	public void setCreateId(Integer createId) {
		this.createId = createId;
	}

	public Date getCreateDt() {
		return createDt;
	}

	public void setCreateDt(Date createDt) {
		this.createDt = createDt;
	}

	public Integer getUpdateId() {
		return updateId;
	}

	public void setUpdateId(Integer updateId) {
		this.updateId = updateId;
	}

	public Date getUpdateDt() {
		return updateDt;
	}

	public void setUpdateDt(Date updateDt) {
		this.updateDt = updateDt;
	}

	public Integer getRemoveId() {
		return removeId;
	}

	public void setRemoveId(Integer removeId) {
		this.removeId = removeId;
	}

	public Date getRemoveDt() {
		return removeDt;
	}

	public void setRemoveDt(Date removeDt) {
		this.removeDt = removeDt;
	}

	/**
	 * Runs before the first insert: a missing createDt becomes now, and a missing updateDt takes
	 * createDt, so a new row starts with equal times held in one shared Date instance; preset
	 * values are kept.
	 */
	@PrePersist
	protected void onCreate() {
		if (createDt == null) {
			createDt = new Date();
		}
		if (updateDt == null) {
			updateDt = createDt;
		}
	}

	/**
	 * Runs before each update and always overwrites updateDt with now, so a value passed to
	 * setUpdateDt beforehand is lost.
	 */
	@PreUpdate
	protected void onUpdate() {
		updateDt = new Date();
	}
}

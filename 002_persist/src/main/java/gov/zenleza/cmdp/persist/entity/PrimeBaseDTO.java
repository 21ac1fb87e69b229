/*
 * Mapped superclass with the same audit columns and callbacks as BaseDTO, except that users are
 * strings in CREATE_USER_ID, MODIFIED_USER_ID and REMOVE_USER_ID. The callbacks fill the
 * timestamps; the user columns and both remove columns are left to callers.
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
 * Standard audit columns of the SDWIS Prime tables; the users are kept by user name.
 */
@MappedSuperclass
public abstract class PrimeBaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each user column is declared with length 100, so longer user strings do not fit.
	 */
	@Column(name = "CREATE_USER_ID", length = 100)
	private String createUserId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DT")
	private Date createDt;

	@Column(name = "MODIFIED_USER_ID", length = 100)
	private String updateUserId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "MODIFIED_DT")
	private Date updateDt;

	@Column(name = "REMOVE_USER_ID", length = 100)
	private String removeUserId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "REMOVE_DT")
	private Date removeDt;

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateDt() {
		return createDt;
	}

	public void setCreateDt(Date createDt) {
		this.createDt = createDt;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public Date getUpdateDt() {
		return updateDt;
	}

	public void setUpdateDt(Date updateDt) {
		this.updateDt = updateDt;
	}

	public String getRemoveUserId() {
		return removeUserId;
	}

	public void setRemoveUserId(String removeUserId) {
		this.removeUserId = removeUserId;
	}

	public Date getRemoveDt() {
		return removeDt;
	}

	public void setRemoveDt(Date removeDt) {
		this.removeDt = removeDt;
	}

	/**
	 * Before insert, keeps any preset createDt or updateDt; otherwise it sets createDt to now and
	 * updateDt to that same Date.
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
	 * Before every update, replaces updateDt with the current time regardless of what a caller
	 * set.
	 */
	@PreUpdate
	protected void onUpdate() {
		updateDt = new Date();
	}
}

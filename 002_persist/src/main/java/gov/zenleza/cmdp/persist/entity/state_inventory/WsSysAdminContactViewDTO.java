/*
 * Read-only @Immutable mapping of WS_SYS_ADMIN_CONTACT_VIEW rows, each pairing a job id and a
 * water system id with one email address.
 */
package gov.zenleza.cmdp.persist.entity.state_inventory;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Table(name = "WS_SYS_ADMIN_CONTACT_VIEW")
public class WsSysAdminContactViewDTO {

	@Id
	@Column(name = "ID")
	private Integer id;

	@Column(name = "JOB_ID")
	private Integer jobId;

	/**
	 * The field wsId maps the column WATER_SYSTEM_ID, so JPQL queries must use wsId.
	 */
	@Column(name = "WATER_SYSTEM_ID")
	private String wsId;

	@Column(name = "EMAIL")
	private String email;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getJobId() {
		return jobId;
	}

	public void setJobId(Integer jobId) {
		this.jobId = jobId;
	}

	public String getWsId() {
		return wsId;
	}

	public void setWsId(String wsId) {
		this.wsId = wsId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}

package gov.zenleza.cmdp.persist.entity.state_inventory;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Table(name = "WS_OTHER_CONTACTS")
public class WsOtherContactsDTO {

	@Id
	@Column(name = "WS_CONTACT_ID")
	private Integer wsContactId;

	@Column(name = "WATER_SYSTEM_ID")
	private String waterSystemId;

	@Column(name = "PRIMACY_AGENCY_CD")
	private String primacyAgencyCd;

	public Integer getWsContactId() {
		return wsContactId;
	}

	public void setWsContactId(Integer wsContactId) {
		this.wsContactId = wsContactId;
	}

	public String getWaterSystemId() {
		return waterSystemId;
	}

	public void setWaterSystemId(String waterSystemId) {
		this.waterSystemId = waterSystemId;
	}

	public String getPrimacyAgencyCd() {
		return primacyAgencyCd;
	}

	public void setPrimacyAgencyCd(String primacyAgencyCd) {
		this.primacyAgencyCd = primacyAgencyCd;
	}
}

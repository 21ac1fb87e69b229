package gov.zenleza.cmdp.persist.entity.auditlog;

import gov.zenleza.cmdp.persist.util.ObjectUtil;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Old and new value of one parameter of an audit log entry. The key combines the entry and the
 * parameter name, so a parameter name can appear at most once per entry.
 */
@Entity
@Table(name="C_AUDIT_LOG_PARAMS")
public class AuditLogParamsDTO {
	
	@EmbeddedId
    private AuditLogParamsKey key;
	

	@Column(name = "OLD_VALUE", nullable = true, length = 128)
	private String oldValue;

	@Column(name = "NEW_VALUE", nullable = true, length = 128)
	private String newValue;
	
	
	
	public AuditLogParamsDTO() {
		
	}
	
	

	/**
	 * auditLogId must match an existing AUDIT_LOG_ID, as the FK_AUDIT_LOG_ID foreign key requires.
	 * Values longer than 128 characters exceed their columns.
	 */
	public AuditLogParamsDTO(Integer auditLogId, String paramName,
			String oldValue, String newValue) {
		this.key = new AuditLogParamsKey(auditLogId, paramName);
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	
	/**
	 * @return the key
	 */
	public AuditLogParamsKey getKey() {
		return key;
	}

	
	/**
	 * @param key the key to set
	 */
	public void setKey(AuditLogParamsKey key) {
		this.key = key;
	}




	/**
	 * @return the oldValue
	 */
	public String getOldValue() {
		return oldValue;
	}

	/**
	 * @param oldValue the oldValue to set
	 */
	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}

	/**
	 * @return the newValue
	 */
	public String getNewValue() {
		return newValue;
	}

	/**
	 * @param newValue the newValue to set
	 */
	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ObjectUtil.generateNVPair(this);
	}
	
	

}

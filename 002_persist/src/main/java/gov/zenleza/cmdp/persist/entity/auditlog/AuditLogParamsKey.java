package gov.zenleza.cmdp.persist.entity.auditlog;

import gov.zenleza.cmdp.persist.util.ObjectUtil;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.ForeignKey;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

/**
 * Composite key of C_AUDIT_LOG_PARAMS, made of an audit log entry and a parameter name. It is
 * Serializable because JPA requires this of id classes.
 */
@Embeddable
public class AuditLogParamsKey implements Serializable {

    @Transient
    private static final long serialVersionUID = -8725101915956999045L;
    
    /**
     * Both key columns are updatable=false, so once a row is inserted, an update changes neither
     * the entry it belongs to nor the parameter name.
     */
    @ManyToOne(targetEntity = AuditLogDTO.class)
    @JoinColumn(name="AUDIT_LOG_ID", referencedColumnName="AUDIT_LOG_ID", foreignKey = @ForeignKey(name="FK_AUDIT_LOG_ID"), insertable=true, updatable=false)
    private AuditLogDTO auditLogId;
    
    /**
     * Name of the param. String 128. Flag as Required
     */
	@Column(name="PARAM_NAME", nullable=false, length=128, insertable=true, updatable=false)
	private String paramName;
	

    public AuditLogParamsKey() {
    
    }
	
    
    /**
     * Builds a reference to the audit log entry from its id only.
     */
    public AuditLogParamsKey(Integer auditLogId, String paramName) {
    	// The placeholder entry carries only the id, and all its other fields stay null.
    	this.auditLogId = new AuditLogDTO();
    	this.auditLogId.setId(auditLogId);
    	this.paramName = paramName;
    }
    
    
	public AuditLogParamsKey(AuditLogDTO auditLogId, String paramName) {
		this.auditLogId = auditLogId;
		this.paramName = paramName;
	}


	/**
	 * @return the auditLogId
	 */
	public AuditLogDTO getAuditLogId() {
		return auditLogId;
	}

	/**
	 * @param auditLogId the auditLogId to set
	 */
	public void setAuditLogId(AuditLogDTO auditLogId) {
		this.auditLogId = auditLogId;
	}

	/**
	 * @return the paramName
	 */
	public String getParamName() {
		return paramName;
	}

	/**
	 * @param paramName the paramName to set
	 */
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}


	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return ObjectUtil.generateNVPair(this);
	}

	
}

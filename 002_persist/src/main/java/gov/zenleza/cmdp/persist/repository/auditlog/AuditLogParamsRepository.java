package gov.zenleza.cmdp.persist.repository.auditlog;

import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogParamsDTO;
import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogParamsKey;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Repository interface for AuditLogParams entity using Spring JPA.
 *
 */
public interface AuditLogParamsRepository extends PagingAndSortingRepository<AuditLogParamsDTO, AuditLogParamsKey> {

	/**
	 * Delete audit log parameters for an given audit log.
	 * 
	 * @param auditLogId id of AuditLog entity.
	 */
	@Modifying
	@Query("delete from AuditLogParamsDTO t where t.key.auditLogId.id = :auditLogId")
	void deleteByAuditLogId(@Param("auditLogId") Integer auditLogId);

	/**
	 * Get all audit log parameters for an given audit log.
	 * 
	 * @param auditLogId id of AuditLog entity.
	 * @return list of audit log parameters associated with audit log Id.
	 */
	@Query("from AuditLogParamsDTO t where t.key.auditLogId.id = :auditLogId")
	List<AuditLogParamsDTO> findAllByAuditLogId(@Param("auditLogId") Integer auditLogId);
}

package gov.zenleza.cmdp.persist.repository.auditlog;

import gov.zenleza.cmdp.persist.entity.auditlog.AuditLogDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Repository interface for AuditLog entity using Spring JPA.
 *
 */
public interface AuditLogRepository extends PagingAndSortingRepository<AuditLogDTO, Integer> {
		
	/**
	 * find Job History based on jobId
	 * 
	 * @param pageable
	 * @param jobId	
	 * @return	page of audit log entries for the job
	 */
	@Query("select j from AuditLogDTO j where j.jobId = :jobId order by j.id desc")
	Page<List<AuditLogDTO>> findJobHistory(Pageable pageable, @Param("jobId") String jobId);
	
}

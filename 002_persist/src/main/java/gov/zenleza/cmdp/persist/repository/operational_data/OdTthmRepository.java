/*
 * Reads and soft-deletes TTHM rows, each keyed by its own opDataId and linked to an OdTthmHaa5DTO
 * parent; live rows are those with a null removeDt. removeByOpDataId matches on the parent's
 * opDataId and stamps every matching row, removed or not. removeByJobId walks from parent to
 * operational data to job to collect only live rows.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdTthmDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdTthmRepository extends PagingAndSortingRepository<OdTthmDTO, Long> {
	
	@Query("from OdTthmDTO t where t.opDataId = :id and t.removeDt is null ")
	OdTthmDTO findById(@Param("id") long id);
	

	/**
	 * Returns all live rows under the given parent id, or an empty list when there are none.
	 */
	@Query("from OdTthmDTO t where t.tthmHaa5.opDataId = :opDataId and t.removeDt is null ")
	List<OdTthmDTO> findByOpDataId(@Param("opDataId")  long opDataId);
	

	/*Removal of OdTthmDTO by Operational Data ID */
	@Modifying
	@Query( "update OdTthmDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.tthmHaa5.opDataId = :opDataId ")
	int removeByOpDataId(@Param("removeId") int removeId,@Param("opDataId") long opDataId);
	
		
	/* Removal of OdTthmDTO by jobId*/
	@Modifying
	@Query("update OdTthmDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP "
			+ " WHERE t.opDataId in  (SELECT s.opDataId from OdTthmDTO s where s.tthmHaa5.opData.job.jobId = :jobId "
			+ " AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,@Param("jobId") int jobId);
}

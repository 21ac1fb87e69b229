/*
 * Reads and soft-deletes TTHM detail rows, which hang off an OdTthmHaa5DTO parent and are found
 * through tthmHaa5.opDataId; lookups skip rows whose removeDt is set. removeByOpDataId stamps
 * removeId and the current time on every row under that id, removed or not. removeByJobId first
 * collects only live rows of the job through the parent chain, so rows removed earlier keep their
 * first stamp.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdTthmDetailDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdTthmDetailRepository extends PagingAndSortingRepository<OdTthmDetailDTO, Long> {
	
	/**
	 * Returns null when no live row has this detail id.
	 */
	@Query("from OdTthmDetailDTO t where t.tthmDetailId = :id and t.removeDt is null ")
	OdTthmDetailDTO findById(@Param("id") long id);
	
	/* find All by Operational Data ID */
	@Query("select t.tthmDetailId from OdTthmDetailDTO t where t.tthmHaa5.opDataId = :id and t.removeDt is null ")
	public List<Long> findByOdDataId(@Param("id") long  id);
	
	/* find All by Operational Data ID */
	@Query("from OdTthmDetailDTO t where t.tthmHaa5.opDataId = :id and t.removeDt is null ")
	public List<OdTthmDetailDTO> findTthmDetailByOdDataId(@Param("id") long  id);

	/*Removal of OdTthmDetailDTO by Operational Data ID */
	@Modifying
	@Query( "update OdTthmDetailDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.tthmHaa5.opDataId = :id ")
	int removeByOpDataId(@Param("removeId") int removeId,@Param("id") long id);

	/* Removal of OdTthmDetailDTO by jobId*/
	@Modifying
	@Query("update OdTthmDetailDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP "
			+ " WHERE t.tthmDetailId in  (SELECT s.tthmDetailId from OdTthmDetailDTO s where s.tthmHaa5.opData.job.jobId = :jobId "
			+ " AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,@Param("jobId") int jobId);
}

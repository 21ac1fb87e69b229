/*
 * Reads and soft-deletes table-of-contents detail rows, each linked to its parent through
 * toc.opDataId, and treats a row as live only while removeDt is null. Removal never deletes: it
 * sets removeId and the current timestamp. The two updates keyed on the operational data id match
 * every row under that id, removed or not, so a row removed earlier gets its removeDt moved to
 * now. removeByJobId first collects only live rows of the job through a subquery, so rows removed
 * earlier keep their first stamp.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdTocDetailDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * The update methods run as bulk JPQL statements. They need an active transaction, return the
 * number of rows changed, and do not refresh entities already loaded in the persistence context.
 */
public interface OdTocDetailRepository extends PagingAndSortingRepository<OdTocDetailDTO, Long> {
	
	/**
	 * Returns null when no live row has this detail id.
	 */
	@Query("from OdTocDetailDTO t where t.tocDetailId = :id and t.removeDt is null ")
	OdTocDetailDTO findById(@Param("id") long id);
	
	/* find All by Operational Data ID */
	@Query("select t.tocDetailId from OdTocDetailDTO t where t.toc.opDataId = :id and t.removeDt is null ")
	public List<Long> findByOdDataId(@Param("id") long  id);
	
	/* find All by Operational Data ID */
	@Query("from OdTocDetailDTO t where t.toc.opDataId = :id and t.removeDt is null ")
	public List<OdTocDetailDTO> findTocDetailByOdDataId(@Param("id") long  id);

	/*Removal of OdTocDetailDTO by Operational Data ID */
	@Modifying
	@Query( "update OdTocDetailDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.toc.opDataId = :id ")
	int removeById(@Param("removeId") int removeId,@Param("id") long id);
	
	/* Removal of OdTocDetailDTO by jobId*/
	@Modifying
	@Query("update OdTocDetailDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP "
			+ " WHERE t.tocDetailId in  (SELECT s.tocDetailId from OdTocDetailDTO s where s.toc.opData.job.jobId = :jobId "
			+ " AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,@Param("jobId") int jobId);

	/*Removal of OdTocDetailDTO by Operational Data ID */
	@Modifying
	@Query( "update OdTocDetailDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.toc.opDataId = :opDataId ")
	int removeByOpDataId(@Param("removeId") int removeId,@Param("opDataId") long opDataId);
}

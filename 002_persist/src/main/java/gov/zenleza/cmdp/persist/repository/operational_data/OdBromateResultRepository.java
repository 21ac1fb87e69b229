package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdBromateResultDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Repository interface for OdBromateResult entity.
 *
 */
public interface OdBromateResultRepository extends
		PagingAndSortingRepository<OdBromateResultDTO, Long> {

	/**
	 * 
	 * @param id
	 * @return
	 */
	@Query("from OdBromateResultDTO t where t.bromateResultId = :id and t.removeDt is null ")
	OdBromateResultDTO findById(@Param("id") long id);

	/**
	 * Find the non-deleted bromate id list given the main data id
	 * 
	 * @param id
	 *            the main data id
	 * @return the non-deleted bromate id list
	 */
	@Query("select t.bromateResultId from OdBromateResultDTO t where " +
            "t.odBromate.opDataId = :id and " +
            "t.removeDt is null ")
	List<Long> findByOdDataId(@Param("id") long id);

	/**
	 * Find given by the main data id
	 * 
	 * @param id
	 *            the main data id
	 * @return the non-deleted bromate result
	 */
	@Query("from OdBromateResultDTO t where t.odBromate.opDataId = :id and t.removeDt is null ")
	List<OdBromateResultDTO> findBromateResultByOdDataId(@Param("id") long id);

	/**
	 * Remove bromate result identified by main data id
	 * 
	 * @param removeId
	 *            the person/jobId who wants to remove this record
	 * @param id
	 *            the main data id
	 * @return the remove count
	 */
	@Modifying
	@Query("update OdBromateResultDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP where t.odBromate.opDataId = :id ")
	int removeById(@Param("removeId") int removeId, @Param("id") long id);

	/**
	 * Remove bromate result identified by main data jobId
	 * 
	 * @param removeId
	 *            the person/jobId who wants to remove this record
	 * @param jobId
	 *            the main data jobId
	 * @return the remove count
	 */
	@Modifying
	@Query("update OdBromateResultDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP  WHERE t.bromateResultId in  " +
            "(SELECT s.bromateResultId from OdBromateResultDTO s where s" +
            ".odBromate.opData.job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,
			@Param("jobId") int jobId);

	/**
	 * @param removeId
	 * @param opDataId
	 * @return
	 */
	@Modifying
	@Query("update OdBromateResultDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP where t.odBromate.opDataId = :opDataId ")
	int removeByOpDataId(@Param("removeId") int removeId,
			@Param("opDataId") long opDataId);

}

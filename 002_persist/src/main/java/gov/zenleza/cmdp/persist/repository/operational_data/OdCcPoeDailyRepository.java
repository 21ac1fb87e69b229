package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdCcPoeDailyDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * 
 * Repository interface for OdCcPoeDaily entity.
 *
 */
public interface OdCcPoeDailyRepository extends
		PagingAndSortingRepository<OdCcPoeDailyDTO, Long> {
	/**
	 * @param id
	 * @return
	 */
	@Query("from OdCcPoeDailyDTO t where t.poeDailyId = :id and t.removeDt is null ")
	OdCcPoeDailyDTO findById(@Param("id") long id);

	/**
	 * @param opDataId
	 * @return
	 */
	@Query("from OdCcPoeDailyDTO t where t.clChloraminePoe.opDataId = :opDataId and " +
            "t.removeDt is null ")
	List<OdCcPoeDailyDTO> findByOpDataId(@Param("opDataId") long opDataId);

	/**
	 * 
	 * Remove the entity based on the operational data id.
	 * 
	 * @param removeId
	 * @param opDataId
	 * @return
	 */
	@Modifying
	@Query("update OdCcPoeDailyDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP where t.clChloraminePoe.opDataId = " +
            ":opDataId ")
	int removeByOpDataId(@Param("removeId") int removeId,
			@Param("opDataId") long opDataId);

	/**
	 * 
	 * Remove the entity based on a given job id.
	 * 
	 * @param removeId
	 * @param jobId
	 * @return
	 * 
	 */
	@Modifying
	@Query("update OdCcPoeDailyDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP  WHERE t.poeDailyId in  " +
            "(SELECT s.poeDailyId from OdCcPoeDailyDTO s where s.clChloraminePoe" +
            ".opData.job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,
			@Param("jobId") int jobId);

}

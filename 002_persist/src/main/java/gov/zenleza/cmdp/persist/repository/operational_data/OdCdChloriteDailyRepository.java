package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdCdChloriteDailyDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Repository interface for OdCdChloriteDaily entity.
 *
 */
public interface OdCdChloriteDailyRepository extends
		PagingAndSortingRepository<OdCdChloriteDailyDTO, Long> {
	/**
	 * @param id
	 * @return
	 */
	@Query("from OdCdChloriteDailyDTO t where t.chloriteDailyId = :id and t.removeDt is null ")
	OdCdChloriteDailyDTO findById(@Param("id") long id);

	/**
	 * @param opDataId
	 * @return
	 */
	@Query("from OdCdChloriteDailyDTO t where t.clDioxide.opDataId = :opDataId and " +
            "t.removeDt is null ")
	List<OdCdChloriteDailyDTO> findByOpDataId(@Param("opDataId") long opDataId);

	/**
	 * @param removeId
	 * @param opDataId
	 * @return
	 */
	@Modifying
	@Query("update OdCdChloriteDailyDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP where t.clDioxide.opDataId = :opDataId ")
	int removeByOpDataId(@Param("removeId") int removeId,
			@Param("opDataId") long opDataId);

	/**
	 * @param removeId
	 * @param jobId
	 * @return
	 */
	@Modifying
	@Query("update OdCdChloriteDailyDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP  WHERE t.chloriteDailyId in  " +
            "(SELECT s.chloriteDailyId from OdCdChloriteDailyDTO s where s" +
            ".clDioxide.opData.job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,
			@Param("jobId") int jobId);

}

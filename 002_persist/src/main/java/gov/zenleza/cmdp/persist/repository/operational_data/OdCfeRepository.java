package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdCfeDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * The repository interface for OdCfe entity.
 *
 */
public interface OdCfeRepository extends
		PagingAndSortingRepository<OdCfeDTO, Long> {

	/**
	 * @param id
	 * @return
	 */
	@Query("from OdCfeDTO cfe where cfe.opDataId = :id and cfe.removeDt is null ")
	OdCfeDTO findOdCfeById(@Param("id") long id);

	/**
	 * @param removeId
	 * @param id
	 * @return
	 */
	@Modifying
	@Query("update OdCfeDTO cfe set cfe.removeId = :removeId ," +
            "cfe.removeDt = CURRENT_TIMESTAMP where cfe.opDataId = :id ")
	int removeById(@Param("removeId") int removeId, @Param("id") long id);

	/**
	 * @param removeId
	 * @param jobId
	 * @return
	 */
	@Modifying
	@Query("update OdCfeDTO cfe set cfe.removeId = :removeId ," +
            "cfe.removeDt = CURRENT_TIMESTAMP   WHERE cfe.opDataId in  " +
            "(SELECT s.operationalDataId from OperationalDataDTO s where s" +
            ".job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,
			@Param("jobId") int jobId);

	/**
	 * Get all cfe operational data with creteria (except sample point) .
	 *
	 * @param wsId
	 * @param facilityId
	 * @param mntrgPeriodMonth
	 * @param mntrgPeriodYear
	 * @return
	 */
	@Query("select t.opDataId from OdCfeDTO t where " +
			" t.opData.waterSystem.waterSystemId = :wsId " +
			" and t.opData.facility.facilityId = :facilityId " +
			"and t.mntrgPeriodMonth = :mntrgPeriodMonth " +
			" and t.mntrgPeriodYear = :mntrgPeriodYear " +
			" and t.removeDt is null and t.opData.removeDt is null")
	List<Object> findByCreteria(@Param("wsId") String wsId,
							   @Param("facilityId") Long facilityId,
							   @Param("mntrgPeriodMonth") Integer mntrgPeriodMonth,
							   @Param("mntrgPeriodYear") Integer mntrgPeriodYear);

}

package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdClChloramineDsDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * The repository interface for OdClChloramineDS entity.
 *
 */
public interface OdClChloramineDsRepository extends
		PagingAndSortingRepository<OdClChloramineDsDTO, Long> {

	/**
	 * @param id
	 * @return
	 */
	@Query("from OdClChloramineDsDTO t where t.opDataId = :id and t.removeDt is null ")
	OdClChloramineDsDTO findById(@Param("id") long id);

	/**
	 * @param removeId
	 * @param id
	 * @return
	 */
	@Modifying
	@Query("update OdClChloramineDsDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP where t.opDataId = :id ")
	int removeById(@Param("removeId") int removeId, @Param("id") long id);

	/**
	 * @param removeId
	 * @param jobId
	 * @return
	 */
	@Modifying
	@Query("update OdClChloramineDsDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP   WHERE t.opDataId in  " +
            "(SELECT s.operationalDataId from OperationalDataDTO s where s" +
            ".job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,
			@Param("jobId") int jobId);

	/**
	 * Get all distribution system chloramine operational data with creteria
	 * (except sample point & value).
	 *
	 * @param wsId
	 * @param facilityId
	 * @param mntrgPeriodMonth
	 * @param mntrgPeriodYear
	 * @return
	 */
	@Query("select t.opDataId from OdClChloramineDsDTO t where " +
            " t.opData.waterSystem.waterSystemId = :wsId " +
            " and t.opData.facility.facilityId = :facilityId " +
            "and t.reportingPeriodMonth = :mntrgPeriodMonth " +
            " and t.reportingPeriodYear = :mntrgPeriodYear " +
            " and t.removeDt is null and t.opData.removeDt is null")
	List<Object> findByCreteria(@Param("wsId") String wsId,
			@Param("facilityId") Long facilityId,
			@Param("mntrgPeriodMonth") Integer mntrgPeriodMonth,
			@Param("mntrgPeriodYear") Integer mntrgPeriodYear);

}

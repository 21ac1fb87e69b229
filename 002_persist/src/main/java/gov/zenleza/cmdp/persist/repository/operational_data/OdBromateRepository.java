package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdBromateDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * The repository interface for OdBromate entity.
 *
 */
public interface OdBromateRepository extends
		PagingAndSortingRepository<OdBromateDTO, Long> {
	/**
	 * @param id
	 * @return
	 */
	@Query("from OdBromateDTO t where t.opDataId = :id and t.removeDt is null ")
	OdBromateDTO findById(@Param("id") long id);

	/**
	 * @param removeId
	 * @param id
	 * @return
	 */
	@Modifying
	@Query("update OdBromateDTO t set t.removeId = :removeId ,t.removeDt = " +
            "CURRENT_TIMESTAMP where t.opDataId = :id ")
	int removeById(@Param("removeId") int removeId, @Param("id") long id);

	/**
	 * @param removeId
	 * @param jobId
	 * @return
	 */
	@Modifying
	@Query("update OdBromateDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP   WHERE t.opDataId in  " +
            "(SELECT s.operationalDataId from OperationalDataDTO s where s.job" +
            ".jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,
			@Param("jobId") int jobId);

    /**
     * Find a bromate operational data by criteria.
     * @param wsId
     * @param facilityId
     * @param samplingPointId
     * @param mntrgPeriodMonth
     * @param mntrgPeriodYear
     * @return
     */
    @Query("select t.opDataId from OdBromateDTO t where " +
            " t.opData.waterSystem.waterSystemId = :wsId " +
            " and t.opData.facility.facilityId = :facilityId " +
            "and t.mntrgPeriodMonth = :mntrgPeriodMonth " +
            " and t.facSamplingPoint.facSamplingPointId = :samplingPointId " +
            " and t.mntrgPeriodYear = :mntrgPeriodYear " +
            " and t.removeDt is null and t.opData.removeDt is null")
    List<Object> findByCreteria(@Param("wsId") String wsId,
                               @Param("facilityId") Long facilityId,
                               @Param("samplingPointId") Long samplingPointId,
                               @Param("mntrgPeriodMonth") Integer mntrgPeriodMonth,
                               @Param("mntrgPeriodYear") Integer mntrgPeriodYear);

}

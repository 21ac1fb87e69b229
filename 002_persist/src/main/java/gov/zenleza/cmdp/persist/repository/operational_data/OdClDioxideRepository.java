/*
 * Spring Data repository for OdClDioxideDTO rows keyed by opDataId; removal is soft, stamping
 * removeId and removeDt, and the reads skip stamped rows.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdClDioxideRepository extends PagingAndSortingRepository<OdClDioxideDTO, Long>
{
  /**
   * Returns null when no live row matches; a second live row with the same opDataId would make
   * Spring Data throw instead.
   */
  @Query("from OdClDioxideDTO t where t.opDataId = :id and t.removeDt is null ")
  public OdClDioxideDTO findById(@Param("id") long id);

  @Modifying
  @Query("update OdClDioxideDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.opDataId = :id ")
  public int removeById(@Param("removeId") int removeId, @Param("id") long id);
  
  /**
   * Selects rows by the job's live OperationalDataDTO ids rather than by this entity's own
   * removeDt, so rows removed earlier are restamped too.
   */
  @Modifying
  @Query("update OdClDioxideDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP   " +
      "WHERE t.opDataId in " +
      " (SELECT s.operationalDataId from OperationalDataDTO s where s.job.jobId = :jobId  AND s.removeDt is NULL)")
  public int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
  
  /**
   * Like the chloramine lookup but without a water source filter: returns live opDataId values for
   * the system, facility, sampling point and monitoring month and year, or an empty list when none
   * match.
   */
  @Query("select t.opDataId from OdClDioxideDTO t where  t.opData.waterSystem.waterSystemId = :wsId  and t.opData.facility.facilityId = :facilityId and t.mntrgPeriodMonth = :mntrgPeriodMonth " +
  		" and t.facSamplingPoint.facSamplingPointId = :samplingPointId  and t.mntrgPeriodYear = :mntrgPeriodYear  and t.removeDt is null and t.opData.removeDt is null")
  List<Object> findByCreteria(@Param("wsId") String wsId,@Param("facilityId") Long facilityId,@Param("samplingPointId") Long samplingPointId, 
  		  							  	  @Param("mntrgPeriodMonth") Integer mntrgPeriodMonth,@Param("mntrgPeriodYear") Integer mntrgPeriodYear);
}

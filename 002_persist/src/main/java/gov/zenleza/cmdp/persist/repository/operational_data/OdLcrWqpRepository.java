/*
 * Spring Data repository for OdLcrWqpDTO rows keyed by opDataId and linked directly to a job and
 * water system; removal is soft, stamping removeId and removeDt, and every read and count skips
 * stamped rows.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdLcrWqpRepository extends PagingAndSortingRepository<OdLcrWqpDTO, Long>
{
  @Query("from OdLcrWqpDTO t where t.opDataId = :id and t.removeDt is null ")
  public OdLcrWqpDTO findById(@Param("id") long id);

  @Modifying
  @Query("update OdLcrWqpDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.opDataId = :id ")
  public int removeById(@Param("removeId") int removeId, @Param("id") long id);

  /**
   * Returns an empty list when the job has no live rows.
   */
  @Query("from OdLcrWqpDTO t where t.job.jobId = :jobId and t.removeDt is null ")
  public List<OdLcrWqpDTO> findByJobId(@Param("jobId") int jobId);

  /**
   * Only live rows of the job are stamped; if nothing changed in between, the returned count
   * equals what opDataLCRCountByJobId reported just before.
   */
  @Modifying
  @Query("update OdLcrWqpDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP  " +
      "WHERE t.opDataId in " +
      " (SELECT s.opDataId from OdLcrWqpDTO s where s.job.jobId = :jobId  AND s.removeDt is NULL)")
  public int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);

  /**
   * Counts only live rows, giving 0 when the job has none.
   */
  @Query("select count(*) from OdLcrWqpDTO t where t.job.jobId = :jobId  and t.removeDt is null")
	public int opDataLCRCountByJobId(@Param("jobId") int jobId);
  
  /**
   * Filters on the row's own water system and monitoring month and year, without facility or
   * sampling point; a null argument matches no rows.
   */
  @Query("select t.opDataId from OdLcrWqpDTO t where  t.waterSystem.waterSystemId = :wsId  and t.mntrgPeriodMonth = :mntrgPeriodMonth  and t.mntrgPeriodYear = :mntrgPeriodYear  and t.removeDt is null ")
  List<Object> findByCreteria(@Param("wsId") String wsId, @Param("mntrgPeriodMonth") Integer mntrgPeriodMonth,@Param("mntrgPeriodYear") Integer mntrgPeriodYear);
  
}

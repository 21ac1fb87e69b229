/*
 * Spring Data repository for OdClDioxideBcDTO rows keyed by opDataId; rows are soft-deleted by
 * stamping removeId and removeDt, and lookups ignore stamped rows.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideBcDTO;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdClDioxideBcRepository extends PagingAndSortingRepository<OdClDioxideBcDTO, Long>
{
  @Query("from OdClDioxideBcDTO t where t.opDataId = :id and t.removeDt is null ")
  public OdClDioxideBcDTO findById(@Param("id") long id);

  @Modifying
  @Query("update OdClDioxideBcDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.opDataId = :id ")
  public int removeById(@Param("removeId") int removeId, @Param("id") long id);

  /**
   * The subquery reaches the job through odClDioxide.opData and keeps only live rows, so rows
   * already removed keep their original stamp; the count returned is of newly stamped rows.
   */
  @Modifying
  @Query("update OdClDioxideBcDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP  " +
      "WHERE t.opDataId in " +
      " (SELECT s.opDataId from OdClDioxideBcDTO s where s.odClDioxide.opData.job.jobId = :jobId  AND s.removeDt is NULL)")
  public int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
}

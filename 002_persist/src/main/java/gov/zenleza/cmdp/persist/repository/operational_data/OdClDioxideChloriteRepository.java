/*
 * Spring Data repository for OdClDioxideChloriteDTO rows keyed by opDataId; removal is soft,
 * stamping removeId and removeDt, and findById skips stamped rows.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdClDioxideChloriteDTO;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdClDioxideChloriteRepository extends PagingAndSortingRepository<OdClDioxideChloriteDTO, Long>
{
  @Query("from OdClDioxideChloriteDTO t where t.opDataId = :id and t.removeDt is null ")
  public OdClDioxideChloriteDTO findById(@Param("id") long id);

  /**
   * Restamps the row even if it was already removed, since removeDt is not filtered; returns 0
   * when no row has this id.
   */
  @Modifying
  @Query("update OdClDioxideChloriteDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.opDataId = :id ")
  public int removeById(@Param("removeId") int removeId, @Param("id") long id);

  /**
   * The job is reached through the parent odClDioxide and its opData as implicit inner joins, so
   * rows without that chain are not matched.
   */
  @Modifying
  @Query("update OdClDioxideChloriteDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP  " +
      "WHERE t.opDataId in " +
      " (SELECT s.opDataId from OdClDioxideChloriteDTO s where s.odClDioxide.opData.job.jobId = :jobId  AND s.removeDt is NULL)")
  public int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
}

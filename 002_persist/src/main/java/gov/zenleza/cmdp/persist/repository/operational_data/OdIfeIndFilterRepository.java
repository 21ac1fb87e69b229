/*
 * Spring Data repository for OdIfeIndFilterDTO rows keyed by indFilterId and grouped by the
 * opDataId of their ife parent; reads ignore rows whose removeDt is set, and removals stamp
 * removeId and removeDt.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdIfeIndFilterDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdIfeIndFilterRepository extends PagingAndSortingRepository<OdIfeIndFilterDTO, Long>
{
  @Query("from OdIfeIndFilterDTO t where t.indFilterId = :id and t.removeDt is null ")
  public OdIfeIndFilterDTO findById(@Param("id") long id);

  /**
   * Returns only ids; findByOdId runs the same filter and returns full entities.
   */
  @Query("select t.indFilterId from OdIfeIndFilterDTO t where t.ife.opDataId = :id and t.removeDt is null ")
  public List<Long> findByOpDataId(@Param("id") long id);
  
  @Query("from OdIfeIndFilterDTO t where t.ife.opDataId = :id and t.removeDt is null ")
  public List<OdIfeIndFilterDTO> findByOdId(@Param("id") long id);

  /**
   * The id is the ife parent's opDataId, not indFilterId, so every filter row under that parent is
   * stamped, whether or not it was already removed.
   */
  @Modifying
  @Query("update OdIfeIndFilterDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.ife.opDataId = :id ")
  public int removeById(@Param("removeId") int removeId, @Param("id") long id);
  
  /**
   * Only live rows reached through ife.opData.job are stamped.
   */
  @Modifying
  @Query("update OdIfeIndFilterDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP  " +
      "WHERE t.indFilterId in " +
      " (SELECT s.indFilterId from OdIfeIndFilterDTO s where s.ife.opData.job.jobId = :jobId  AND s.removeDt is NULL)")
  public int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
}

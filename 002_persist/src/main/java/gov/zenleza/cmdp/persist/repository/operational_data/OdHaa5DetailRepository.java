/*
 * Spring Data repository for OdHaa5DetailDTO rows keyed by haa5DetailId and grouped under the
 * opDataId of a tthmHaa5 parent; reads skip rows with removeDt set, and removals are bulk updates
 * that stamp removeId and removeDt.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdHaa5DetailDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdHaa5DetailRepository extends PagingAndSortingRepository<OdHaa5DetailDTO, Long>
{
  @Query("from OdHaa5DetailDTO t where t.haa5DetailId = :id and t.removeDt is null ")
  public OdHaa5DetailDTO findById(@Param("id") long id);

  /**
   * Uses the same filter as findHaa5DetailByOdDataId but returns only the ids.
   */
  @Query("select t.haa5DetailId from OdHaa5DetailDTO t where t.tthmHaa5.opDataId = :id and t.removeDt is null ")
  public List<Long> findByOdDataId(@Param("id") long id);
  
  @Query("from OdHaa5DetailDTO t where t.tthmHaa5.opDataId = :id and t.removeDt is null ")
  public List<OdHaa5DetailDTO> findHaa5DetailByOdDataId(@Param("id") long id);

  /**
   * Not limited to live rows, so details removed earlier get a new removeDt.
   */
  @Modifying
  @Query("update OdHaa5DetailDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.tthmHaa5.opDataId = :id ")
  public int removeByOpDataId(@Param("removeId") int removeId, @Param("id") long id);
  
  /**
   * The subquery picks live details whose tthmHaa5 opData belongs to the job, so the outer update
   * only touches rows not yet removed.
   */
  @Modifying
  @Query("update OdHaa5DetailDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP  " +
      "WHERE t.haa5DetailId in " +
      " (SELECT s.haa5DetailId from OdHaa5DetailDTO s where s.tthmHaa5.opData.job.jobId = :jobId  AND s.removeDt is NULL)")
  public int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
}

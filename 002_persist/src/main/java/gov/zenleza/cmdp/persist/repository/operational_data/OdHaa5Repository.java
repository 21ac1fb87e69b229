/*
 * Spring Data repository for OdHaa5DTO rows keyed by opDataId, which can also be reached through
 * the opDataId of a tthmHaa5 parent; removal is soft, stamping removeId and removeDt, and reads
 * skip stamped rows.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdHaa5DTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdHaa5Repository extends PagingAndSortingRepository<OdHaa5DTO, Long>
{
  @Query("from OdHaa5DTO t where t.opDataId = :id and t.removeDt is null ")
  public OdHaa5DTO findById(@Param("id") long id);

  /**
   * Matches on the parent's opDataId, not the row's own, and returns an empty list when nothing is
   * live.
   */
  @Query("from OdHaa5DTO t where t.tthmHaa5.opDataId = :opDataId and t.removeDt is null ")
  public List<OdHaa5DTO> findByOpDataId(@Param("opDataId") long opDataId);

  @Modifying
  @Query("update OdHaa5DTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.tthmHaa5.opDataId = :opDataId ")
  public int removeByOpDataId(@Param("removeId") int removeId, @Param("opDataId") long opDataId);
  
  /**
   * Only live rows whose tthmHaa5 parent's opData is in the job are stamped.
   */
  @Modifying
  @Query("update OdHaa5DTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP  " +
      "WHERE t.opDataId in " +
      " (SELECT s.opDataId from OdHaa5DTO s where s.tthmHaa5.opData.job.jobId = :jobId  AND s.removeDt is NULL)")
  public int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
}

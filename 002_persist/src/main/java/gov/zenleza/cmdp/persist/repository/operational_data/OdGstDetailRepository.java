/*
 * Spring Data repository for OdGstDetailDTO rows, read singly by gstDetailId or together by the
 * opDataId of their genericSampleType, and soft-removed in bulk per opDataId.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdGstDetailDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdGstDetailRepository extends PagingAndSortingRepository<OdGstDetailDTO, Long>
{
  @Query("from OdGstDetailDTO t where t.gstDetailId = :id and t.removeDt is null ")
  public OdGstDetailDTO findById(@Param("id") long id);

  /**
   * Returns an empty list when no live detail belongs to the opDataId.
   */
  @Query("from OdGstDetailDTO t where t.genericSampleType.opDataId = :opDataId and t.removeDt is null ")
  public List<OdGstDetailDTO> findByOpDataId(@Param("opDataId") long opDataId);

  /**
   * Stamps every detail of the opDataId, including ones already removed, and returns how many rows
   * changed.
   */
  @Modifying
  @Query("update OdGstDetailDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.genericSampleType.opDataId = :opDataId ")
  public int removeByOpDataId(@Param("removeId") int removeId, @Param("opDataId") long opDataId);

}

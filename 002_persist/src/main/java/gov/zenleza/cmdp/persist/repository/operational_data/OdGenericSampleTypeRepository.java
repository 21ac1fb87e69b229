/*
 * Spring Data repository for OdGenericSampleTypeDTO rows keyed by opDataId: a lookup that ignores
 * soft-removed rows, and a soft removal that stamps removeId and removeDt with the database time.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdGenericSampleTypeDTO;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdGenericSampleTypeRepository extends PagingAndSortingRepository<OdGenericSampleTypeDTO, Long>
{
  @Query("from OdGenericSampleTypeDTO t where t.opDataId = :id and t.removeDt is null ")
  public OdGenericSampleTypeDTO findById(@Param("id") long id);

  /**
   * Returns the number of rows stamped, or 0 for an unknown id.
   */
  @Modifying
  @Query("update OdGenericSampleTypeDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.opDataId = :id ")
  public int removeById(@Param("removeId") int removeId, @Param("id") long id);
}

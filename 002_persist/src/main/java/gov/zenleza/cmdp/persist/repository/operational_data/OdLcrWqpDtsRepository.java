/*
 * Spring Data repository for OdLcrWqpDtsDTO rows keyed by lcrWqpDtsId and grouped under the
 * opDataId of an lcrWqp parent, with soft removal through removeId and removeDt stamps that the
 * reads filter out.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpDtsDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdLcrWqpDtsRepository extends PagingAndSortingRepository<OdLcrWqpDtsDTO, Long>
{
	@Query("from OdLcrWqpDtsDTO t where t.lcrWqpDtsId = :id and t.removeDt is null ")
	public OdLcrWqpDtsDTO findById(@Param("id") long id);
    
    /**
     * Returns an empty list when the parent has no live rows.
     */
    @Query("from OdLcrWqpDtsDTO t where t.lcrWqp.opDataId = :opDataId and t.removeDt is null ")
	public List<OdLcrWqpDtsDTO> findByOpDataId(@Param("opDataId") long opDataId);
    
    /**
     * Stamps all rows under the parent, including ones already removed.
     */
    @Modifying
    @Query("update OdLcrWqpDtsDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.lcrWqp.opDataId = :opDataId ")
    public int removeByOpDataId(@Param("removeId") int removeId, @Param("opDataId") long opDataId);
    
    /**
     * Reaches the job directly through lcrWqp.job and stamps only rows that are still live.
     */
    @Modifying
    @Query("update OdLcrWqpDtsDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP   " +
        "WHERE t.lcrWqpDtsId in " +
        " (SELECT s.lcrWqpDtsId from OdLcrWqpDtsDTO s where s.lcrWqp.job.jobId = :jobId  AND s.removeDt is NULL)")
    public int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
    
}

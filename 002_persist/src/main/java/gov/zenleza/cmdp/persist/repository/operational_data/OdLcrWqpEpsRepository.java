/*
 * Spring Data repository for OdLcrWqpEpsDTO rows keyed by lcrWqpEpsId and grouped by the opDataId
 * of their lcrWqp parent; deletion is soft, setting removeId and removeDt, and reads skip those
 * rows.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdLcrWqpEpsDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OdLcrWqpEpsRepository extends PagingAndSortingRepository<OdLcrWqpEpsDTO, Long>
{
	/**
	 * Returns null when no live row has this lcrWqpEpsId.
	 */
	@Query("from OdLcrWqpEpsDTO t where t.lcrWqpEpsId = :id and t.removeDt is null ")
	public OdLcrWqpEpsDTO findById(@Param("id") long id);
    
    @Query("from OdLcrWqpEpsDTO t where t.lcrWqp.opDataId = :opDataId and t.removeDt is null ")
	public List<OdLcrWqpEpsDTO> findByOpDataId(@Param("opDataId") long opDataId);
    
    /**
     * Does not filter on removeDt, so rows removed earlier under the parent are restamped; returns
     * the number of rows changed.
     */
    @Modifying
    @Query("update OdLcrWqpEpsDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP where t.lcrWqp.opDataId = :opDataId ")
    public int removeByOpDataId(@Param("removeId") int removeId, @Param("opDataId") long opDataId);
    
    /**
     * The subquery keeps only live rows whose lcrWqp parent belongs to the job.
     */
    @Modifying
    @Query("update OdLcrWqpEpsDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP   " +
        "WHERE t.lcrWqpEpsId in " +
        " (SELECT s.lcrWqpEpsId from OdLcrWqpEpsDTO s where s.lcrWqp.job.jobId = :jobId  AND s.removeDt is NULL)")
    public int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
    
}

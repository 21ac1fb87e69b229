package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdCfeGscmDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * The repository interface for OdCfeGscm entity.
 *
 */
public interface OdCfeGscmRepository extends
		PagingAndSortingRepository<OdCfeGscmDTO, Long> {

	/**
	 * @param id
	 * @return
	 */
	@Query("from OdCfeGscmDTO t where t.gscmId = :id and t.removeDt is null ")
	OdCfeGscmDTO findById(@Param("id") long id);

	/**
	 * @param id
	 * @return
	 */
	@Query("select t.gscmId from OdCfeGscmDTO t where t.cfe.opDataId = :id and t.removeDt is null ")
	List<Long> findByOdDataId(@Param("id") long id);

	/**
	 * @param opDataId
	 * @return
	 */
	@Query("from OdCfeGscmDTO t where t.cfe.opDataId = :opDataId and t.removeDt is null ")
	List<OdCfeGscmDTO> findByOdDataByOpDataId(@Param("opDataId") long opDataId);

	/**
	 * @param removeId
	 * @param id
	 * @return
	 */
	@Modifying
	@Query("update OdCfeGscmDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP where t.cfe.opDataId = :id ")
	int removeById(@Param("removeId") int removeId, @Param("id") long id);

	/**
	 * @param removeId
	 * @param jobId
	 * @return
	 */
	@Modifying
	@Query("update OdCfeGscmDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP  WHERE t.gscmId in  " +
            "(SELECT s.gscmId from OdCfeGscmDTO s where s.cfe.opData" +
            ".job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,
			@Param("jobId") int jobId);

}

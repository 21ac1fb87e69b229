package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdCfeExceedMaxNtuDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * The Repository Interface for OdCfeExceedMaxNtu entity.
 *
 */
public interface OdCfeExceedMaxNtuRepository extends
		PagingAndSortingRepository<OdCfeExceedMaxNtuDTO, Long> {

	/**
	 * @param id
	 * @return
	 */
	@Query("from OdCfeExceedMaxNtuDTO t where t.exceedMaxNtuId = :id and t.removeDt is null ")
	OdCfeExceedMaxNtuDTO findById(@Param("id") long id);

	/**
	 * @param id
	 * @return
	 */
	@Query("select t.exceedMaxNtuId from OdCfeExceedMaxNtuDTO t where t.cfe.opDataId = :id and t.removeDt is null ")
	List<Long> findByOdDataId(@Param("id") long id);

	/**
	 * @param id
	 * @return
	 */
	@Query("from OdCfeExceedMaxNtuDTO t where t.cfe.opDataId = :id and t.removeDt is null ")
	List<OdCfeExceedMaxNtuDTO> findExceedMaxNtuListByOdDataId(@Param("id") long id);

	/**
	 * @param removeId
	 * @param id
	 * @return
	 */
	@Modifying
	@Query("update OdCfeExceedMaxNtuDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP where t.cfe.opDataId = :id ")
	int removeById(@Param("removeId") int removeId, @Param("id") long id);

	/**
	 * @param removeId
	 * @param jobId
	 * @return
	 */
	@Modifying
	@Query("update OdCfeExceedMaxNtuDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP  WHERE t.exceedMaxNtuId in  " +
            "(SELECT s.exceedMaxNtuId from OdCfeExceedMaxNtuDTO s where s" +
            ".cfe.opData.job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,
			@Param("jobId") int jobId);

}

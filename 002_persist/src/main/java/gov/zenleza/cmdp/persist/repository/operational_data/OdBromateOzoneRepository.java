package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdBromateOzoneDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * The repository interface for OdBromateOzone entity.
 *
 */
public interface OdBromateOzoneRepository extends
		PagingAndSortingRepository<OdBromateOzoneDTO, Long> {

	/**
	 * @param id
	 * @return
	 */
	@Query("from OdBromateOzoneDTO t where t.odBromateOzoneId = :id and t.removeDt is null ")
	OdBromateOzoneDTO findById(@Param("id") long id);

	/**
	 * @param opDataId
	 * @return
	 */
	@Query("from OdBromateOzoneDTO t where t.odBromate.opDataId = :opDataId and " +
            "t.removeDt is null ")
	List<OdBromateOzoneDTO> findByOpDataId(@Param("opDataId") long opDataId);

	/**
	 * @param removeId
	 * @param opDataId
	 * @return
	 */
	@Modifying
	@Query("update OdBromateOzoneDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP where t.odBromate.opDataId = :opDataId ")
	int removeByOpDataId(@Param("removeId") int removeId,
			@Param("opDataId") long opDataId);

	/**
	 * @param removeId
	 * @param jobId
	 * @return
	 */
	@Modifying
	@Query("update OdBromateOzoneDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP  WHERE t.odBromateOzoneId in  " +
            "(SELECT s.odBromateOzoneId from OdBromateOzoneDTO s where s.odBromate" +
            ".opData.job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,
			@Param("jobId") int jobId);

}

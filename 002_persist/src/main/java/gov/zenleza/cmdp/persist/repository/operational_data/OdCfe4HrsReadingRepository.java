package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OdCfe4HrsReadingDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * The Repository Interface for OdCfe4HrsReading entity.
 *
 */
public interface OdCfe4HrsReadingRepository extends
 PagingAndSortingRepository<OdCfe4HrsReadingDTO, Long> {

	/**
	 * @param id
	 * @return
	 */
	@Query("from OdCfe4HrsReadingDTO t where t.fourHrsReadingId = :id and t.removeDt is null ")
	OdCfe4HrsReadingDTO findById(@Param("id") long id);

	/**
	 * @param id
	 * @return
	 */
	@Query("select t.fourHrsReadingId from OdCfe4HrsReadingDTO t where t.cfe.opDataId = :id and t.removeDt is null ")
	List<Long> findByOdDataId(@Param("id") long id);

	/**
	 * @param opDataId
	 * @return
	 */
	@Query("from OdCfe4HrsReadingDTO t where t.cfe.opDataId = :opDataId and t.removeDt is null ")
	List<OdCfe4HrsReadingDTO> findOdDataByOpDataId(@Param("opDataId") long opDataId);

	/**
	 * @param removeId
	 * @param id
	 * @return
	 */
	@Modifying
	@Query("update OdCfe4HrsReadingDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP where t.cfe.opDataId = :id ")
	int removeById(@Param("removeId") int removeId, @Param("id") long id);

	/**
	 * @param removeId
	 * @param jobId
	 * @return
	 */
	@Modifying
	@Query("update OdCfe4HrsReadingDTO t set t.removeId = :removeId ," +
            "t.removeDt = CURRENT_TIMESTAMP   WHERE t.fourHrsReadingId in  " +
            "(SELECT s.fourHrsReadingId from OdCfe4HrsReadingDTO " +
            "s where s.cfe.opData.job.jobId = :jobId  AND s.removeDt is NULL)")
	int removeByJobId(@Param("removeId") int removeId,
			@Param("jobId") int jobId);

}

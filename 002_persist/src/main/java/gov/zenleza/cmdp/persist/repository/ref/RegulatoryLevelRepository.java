/*
 * Fetches an analyte's level for the 'HQ' 'REGULATORY_LEVEL_TYPE' row coded 'MCL', counting only
 * rows with no endDt. The result is either the measureNum alone or the whole entity.
 */
package gov.zenleza.cmdp.persist.repository.ref;

import gov.zenleza.cmdp.persist.entity.ref.RegulatoryLevelDTO;

import java.math.BigDecimal;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface RegulatoryLevelRepository extends PagingAndSortingRepository<RegulatoryLevelDTO, Long> {

	/**
	 * Returns null when the analyte has no level without an endDt. Two such rows make the
	 * single-value return throw in Spring Data.
	 */
	@Query("select measureNum FROM RegulatoryLevelDTO r WHERE"
			+ " r.regLevelType = (SELECT id FROM KeyValueRefDTO WHERE category = 'REGULATORY_LEVEL_TYPE' AND code = 'MCL' AND paCode = 'HQ') "
			+ "AND r.analyte.analyteRefId = :analyteRefId AND r.endDt is null ")
	BigDecimal findByAnalyteId(@Param("analyteRefId") long analyteRefId);
	
	@Query("from RegulatoryLevelDTO r WHERE"
			+ " r.regLevelType = (SELECT id FROM KeyValueRefDTO WHERE category = 'REGULATORY_LEVEL_TYPE' AND code = 'MCL' AND paCode = 'HQ') "
			+ "AND r.analyte.analyteRefId = :analyteRefId AND r.endDt is null ")
	RegulatoryLevelDTO findRegulatoryLevelByAnalyteId(@Param("analyteRefId") long analyteRefId);

}

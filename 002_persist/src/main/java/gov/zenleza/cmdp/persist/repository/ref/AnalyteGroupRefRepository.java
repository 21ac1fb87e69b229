/*
 * Lists RuleGroupDTO rows visible to one primacy agency: the shared 'HQ' rows plus that agency's
 * own, without a removeDt, ordered by displayOrder, then name, then code.
 */
package gov.zenleza.cmdp.persist.repository.ref;

import gov.zenleza.cmdp.persist.entity.ref.RuleGroupDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface AnalyteGroupRefRepository extends PagingAndSortingRepository<RuleGroupDTO, Integer> {

	/**
	 * A null agency leaves only the 'HQ' rows, because SQL IN never matches a null value.
	 */
	@Query("from RuleGroupDTO t where t.pa in ('HQ', :primacyAgency) and "
			+ "t.removeDt is NULL order by t.displayOrder, t.name, t.code")
	public List<RuleGroupDTO> findByPrimacyAgency(@Param("primacyAgency")String primacyAgency);

	

}

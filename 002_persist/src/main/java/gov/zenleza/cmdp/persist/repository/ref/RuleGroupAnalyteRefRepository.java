/*
 * Lists the analyte entries of one rule group, ordered by displayOrder. An entry is kept only if
 * it has no removeDt and its analyte has no removeDt, belongs to 'HQ' or the given agency, and has
 * an 'ANALYTE_TYPE' code of 'IOC', 'OC', 'RA' or 'WQ'.
 */
package gov.zenleza.cmdp.persist.repository.ref;

import gov.zenleza.cmdp.persist.entity.ref.RuleGroupAnalyteDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface RuleGroupAnalyteRefRepository extends PagingAndSortingRepository<RuleGroupAnalyteDTO, Integer> {

	/**
	 * A null ruleGroupId matches nothing and gives an empty list.
	 */
	@Query("from RuleGroupAnalyteDTO t where t.ruleGroup.id= :ruleGroupId and  t.analyte.analyteRefId in"
			+ "(select a.analyteRefId from AnalyteRefDTO a "
			+ "where a.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "a.analyteTypeId in (SELECT id FROM KeyValueRefDTO WHERE category = 'ANALYTE_TYPE' AND code in ('IOC', 'OC', 'RA','WQ')) and a.removeDt is NULL)  and t.removeDt is NULL order by t.displayOrder")
	public List<RuleGroupAnalyteDTO> findByRuleGroupId( @Param("primacyAgency") String primacyAgency, @Param("ruleGroupId") Integer ruleGroupId);
	

}

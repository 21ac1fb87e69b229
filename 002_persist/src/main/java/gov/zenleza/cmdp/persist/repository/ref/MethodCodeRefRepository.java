/*
 * Reads method code reference rows, limited to 'HQ' plus one agency and to rows without a
 * removeDt. Several finders tie a method to an analyte through MethodAnalyteDTO link rows. They
 * keep only methods that some link row pairs with the given analyte id or code.
 */
package gov.zenleza.cmdp.persist.repository.ref;

import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface MethodCodeRefRepository extends PagingAndSortingRepository<MethodCodeRefDTO, Long> {

	
	@Query("from MethodCodeRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) "
			+ "and t.removeDt is NULL order by t.displayOrder")
	public List<MethodCodeRefDTO> findByPrimacyAgency(@Param("primacyAgency") String primacyAgency);

	/**
	 * Sorts by displayOrder descending, then by method name and method code, so higher display
	 * orders come first. The link rows in the subquery are not filtered by removeDt.
	 */
	@Query("from MethodCodeRefDTO t where t.primacyAgencyCd in ('HQ', :primacyAgency) and t.removeDt is NULL and "
			+ "t.methodCodeRefId in"
				+ "(select m.method.methodCodeRefId from MethodAnalyteDTO m where m.analyte.analyteRefId=:analyteId) "
				+ "order by t.displayOrder desc, t.methodNameRefId.methodNm, t.methodCd")
	public List<MethodCodeRefDTO> getMethodListByAnalyteId(@Param("primacyAgency") String primacyAgency,
			@Param("analyteId") long analyteId);

	@Query("from MethodCodeRefDTO t where t.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.methodCodeRefId = :methodCodeRefId and t.removeDt is NULL")
	MethodCodeRefDTO findByIdAndPrimacyAgency(@Param("primacyAgency") String primacyAgency,
			@Param("methodCodeRefId") long methodCodeRefId);

	/**
	 * Returns the method only if its id matches and a link row pairs it with this analyte.
	 * Otherwise it returns null, even when the method exists.
	 */
	@Query("from MethodCodeRefDTO t where t.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.methodCodeRefId = :methodCodeRefId and "
				+ "t.methodCodeRefId in"
				+ "(select m.method.methodCodeRefId from MethodAnalyteDTO m where m.analyte.analyteRefId = :analyteRefId)"
				+ "and t.removeDt is NULL")
		MethodCodeRefDTO findByIdAndAnalyteId(@Param("primacyAgency") String primacyAgency,
				@Param("methodCodeRefId") long methodCodeRefId, @Param("analyteRefId") long analyteRefId);
	
	/**
	 * The parameter named methodNameRefId holds method name text, which is matched exactly against
	 * the linked name entity's methodNm.
	 */
	@Query("from MethodCodeRefDTO t where t.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.methodNameRefId.methodNm = :methodNameRefId and t.removeDt is NULL")
	MethodCodeRefDTO findMethodCodeRefByName(@Param("methodNameRefId") String methodNameRefId,
			@Param("primacyAgency") String primacyAgency);
	
	@Query("from MethodCodeRefDTO t where t.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.methodCd = :methodCd and t.removeDt is NULL")
	MethodCodeRefDTO findMethodCodeRefByCode(@Param("methodCd") String methodCd,
			@Param("primacyAgency") String primacyAgency);
	
	/**
	 * If several rows from 'HQ' and the agency share this methodCd, lack a removeDt and are linked
	 * to the analyte code, Spring Data throws because one entity is expected.
	 */
	@Query("from MethodCodeRefDTO t where t.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.methodCd = :methodCd and t.removeDt is NULL and t.methodCodeRefId in"
			+ "(select m.method.methodCodeRefId from MethodAnalyteDTO m where m.analyte.analyteCd = :analyteCd)")
	MethodCodeRefDTO findMethodCodeRefByCodeAndAnalyteCd(@Param("methodCd") String methodCd,
			@Param("primacyAgency") String primacyAgency, @Param("analyteCd") String analyteCd);

}

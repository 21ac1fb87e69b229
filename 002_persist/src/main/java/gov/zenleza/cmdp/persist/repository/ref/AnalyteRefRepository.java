/*
 * Looks up analyte reference rows, either as ordered lists or as one analyte by id, name or code.
 * Most queries accept rows whose agency code is 'HQ' or the given agency and skip any with a
 * removeDt. The lists sort by displayOrder, then analyteNm. Narrower finders restrict the analyte
 * type through a subquery on KeyValueRefDTO rows of category 'ANALYTE_TYPE', or restrict analyteCd
 * to a fixed list. Such a finder yields null for an analyte outside its group even when the
 * analyte exists.
 */
package gov.zenleza.cmdp.persist.repository.ref;

import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface AnalyteRefRepository extends PagingAndSortingRepository<AnalyteRefDTO, Long> {

	/**
	 * A null agency keeps only the 'HQ' rows, because SQL IN never matches null.
	 */
	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.removeDt is NULL order by t.displayOrder, t.analyteNm")
	public List<AnalyteRefDTO> findByPrimacyAgency(@Param("primacyAgency") String primacyAgency);

	/**
	 * Returns null when the id belongs to another agency or the row has a removeDt, so an existing
	 * analyte can still come back as null.
	 */
	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.analyteRefId = :analyteRefId and t.removeDt is NULL")
	AnalyteRefDTO findByIdAndPrimacyAgency(@Param("primacyAgency") String primacyAgency,
			@Param("analyteRefId") long analyteRefId);

	/**
	 * The name must match exactly, with no case folding. If the 'HQ' rows and the agency's rows
	 * each hold this name, the single-entity return makes Spring Data throw rather than pick one.
	 */
	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.analyteNm = :analyteNm and t.removeDt is NULL")
	AnalyteRefDTO findAnalyteRefByName(@Param("analyteNm") String analyteNm, @Param("primacyAgency") String primacyAgency);
	
	
	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.analyteCd = :analyteCd and t.removeDt is NULL")
	AnalyteRefDTO findAnalyteRefByCode(@Param("analyteCd") String analyteCd, @Param("primacyAgency") String primacyAgency);
	

	/**
	 * No agency filter applies here, so rows with these codes are returned whatever their agency.
	 */
	@Query("from AnalyteRefDTO t where t.analyteCd in('1012','1013','0100','1996','1925','0999','1006') and t.removeDt is NULL order by t.displayOrder, t.analyteNm")
	public List<AnalyteRefDTO> findFieldResultAnalytes();

	@Query("from AnalyteRefDTO t where t.analyteCd in('1925','1064','1996','1927','1044','1049','1919') and t.removeDt is NULL order by t.displayOrder, t.analyteNm")
	public List<AnalyteRefDTO> findLCRWQPAnalytes();


	/**
	 * Keeps analytes whose analyteTypeId is the id of an 'ANALYTE_TYPE' row with code 'MOR'.
	 * findChemRadAnalytes and findParameterAnalytes use the same subquery with other codes, and
	 * 'WQ' is in both of them.
	 */
	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.analyteTypeId in (SELECT id FROM KeyValueRefDTO WHERE category = 'ANALYTE_TYPE' AND code in ('MOR')) "
			+ "and t.removeDt is NULL order by t.displayOrder, t.analyteNm")
	public List<AnalyteRefDTO> findMicroAnalytes( @Param("primacyAgency") String primacyAgency);
	
	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.analyteTypeId in (SELECT id FROM KeyValueRefDTO WHERE category = 'ANALYTE_TYPE' AND code in ('IOC', 'OC', 'RA','WQ')) "
			+ "and t.removeDt is NULL order by t.displayOrder, t.analyteNm")
	public List<AnalyteRefDTO> findChemRadAnalytes( @Param("primacyAgency") String primacyAgency);
	
	@Query("from AnalyteRefDTO t where t.analyteCd in('3015') and t.removeDt is NULL order by t.displayOrder, t.analyteNm")
	public List<AnalyteRefDTO> findCryptoAnalytes();
	
	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.analyteTypeId in (SELECT id FROM KeyValueRefDTO WHERE category = 'ANALYTE_TYPE' AND code in ('WQ')) "
			+ "and t.removeDt is NULL order by t.displayOrder, t.analyteNm")
	public List<AnalyteRefDTO> findParameterAnalytes( @Param("primacyAgency") String primacyAgency);
	
	/**
	 * Same agency and removeDt checks as findByIdAndPrimacyAgency, plus the 'MOR' type test, so an
	 * analyte of another type returns null.
	 */
	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.analyteRefId = :analyteRefId and t.analyteTypeId in (SELECT id FROM KeyValueRefDTO WHERE category = 'ANALYTE_TYPE' AND code in ('MOR')) and "
			+ "t.removeDt is NULL")
		AnalyteRefDTO findMicrobialByIdAndPrimacyAgency(@Param("primacyAgency") String primacyAgency,
				@Param("analyteRefId") long analyteRefId);
	
	/**
	 * Unlike findCryptoAnalytes, this finder also requires the agency code to be 'HQ' or the given
	 * one.
	 */
	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.analyteRefId = :analyteRefId and t.analyteCd in('3015') and t.removeDt is NULL")
		AnalyteRefDTO findCryptoByIdAndPrimacyAgency(@Param("primacyAgency") String primacyAgency,
				@Param("analyteRefId") long analyteRefId);

	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.analyteRefId = :analyteRefId and t.analyteTypeId in (SELECT id FROM KeyValueRefDTO WHERE category = 'ANALYTE_TYPE' AND code in ('IOC', 'OC', 'RA','WQ')) and "
			+ "t.removeDt is NULL")
		AnalyteRefDTO findChemRadByIdAndPrimacyAgency(@Param("primacyAgency") String primacyAgency,
				@Param("analyteRefId") long analyteRefId);

	/**
	 * A null result means the id's analyteCd is outside the listed codes, the row belongs to
	 * another agency, or it has a removeDt.
	 */
	@Query("from AnalyteRefDTO t where t.primacyAgencyCd.primacyAgencyCd in ('HQ', :primacyAgency) and "
			+ "t.analyteRefId = :analyteRefId and t.analyteCd in('1925','1064','1996','1927','1044','1049','1019','1919') and "
			+ "t.removeDt is NULL")
		AnalyteRefDTO findLCRByIdAndPrimacyAgency(@Param("primacyAgency") String primacyAgency,
				@Param("analyteRefId") long analyteRefId);


}

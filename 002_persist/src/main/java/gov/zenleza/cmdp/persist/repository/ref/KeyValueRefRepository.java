/*
 * Reads key/value reference rows, each with a category, code, name, agency code, optional parentId
 * and removeDt. Finders pick rows by category, id, code, name or parent, often limited to the 'HQ'
 * rows plus one agency, and skip rows with a removeDt. Through parentId a row can own children.
 * findByAnalyteId and findByAnalyteCode use those links to fetch the child values tied to an
 * analyte's code.
 */
package gov.zenleza.cmdp.persist.repository.ref;

import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface KeyValueRefRepository extends PagingAndSortingRepository<KeyValueRefDTO, Integer> {

	/**
	 * None of the four fixed-category finders has an order by. Each returns the 'HQ' rows plus the
	 * agency's rows in no set order.
	 */
	@Query("from KeyValueRefDTO where paCode in ('HQ', :paCode) and category = 'WATER_SYSTEM_TYPE' and "
			+ "removeDt is null")
	List<KeyValueRefDTO> findAllWaterSystemTypes(@Param("paCode") String paCode);

	@Query("from KeyValueRefDTO where paCode in ('HQ', :paCode) and category = 'FEDERAL_WATER_SOURCE_TYPE' and "
			+ "removeDt is null")
	List<KeyValueRefDTO> findAllWaterSourceTypes(@Param("paCode") String paCode);

	@Query("from KeyValueRefDTO where paCode in ('HQ', :paCode) and category = 'WATER_SYSTEM_ACTIVITY_STATUS' and "
			+ "removeDt is null")
	List<KeyValueRefDTO> findActivityStatus(@Param("paCode") String paCode);

	@Query("from KeyValueRefDTO where paCode in ('HQ', :paCode) and category = 'LE_STATUS' and "
			+ "removeDt is null")
	List<KeyValueRefDTO> findLaboratoryActivityStatus(@Param("paCode") String paCode);

	/**
	 * The 1=1 term has no effect. The stored category is compared with the upper-cased argument,
	 * so 'le_status' finds rows stored as 'LE_STATUS', but a stored category in mixed case never
	 * matches. No agency filter applies.
	 */
	@Query("from KeyValueRefDTO where 1=1 and category = UPPER(:refCategory) and "
			+ "removeDt is null order by displayOrder")
	List<KeyValueRefDTO> findRefByRefCategory(@Param("refCategory") String refCategory);

	@Query("from KeyValueRefDTO where 1=1 and id =:id and category = UPPER(:category) and removeDt is null")
	KeyValueRefDTO findRefById(@Param("id") int id, @Param("category") String category);

	/**
	 * Code is upper-cased on both sides, so 'abc' and 'ABC' find the same row. findRefByName below
	 * compares name exactly.
	 */
	@Query("from KeyValueRefDTO where 1=1 and UPPER(code) = UPPER(:code) and "
			+ "category = UPPER(:category) and removeDt is null")
	KeyValueRefDTO findRefByCode(@Param("code") String code, @Param("category") String category);

	@Query("from KeyValueRefDTO where 1=1 and name =:name and "
			+ "category = UPPER(:category) and removeDt is null")
	KeyValueRefDTO findRefByName(@Param("name") String name, @Param("category") String category);

	/**
	 * Works in three steps. The analyte id gives its analyteCd, that code selects key/value rows
	 * of any category with the same code, and the result is their children by parentId. For
	 * example, if analyte 7 has code 'X' and rows 40 and 41 carry code 'X', the rows whose
	 * parentId is 40 or 41 come back. An analyte with a removeDt gives an empty list, and the
	 * parent rows are not checked for removeDt.
	 */
	@Query("from KeyValueRefDTO k where 1=1 "
			+ "and k.parentId in (select s.id from KeyValueRefDTO s where s.code = "
			+ "(select a.analyteCd from AnalyteRefDTO a where a.analyteRefId=:analyteId and a.removeDt is null ) ) "
			+ "and k.removeDt is null")
	 List<KeyValueRefDTO> findByAnalyteId(
			@Param("analyteId")Long analyteId);

	/**
	 * Returns only the code string, or null when no row with this id lacks a removeDt.
	 * findValueById does the same for name.
	 */
	@Query("select code from KeyValueRefDTO where 1=1 and id =:id and removeDt is null")
	 String findCodeById(@Param("id") int id);
	
	@Query("select name from KeyValueRefDTO where 1=1 and id =:id and removeDt is null")
	 String findValueById(@Param("id") int id);

	@Query("from KeyValueRefDTO where 1=1 and paCode in ('HQ', :paCode) and "
			+ "category = UPPER(:refCategory) and removeDt is null")
	List<KeyValueRefDTO> findRefByRefCategoryAndPa(@Param("refCategory")String refCategory, @Param("paCode")String paCode);

	/**
	 * The two overloads differ only in the Java type bound to id. Which one runs depends on the
	 * static type of the argument at the call site.
	 */
	@Query("from KeyValueRefDTO where paCode in ('HQ', :paCode) and "
			+ "category = UPPER(:refCategory) and id =:id and removeDt is null")
	KeyValueRefDTO findRefByIdAndRefCategoryAndPa(@Param("id") int id,
			@Param("refCategory") String refCategory, @Param("paCode") String paCode);

	@Query("from KeyValueRefDTO where paCode in ('HQ', :paCode) and "
			+ "category = UPPER(:refCategory) and id = :id and removeDt is null")
	KeyValueRefDTO findRefByIdAndRefCategoryAndPa(@Param("id") String id,
			@Param("refCategory") String refCategory, @Param("paCode") String paCode);

	@Query("from KeyValueRefDTO where paCode in ('HQ', :paCode) and "
			+ "category = UPPER(:refCategory) and UPPER(code) = UPPER(:code) and removeDt is null")
	KeyValueRefDTO findRefByCodeAndRefCategoryAndPa(@Param("code") String code, @Param("refCategory")String refCategory, @Param("paCode") String paCode);

	/**
	 * Unlike findRefByCodeAndRefCategoryAndPa, this finder leaves out 'HQ' rows: only rows of
	 * exactly this agency code match.
	 */
	@Query("from KeyValueRefDTO where paCode in (:paCode) and "
			+ "category = UPPER(:refCategory) and UPPER(code) = UPPER(:code) and removeDt is null")
	KeyValueRefDTO findRefByCodeAndRefCategoryAndPaOnly(@Param("code") String code,
			@Param("refCategory") String refCategory, @Param("paCode") String paCode);

	@Query("from KeyValueRefDTO where 1=1 and id =:id and category = UPPER(:refCategory) and "
			+ "parentId = :parentId and removeDt is null")
	KeyValueRefDTO findRefByIdAndRefCategoryAndParentId(@Param("id")int id, @Param("refCategory")String refCategory, @Param("parentId")Integer parentId);

	@Query("from KeyValueRefDTO where 1=1 and category = UPPER(:refCategory) and "
			+ "parentId = :parentId and removeDt is null")
	List<KeyValueRefDTO> findByRefCategoryAndParentId(@Param("refCategory")String refCategory, @Param("parentId")Integer parentId);

	/**
	 * Name is compared ignoring case on both sides, while category is compared only by
	 * upper-casing the argument. parentId limits the search to the children of one row.
	 */
	@Query("from KeyValueRefDTO where paCode in ('HQ', :paCode) and UPPER(name) =UPPER(:name) and "
			+ "category = UPPER(:category) and parentId = :parentId and "
			+ "removeDt is null")
	KeyValueRefDTO findCityByNameAndRefCategoryAndParentId(@Param("name") String name, 
			@Param("category") String category, @Param("parentId") Integer parentId,
			@Param("paCode") String paCode);

	@Query("from KeyValueRefDTO where 1=1 and id =:id and removeDt is null")
	KeyValueRefDTO findRefById(@Param("id") int id);

	@Query("from KeyValueRefDTO where category = UPPER(:refCategory) and UPPER(code) = UPPER(:code) and "
			+ "parentId = :parentId and removeDt is null")
	KeyValueRefDTO findRefByCodeAndRefCategoryAndParentId(@Param("code") String code, 
			@Param("refCategory") String refCategory, @Param("parentId") Integer parentId);
	
	/**
	 * Does the same child lookup as findByAnalyteId but starts from the code itself. Here, parent
	 * rows with a removeDt are excluded.
	 */
	@Query("from KeyValueRefDTO k where 1=1 "
			+ "and k.parentId in (select s.id from KeyValueRefDTO s where s.code = "
			+ ":analyteCode and s.removeDt is null ) "
			+ "and k.removeDt is null")
	 List<KeyValueRefDTO> findByAnalyteCode(
			@Param("analyteCode")String analyteCode);

}

/*
 * Searches water system basic info for paged listings and sums one system's population with native
 * SQL. The search queries share a pattern: each criterion is optional because a null argument
 * makes its clause true. Id and name match as case-insensitive substrings through LIKE with '%'
 * added around the value. They differ in the mandatory scope they apply: a list of water system
 * ids, a list of primacy agencies, or a single agency.
 */
package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.WsBasicInfoDTO;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface WsBasicInfoRepository extends PagingAndSortingRepository<WsBasicInfoDTO, Integer> {

	/**
	 * Source type, system type and status must match exactly when given, and the wsId IN list is
	 * always applied. Example: waterSystemId "12" with the other filters null matches AB0012 if
	 * that id is in the list.
	 */
	@Query(	"select ws from WsBasicInfoDTO ws "+
			"where "+
			"((:waterSystemId is null) or ((:waterSystemId is not null) and upper(ws.wsId) LIKE upper(concat('%',:waterSystemId,'%')))) AND "+
			"((:waterSystemName is null) or (:waterSystemName is not null and upper(ws.wsNm) LIKE upper(concat('%',:waterSystemName,'%')))) AND "+
			"((:waterSourceType is null) or (:waterSourceType is not null and ws.waterSourceType = :waterSourceType)) AND "+
			"((:waterSystemType is null) or (:waterSystemType is not null and ws.wsType = :waterSystemType)) AND "+
			"((:status is null) or (:status is not null and ws.status = :status)) AND ws.wsId in :userWsIdList "+
			"order by ws.wsId")
	Page<List<WsBasicInfoDTO>> findWSBasicInfoByUserWaterSystemIds(Pageable pageable,
			@Param("waterSystemId") String waterSystemId,
			@Param("waterSystemName") String waterSystemName,
			@Param("waterSourceType") String waterSourceType,
			@Param("waterSystemType") String waterSystemType,
			@Param("status") String status,
			@Param("userWsIdList") List<String> userWsIdList);

	/**
	 * Same optional filters as the id-list search, but rows are bounded by primacyAgency being in
	 * the given list.
	 */
	@Query(	"select ws from WsBasicInfoDTO ws "+
			"where "+
			"((:waterSystemId is null) or ((:waterSystemId is not null) and upper(ws.wsId) LIKE upper(concat('%',:waterSystemId,'%')))) AND "+
			"((:waterSystemName is null) or (:waterSystemName is not null and upper(ws.wsNm) LIKE upper(concat('%',:waterSystemName,'%')))) AND "+
			"((:waterSourceType is null) or (:waterSourceType is not null and ws.waterSourceType = :waterSourceType)) AND "+
			"((:waterSystemType is null) or (:waterSystemType is not null and ws.wsType = :waterSystemType)) AND "+
			"((:status is null) or (:status is not null and ws.status = :status)) AND ws.primacyAgency in :userPrimacyAgencyList "+
			"order by ws.wsId")
	Page<List<WsBasicInfoDTO>> findWSBasicInfoByUserPrimacyAgencies(Pageable pageable,
			@Param("waterSystemId") String waterSystemId,
			@Param("waterSystemName") String waterSystemName,
			@Param("waterSourceType") String waterSourceType,
			@Param("waterSystemType") String waterSystemType,
			@Param("status") String status,
			@Param("userPrimacyAgencyList") List<String> userPrimacyAgencyList);


	/**
	 * Only primacyAgency is used; with a List return type Spring Data applies the Pageable's
	 * offset and size but runs no count query.
	 */
	@Query("select ws from WsBasicInfoDTO ws where ws.primacyAgency=:primacyAgency ")
	List<WsBasicInfoDTO> findWsBasicInfoByCriteria(Pageable pageable, @Param("primacyAgency") String primacyAgency);


	/**
	 * Sums POPULATION_CNT over the system's non-removed rows still in effect; nvl turns a null end
	 * date into SYSDATE+1, so open-ended rows pass the date test. The type must map to a
	 * KEY_VALUE_REF row whose KEY_DATA is R, T or NT. With no matching rows SUM, and so the
	 * result, is null.
	 */
	@Query(value = "select sum(w.POPULATION_CNT) from WS_POPULATION_SERVED w " +
			"where w.WATER_SYSTEM_ID=:waterSystemId and w.REMOVE_DT is null and nvl(w.POP_EFFEC_END_DT,SYSDATE+1) >  SYSDATE " +
			"and w.POPULATION_TYPE_ID in(SELECT a.KEY_VALUE_ID FROM KEY_VALUE_REF a where a.KEY_VALUE_ID=POPULATION_TYPE_ID and a.KEY_DATA in('R','T','NT')) ", nativeQuery = true)
	BigDecimal getRetailPopulationCount(@Param("waterSystemId") String waterSystemId);

	/**
	 * Exact, case-insensitive id match, returned as a page.
	 */
	@Query(	"select ws from WsBasicInfoDTO ws "+
			"where "+
			"upper(ws.wsId) =upper(:waterSystemId)")
	Page<List<WsBasicInfoDTO>> findWSBasicInfoByWaterSystemId(Pageable pageable,
			@Param("waterSystemId") String waterSystemId);

	/**
	 * Adds a required exact primacyAgency match to the optional id and name substring filters.
	 */
	@Query(	"select ws from WsBasicInfoDTO ws "+
			"where "+
			"ws.primacyAgency =:primacyAgency AND " +
			"((:waterSystemId is null) or ((:waterSystemId is not null) and upper(ws.wsId) LIKE upper(concat('%',:waterSystemId,'%')))) AND "+
			"((:waterSystemName is null) or (:waterSystemName is not null and upper(ws.wsNm) LIKE upper(concat('%',:waterSystemName,'%')))) "+
			" order by ws.wsId")
	Page<List<WsBasicInfoDTO>> findWSBasicInfoByPrimacyAgency(Pageable pageable,
															  @Param("primacyAgency") String primacyAgency,
															  @Param("waterSystemId") String waterSystemId,
															  @Param("waterSystemName") String waterSystemName);

	/**
	 * Unlike the query above, the id filter is a prefix match: "AB" matches AB123 but not XAB1.
	 * Each row holds only the selected wsId and wsNm values, not a whole entity.
	 */
	@Query(	"select ws.wsId,ws.wsNm from WsBasicInfoDTO ws "+
			"where "+
			"ws.primacyAgency =:primacyAgency AND " +
			"((:waterSystemId is null) or ((:waterSystemId is not null) and upper(ws.wsId) LIKE upper(concat(:waterSystemId,'%')))) AND "+
			"((:waterSystemName is null) or (:waterSystemName is not null and upper(ws.wsNm) LIKE upper(concat('%',:waterSystemName,'%')))) "+
			" order by ws.wsId")
	Page<List<WsBasicInfoDTO>> findWaterSystemsByPrimacyAgency(Pageable pageable,
															  @Param("primacyAgency") String primacyAgency,
															  @Param("waterSystemId") String waterSystemId,
															  @Param("waterSystemName") String waterSystemName);

}

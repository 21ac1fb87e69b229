/*
 * Searches OperationalDataViewDTO rows, which carry job, water system, facility, status and period
 * fields, either by job or through paged criteria searches. Each criterion is optional: numeric
 * filters are skipped when passed -1 and text filters when passed null. Every criteria result must
 * also belong to a JobDTO that is not removed and that matches the given owner organization code,
 * type and primacy agency. The two criteria methods differ only in how the monitoring month is
 * given.
 */
package gov.zenleza.cmdp.persist.repository.operational_data;

import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataViewDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface OperationalDataViewRepository extends PagingAndSortingRepository<OperationalDataViewDTO, Long> {
	/**
	 * Unlike the criteria searches, this applies no owner filter and no check that the job is
	 * removed.
	 */
	@Query("from OperationalDataViewDTO od where od.jobId = :jobId ")
	List<OperationalDataViewDTO> findByJobId(@Param("jobId") int jobId);

	/**
	 * A numeric filter is ignored only when passed -1; passing null makes both branches unknown in
	 * SQL, so no row is returned. Example: jobId -1 with facilityId 7 returns rows of any job at
	 * facility 7. wsId is a prefix match in which only the pattern is upper-cased, so "ab" becomes
	 * "AB%" and matches "AB123". wsName must match exactly. The Pageable supplies page and sort,
	 * and Spring Data derives the total count from this query.
	 */
	@Query("from OperationalDataViewDTO od where 1=1 "
			+ "AND ((:jobId = -1) or (:jobId <> -1 and od.jobId = :jobId)) "
			+ "AND ((:wsId is null) or (:wsId is not null and waterSystemId like upper(concat(:wsId,'%')))) "
			+ "AND ((:wsName is null) or (:wsName is not null and wsNm = :wsName)) "
			+ "AND ((:facilityId =-1) or (:facilityId <>-1 and facilityId = :facilityId)) "
			+ "AND ((:statusId =-1) or (:statusId <>-1 and jobStatusId = :statusId)) "
			+ "AND ((:mntrgPeriodMonth = -1) or (:mntrgPeriodMonth <>-1 and od.mntrgPeriodMonth = :mntrgPeriodMonth)) "
			+ "AND ((:mntrgPeriodYear = -1) or (:mntrgPeriodYear <>-1 and od.mntrgPeriodYear = :mntrgPeriodYear)) "
			+ "AND ((:sampleTypeId =-1) or (:sampleTypeId <>-1 and sampleTypeId = :sampleTypeId)) "
			+ "AND od.jobId in (SELECT j.jobId from JobDTO j "
								+ "where 1=1 "
							+ "AND ((:orgCode is null) or (:orgCode is not null and j.ownerOrgCode = :orgCode)) "
							+ "AND ((:orgType is null) or (:orgType is not null and j.ownerOrgType = :orgType)) "
							+ "AND ((:primacyAgency is null) or (:primacyAgency is not null and j.ownerPrimacyAgency = :primacyAgency))"
							+ "AND j.removeDt is NULL)")
	Page<List<OperationalDataViewDTO>> findOpDataViewByCriteria(
			Pageable pageable, @Param("orgCode") String orgCode,
			@Param("orgType") String orgType,
			@Param("primacyAgency") String primacyAgency,
			@Param("wsId") String wsId, @Param("wsName") String wsName,
			@Param("facilityId") Integer facilityId,
			@Param("jobId") Integer jobId, @Param("statusId") Integer statusId,
			@Param("mntrgPeriodMonth") Integer mntrgPeriodMonth,
			@Param("mntrgPeriodYear") Integer mntrgPeriodYear,
			@Param("sampleTypeId") Integer sampleTypeId);

	/**
	 * Same search, except that the month filter always applies and has no -1 bypass. Only rows
	 * whose mntrgPeriodMonth is in the given list are returned, so several months can be requested
	 * at once, for example [4, 5, 6].
	 */
	@Query("from OperationalDataViewDTO od where 1=1 "
			+ "AND ((:jobId = -1) or (:jobId <> -1 and od.jobId = :jobId)) "
			+ "AND ((:wsId is null) or (:wsId is not null and waterSystemId like upper(concat(:wsId,'%')))) "
			+ "AND ((:wsName is null) or (:wsName is not null and wsNm = :wsName)) "
			+ "AND ((:facilityId =-1) or (:facilityId <>-1 and facilityId = :facilityId)) "
			+ "AND ((:statusId =-1) or (:statusId <>-1 and jobStatusId = :statusId)) "
			
			+ "AND (od.mntrgPeriodMonth in (:mntrgPeriodMonth)) "
			+ "AND ((:mntrgPeriodYear = -1) or (:mntrgPeriodYear <>-1 and od.mntrgPeriodYear = :mntrgPeriodYear)) "
			+ "AND ((:sampleTypeId =-1) or (:sampleTypeId <>-1 and sampleTypeId = :sampleTypeId)) "
			+ "AND od.jobId in (SELECT j.jobId from JobDTO j "
								+ "where 1=1 "
							+ "AND ((:orgCode is null) or (:orgCode is not null and j.ownerOrgCode = :orgCode)) "
							+ "AND ((:orgType is null) or (:orgType is not null and j.ownerOrgType = :orgType)) "
							+ "AND ((:primacyAgency is null) or (:primacyAgency is not null and j.ownerPrimacyAgency = :primacyAgency))"
							+ "AND j.removeDt is NULL)")
	Page<List<OperationalDataViewDTO>> findOpDataViewByCriteria(
			Pageable pageable, @Param("orgCode") String orgCode,
			@Param("orgType") String orgType,
			@Param("primacyAgency") String primacyAgency,
			@Param("wsId") String wsId, @Param("wsName") String wsName,
			@Param("facilityId") Integer facilityId,
			@Param("jobId") Integer jobId, @Param("statusId") Integer statusId,
			@Param("mntrgPeriodMonth") List<Integer> mntrgPeriodMonth,
			@Param("mntrgPeriodYear") Integer mntrgPeriodYear,
			@Param("sampleTypeId") Integer sampleTypeId);
}

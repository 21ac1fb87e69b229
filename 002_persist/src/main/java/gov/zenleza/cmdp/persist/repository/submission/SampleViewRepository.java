/*
 * Read-only queries over SampleViewDTO rows: a lookup by job, and a paged search over many
 * criteria. In the search, a numeric criterion set to -1 or a text criterion set to null is left
 * out. The status-name list, an exact primacy agency match and a null removeDt are always applied.
 * The water system id criterion is a prefix match on its uppercased value, so "ab" matches ids
 * that start with "AB".
 */
package gov.zenleza.cmdp.persist.repository.submission;

import gov.zenleza.cmdp.persist.entity.submission.SampleViewDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * The search takes a Pageable for page size and order. Collection dates arrive as 'YYYY-MM-DD'
 * text for TO_DATE; the from day is included and the to day is excluded, so passing day D and the
 * day after keeps only samples collected on D.
 */
public interface SampleViewRepository extends PagingAndSortingRepository<SampleViewDTO, Long> {
	
	/**
	 * Returns every row for the job, including rows with removeDt set, because unlike the search
	 * this query does not filter on removeDt.
	 */
	@Query("from SampleViewDTO s where s.jobId = :jobId ")
	List<SampleViewDTO> findByJobId(@Param("jobId") int jobId);

	// A criterion given as -1 (numeric) or null (text) is not applied
	@Query("from SampleViewDTO s where 1=1 "
			+ "AND ((:jobId = -1) or (:jobId <> -1 and s.jobId = :jobId)) "
			+ "AND ((:wsId is null) or (:wsId is not null and s.waterSystemId like upper(concat(:wsId,'%')))) "
			+ "AND ((:wsName is null) or (:wsName is not null and s.wsNm = :wsName)) "
			+ "AND ((:facilityId = -1) or (:facilityId <> -1 and s.facilityId = :facilityId)) "
			+ "AND ((:jobStatusId =-1) or (:jobStatusId <>-1 and s.jobStatusId = :jobStatusId)) "
			+ "AND ((:sampleCategory is null) or (:sampleCategory is not null and s.sampleCategory = :sampleCategory)) "
			+ "AND ((:sampleTypeId = -1) or (:sampleTypeId <> -1 and s.sampleTypeId = :sampleTypeId)) "
			+ "AND ((:sampleId is null) or (:sampleId is not null and s.labSampleCd = :sampleId)) "
			+ "AND ((:labId = -1) or (:labId <> -1 and s.labId = :labId)) "
			+ "AND ((:collectedDtFrom is null) or (:collectedDtFrom is not null and s.collectedDt >= TO_DATE(:collectedDtFrom,'YYYY-MM-DD'))) "
			+ "AND ((:collectedDtTo is null) or (:collectedDtTo is not null and s.collectedDt < TO_DATE(:collectedDtTo,'YYYY-MM-DD'))) "
			+ "AND ((:analyteId =-1) OR (:analyteId <>-1 and s.analyteId = :analyteId)) "
			+ "AND (s.jobStatusNm in (:jobStatus) )"
			+ " AND ((:orgCode is null) "
			+ "or (:orgCode is not null and s.ownerOrgCode = :orgCode))"
			+ " AND ((:orgType is null) "
			+ "or (:orgType is not null and s.ownerOrgType = :orgType))"
            + " AND s.ownerPrimacyAgency = :primacyAgency"
			+ " AND s.removeDt is NULL")
	
	Page<List<SampleViewDTO>> findSampleViewByCriteria(Pageable pageable,
			@Param("orgCode") String orgCode,@Param("orgType") String orgType, @Param("primacyAgency") String primacyAgency, @Param("jobId") Integer jobId, @Param("wsId") String wsId, @Param("wsName") String wsName, @Param("facilityId") Integer facilityId,
			@Param("jobStatusId") Integer jobStatusId, @Param("sampleTypeId") Integer sampleTypeId, @Param("sampleId") String sampleId, @Param("labId") Integer labId,
			@Param("collectedDtFrom") String collectedDtFrom, @Param("collectedDtTo") String collectedDtTo, @Param("sampleCategory") String sampleCategory, @Param("analyteId") Integer analyteId, 
			@Param("jobStatus") List<String> jobStatus);

}

/*
 * Reads and soft-removes chemistry results, which reach their sample through sampleResult and the
 * sample's job through sampleResult.CSampleId. Scoped reads skip each of orgCode, orgType and
 * primacyAgency when null and otherwise require the job's owner value exactly; reads test only the
 * chemistry row's own removeDt. The removal updates take their target ids from SampleResultDTO
 * rows whose removeDt is still null. They therefore must run before those sample results are
 * soft-removed, or they match nothing.
 */
package gov.zenleza.cmdp.persist.repository.submission;

import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface SampleResultChemRepository extends PagingAndSortingRepository<SampleResultChemDTO, Long> {

    /**
     * Single chemistry row by id, scoped through its sample's job; null when absent, removed or
     * owned elsewhere.
     */
    @Query("select m from SampleResultChemDTO m  where m.CSampleResultId = :sampleResultId " +
            "AND ((:orgCode is null) or (:orgCode is not null and m.sampleResult.CSampleId.job.ownerOrgCode = :orgCode)) " +
            "AND ((:orgType is null) or (:orgType is not null and m.sampleResult.CSampleId.job.ownerOrgType = :orgType)) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and m.sampleResult.CSampleId.job.ownerPrimacyAgency = :primacyAgency)) " +
            "AND m.removeDt is NULL")
    SampleResultChemDTO findSampleResultChemBySampleResultId(@Param("sampleResultId") long sampleResultId,
                                                             @Param("orgCode") String orgCode,
                                                             @Param("orgType") String orgType,
                                                             @Param("primacyAgency") String primacyAgency);

    @Query("select m from SampleResultChemDTO m  where m.sampleResult.CSampleId.CSampleId = :sampleId " +
            "AND ((:orgCode is null) or (:orgCode is not null and m.sampleResult.CSampleId.job.ownerOrgCode = :orgCode)) " +
            "AND ((:orgType is null) or (:orgType is not null and m.sampleResult.CSampleId.job.ownerOrgType = :orgType)) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and m.sampleResult.CSampleId.job.ownerPrimacyAgency = :primacyAgency)) " +
            "AND m.removeDt is NULL")
    List<SampleResultChemDTO> findSampleResultChemBySampleId(@Param("sampleId") long sampleId,
                                                             @Param("orgCode") String orgCode,
                                                             @Param("orgType") String orgType,
                                                             @Param("primacyAgency") String primacyAgency);

    /**
     * Stamps each chemistry row whose CSampleResultId is the id of a live sample result of the
     * sample; the live check applies to the sample result, not to the chemistry row.
     */
    @Modifying
    @Query("update SampleResultChemDTO m  SET m.removeId = :removeId , " +
            "removeDt = CURRENT_TIMESTAMP WHERE m.CSampleResultId in " +
            " (SELECT s.CSampleResultId from SampleResultDTO s where s.CSampleId.CSampleId = :sampleId AND s.removeDt is NULL)")
    int removeBySampleId(@Param("removeId") int removeId, @Param("sampleId") long sampleId);

    /**
     * Works like removeBySampleId but collects the live sample results of every sample in the job.
     */
    @Modifying
    @Query("update SampleResultChemDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP\t\t\t " +
    		"WHERE t.CSampleResultId in " +
            " (SELECT s.CSampleResultId from SampleResultDTO s where s.CSampleId.job.jobId = :jobId  AND s.removeDt is NULL)")
    int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);
    
    /**
     * Unscoped overload that has no owner checks and tests only the chemistry row's removeDt.
     */
    @Query("select m from SampleResultChemDTO m  where m.sampleResult.CSampleId.CSampleId = :sampleId " +
            "AND m.removeDt is NULL")
    List<SampleResultChemDTO> findSampleResultChemBySampleId(@Param("sampleId") long sampleId);
}

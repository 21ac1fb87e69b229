/*
 * Reads chemistry results of composite samples and soft-removes them by result, by composite
 * sample or by job. Reads check ownership through the result's composite sample and its job; each
 * of orgCode, orgType and primacyAgency is skipped when null and matched exactly otherwise.
 * Removal methods set removeId and removeDt to the current timestamp only on rows still live and
 * return the count of rows updated. They run as bulk updates, so they need a transaction and
 * bypass entities already loaded.
 */
package gov.zenleza.cmdp.persist.repository.submission;

import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleResultChemDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface CompositeSampleResultChemRepository extends PagingAndSortingRepository<CompositeSampleResultChemDTO, Long> {

    /**
     * Single result by id with the owner checks; null when absent, removed or owned elsewhere.
     */
    @Query("select m from CompositeSampleResultChemDTO m  where m.CCompositeSampleResultId = :compositeSampleResultId " +
            "AND ((:orgCode is null) or (:orgCode is not null and m.compositeSample.job.ownerOrgCode = :orgCode)) " +
            "AND ((:orgType is null) or (:orgType is not null and m.compositeSample.job.ownerOrgType = :orgType)) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and m.compositeSample.job.ownerPrimacyAgency = :primacyAgency)) " +
            "AND m.removeDt is NULL")
    CompositeSampleResultChemDTO findCompositeSampleResultChemByCompositeSampleResultId(
            @Param("compositeSampleResultId") long compositeSampleResultId,
            @Param("orgCode") String orgCode,
            @Param("orgType") String orgType,
            @Param("primacyAgency") String primacyAgency);

    /**
     * Removes all live results of one composite sample; a second call returns 0 because rows
     * already removed no longer match.
     */
    @Modifying
    @Query("update CompositeSampleResultChemDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP" +
            "\t\t\t WHERE t.CCompositeSampleResultId in " +
            " (SELECT t.CCompositeSampleResultId from CompositeSampleResultChemDTO t where t.compositeSample.CCompositeSampleId = :compositeSampleId  AND t.removeDt is NULL)")
    int removeByCompositeSampleId(@Param("removeId") int removeId, @Param("compositeSampleId") long compositeSampleId);

    /**
     * Targets a single result by its id; returns 0 when that result is absent or already removed.
     */
    @Modifying
    @Query("update CompositeSampleResultChemDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP" +
            "\t\t\t WHERE t.CCompositeSampleResultId in " +
            " (SELECT t.CCompositeSampleResultId from CompositeSampleResultChemDTO t where t.CCompositeSampleResultId = :CCompositeSampleResultId  AND t.removeDt is NULL)")
    int removeByCompositeSampleResultChemId(@Param("removeId") int removeId, @Param("CCompositeSampleResultId") long CCompositeSampleResultId);

    /**
     * Lists the live results of one composite sample with the same owner checks as the
     * single-result lookup; the composite sample's own removeDt is not checked here.
     */
    @Query("select m from CompositeSampleResultChemDTO m  where m.compositeSample.CCompositeSampleId = :compositeSampleId " +
            "AND ((:orgCode is null) or (:orgCode is not null and m.compositeSample.job.ownerOrgCode = :orgCode)) " +
            "AND ((:orgType is null) or (:orgType is not null and m.compositeSample.job.ownerOrgType = :orgType)) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and m.compositeSample.job.ownerPrimacyAgency = :primacyAgency)) " +
            "AND m.removeDt is NULL")
    List<CompositeSampleResultChemDTO> findCompositeSampleChemByCompositeSampleId(
            @Param("compositeSampleId") long compositeSampleId,
            @Param("orgCode") String orgCode,
            @Param("orgType") String orgType,
            @Param("primacyAgency") String primacyAgency);
    
    /**
     * Reaches the job through the composite sample, so one statement removes the live results of
     * every composite sample in the job.
     */
    @Modifying
    @Query("update CompositeSampleResultChemDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP " +
            "  WHERE t.CCompositeSampleResultId in " +
            " (SELECT r.CCompositeSampleResultId from CompositeSampleResultChemDTO r where r.compositeSample.job.jobId = :jobId  AND r.removeDt is NULL)")
    int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);


}

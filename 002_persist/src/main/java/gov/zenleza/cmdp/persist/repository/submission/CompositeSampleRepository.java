/*
 * Reads and soft-removes composite samples, scoping reads by the owner fields of the job each
 * sample belongs to. Each of orgCode, orgType and primacyAgency is optional: null skips that
 * check, otherwise it must equal the job's owner value exactly. Every query keeps only rows whose
 * removeDt is null, so removed samples vanish from reads and are not removed twice.
 */
package gov.zenleza.cmdp.persist.repository.submission;

import gov.zenleza.cmdp.persist.entity.submission.CompositeSampleDTO;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface CompositeSampleRepository extends PagingAndSortingRepository<CompositeSampleDTO, Long> {

    /**
     * Single composite sample by numeric id; returns null when it is absent, removed, or owned by
     * another organisation.
     */
    @Query("select m from CompositeSampleDTO m  where m.CCompositeSampleId = :compositeSampleId " +
            "AND ((:orgCode is null) or (:orgCode is not null and m.job.ownerOrgCode = :orgCode)) " +
            "AND ((:orgType is null) or (:orgType is not null and m.job.ownerOrgType = :orgType)) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and m.job.ownerPrimacyAgency = :primacyAgency)) " +
            "AND m.removeDt is NULL")
    CompositeSampleDTO findCompositeSampleByCompositeSampleId(
            @Param("compositeSampleId") long sampleId,
            @Param("orgCode") String orgCode,
            @Param("orgType") String orgType,
            @Param("primacyAgency") String primacyAgency);

    /**
     * This overload shares its name with the id lookup but takes a job id; its string argument is
     * compared with compositeSampleCode, and null returns every live composite sample of the job.
     */
    @Query("select m from CompositeSampleDTO m  where m.job.jobId = :jobId " +
            "AND ((:compositeSampleId is null) or (:compositeSampleId is not null and m.compositeSampleCode = :compositeSampleId)) " +
            "AND ((:orgCode is null) or (:orgCode is not null and m.job.ownerOrgCode = :orgCode)) " +
            "AND ((:orgType is null) or (:orgType is not null and m.job.ownerOrgType = :orgType)) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and m.job.ownerPrimacyAgency = :primacyAgency)) " +
            "AND m.removeDt is NULL")
    List<CompositeSampleDTO> findCompositeSampleByCompositeSampleId(
            @Param("jobId") int jobId, @Param("compositeSampleId") String compositeSampleCode,
            @Param("orgCode") String orgCode,
            @Param("orgType") String orgType,
            @Param("primacyAgency") String primacyAgency);

    @Query("select m from CompositeSampleDTO m  where m.job.jobId = :jobId " +
            "AND ((:orgCode is null) or (:orgCode is not null and m.job.ownerOrgCode = :orgCode)) " +
            "AND ((:orgType is null) or (:orgType is not null and m.job.ownerOrgType = :orgType)) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and m.job.ownerPrimacyAgency = :primacyAgency)) " +
            "AND m.removeDt is NULL")
    List<CompositeSampleDTO> findCompositeSampleByJobId(
            @Param("jobId") int jobId,
            @Param("orgCode") String orgCode,
            @Param("orgType") String orgType,
            @Param("primacyAgency") String primacyAgency);

    /**
     * Unlike findCompositeSampleByJobId it applies no owner checks, so callers get every live
     * composite sample in the job regardless of organisation.
     */
    @Query("select m from CompositeSampleDTO m  where m.job.jobId = :jobId  AND m.removeDt is NULL")
    List<CompositeSampleDTO> findCompositeSamplesByJobId(@Param("jobId") int jobId);

    /**
     * Soft delete that stamps removeId and the database's current time on the job's live composite
     * samples and returns how many rows changed. As a bulk JPQL update it needs an active
     * transaction and skips the persistence context, so entities already loaded keep their old
     * removeDt until refreshed.
     */
    @Modifying
    @Query("update CompositeSampleDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP " +
            "  WHERE t.CCompositeSampleId in " +
            " (SELECT s.CCompositeSampleId from CompositeSampleDTO s where s.job.jobId = :jobId  AND s.removeDt is NULL)")
    int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);

}

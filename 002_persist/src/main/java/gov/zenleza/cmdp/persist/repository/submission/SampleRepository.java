/*
 * Reads and soft-removes samples. Lookups by id, job or composite sample are scoped by the owning
 * job's orgCode, orgType and primacyAgency, each skipped when null. A second group of queries
 * searches a water system's samples collected in a given calendar year, leaving out one sample by
 * id, to find other samples sharing a lab sample code or category. Removal methods mark live rows
 * with removeId and the database's current timestamp, and every read ignores rows whose removeDt
 * is set.
 */
package gov.zenleza.cmdp.persist.repository.submission;

import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface SampleRepository extends PagingAndSortingRepository<SampleDTO, Long> {

    /**
     * Single sample by id, returning null when it is absent, removed or owned by another
     * organisation.
     */
    @Query("select m from SampleDTO m  where m.CSampleId = :sampleId " +
            "AND ((:orgCode is null) or (:orgCode is not null and m.job.ownerOrgCode = :orgCode)) " +
            "AND ((:orgType is null) or (:orgType is not null and m.job.ownerOrgType = :orgType)) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and m.job.ownerPrimacyAgency = :primacyAgency)) " +
            "AND m.removeDt is NULL")
    SampleDTO findSampleBySampleId(@Param("sampleId") long sampleId,
                                   @Param("orgCode") String orgCode,
                                   @Param("orgType") String orgType,
                                   @Param("primacyAgency") String primacyAgency);

    @Query("select m from SampleDTO m  where m.job.jobId = :jobId " +
            "AND ((:orgCode is null) or (:orgCode is not null and m.job.ownerOrgCode = :orgCode)) " +
            "AND ((:orgType is null) or (:orgType is not null and m.job.ownerOrgType = :orgType)) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and m.job.ownerPrimacyAgency = :primacyAgency)) " +
            "AND m.removeDt is NULL")
    List<SampleDTO> findSampleByJobId(@Param("jobId") int jobId,
                                      @Param("orgCode") String orgCode,
                                      @Param("orgType") String orgType,
                                      @Param("primacyAgency") String primacyAgency);

    /**
     * Pages through the water system's live samples collected in colYear, newest collection first;
     * the water system id is compared exactly, with no case folding. Because sampleId is a
     * primitive long it is always bound, so the sample with that id is always left out.
     */
    @Query("select m from SampleDTO m  where m.waterSystem.waterSystemId = :wsId " +
            "AND ((:sampleId is null) or (:sampleId is not null and m.CSampleId != :sampleId)) " +
            "AND extract(YEAR FROM m.collectedDt) = :colYear " +
            "AND m.removeDt is NULL order by m.collectedDt desc")
    Page<List<SampleDTO>> findOriginalSamples(Pageable pageable, @Param("wsId") String wsId, @Param("colYear") int colYear, @Param("sampleId") long sampleId);
    
    /**
     * Same search with a category filter: sampleCategory 0 disables it, and any other value must
     * equal sampleCat.id, so 0 returns all categories and 4 returns only rows whose category id is
     * 4.
     */
    @Query("select m from SampleDTO m  where m.waterSystem.waterSystemId = :wsId " +
    		"AND ((:sampleId is null) or (:sampleId is not null and m.CSampleId != :sampleId)) " +
    		"AND extract(YEAR FROM m.collectedDt) = :colYear " +
    		"AND ((:sampleCategory = 0) or (:sampleCategory <> 0 and m.sampleCat.id = :sampleCategory)) " +
    		"AND m.removeDt is NULL order by m.collectedDt desc")
    Page<List<SampleDTO>> findOriginalSamples(Pageable pageable, @Param("wsId") String wsId, @Param("colYear") int colYear, @Param("sampleId") long sampleId, @Param("sampleCategory") int sampleCategory);

    /**
     * Single-result match on water system, lab sample code and collection year, excluding
     * sampleId. It returns null when nothing matches, and Spring Data throws
     * IncorrectResultSizeDataAccessException when several rows match.
     */
    @Query("select m from SampleDTO m  where m.waterSystem.waterSystemId = :wsId " +
            "AND ((:sampleId is null) or (:sampleId is not null and m.CSampleId != :sampleId)) " +
            "AND m.labSampleCd = :labSampleCd " +
            "AND extract(YEAR FROM m.collectedDt) = :colYear " +
            "AND m.removeDt is NULL order by m.createDt desc")
    SampleDTO findOriginalSample(@Param("wsId") String wsId, @Param("colYear") int colYear,
                                 @Param("sampleId") long sampleId, @Param("labSampleCd") String labSampleCd);

    /**
     * Adds a category check against sampleCat.code, a string code, unlike the numeric id used by
     * the paged search.
     */
    @Query("select m from SampleDTO m  where m.waterSystem.waterSystemId = :wsId " +
    		"AND ((:sampleId is null) or (:sampleId is not null and m.CSampleId != :sampleId)) " +
            "AND m.labSampleCd = :labSampleCd " +
            "AND m.sampleCat.code = :sampleCategory " +
            "AND extract(YEAR FROM m.collectedDt) = :colYear " +
            "AND m.removeDt is NULL order by m.createDt desc")
    SampleDTO findOriginalSample(@Param("wsId") String wsId,
                                 @Param("colYear") int colYear, 
                                 @Param("sampleId") long sampleId,
                                 @Param("labSampleCd") String labSampleCd,
                                 @Param("sampleCategory") String sampleCategory);
    
    /**
     * Also filters on the lab's legalEntityId when it is not null; null accepts any lab, while the
     * category code stays required.
     */
    @Query("select m from SampleDTO m  where m.waterSystem.waterSystemId = :wsId " +
    		"AND ((:sampleId is null) or (:sampleId is not null and m.CSampleId != :sampleId)) " +
            "AND m.labSampleCd = :labSampleCd " +
            "AND ((:legalEntityId is null) or (:legalEntityId is not null and m.lab.legalEntityId = :legalEntityId)) " +
            "AND m.sampleCat.code = :sampleCategory " +
            "AND extract(YEAR FROM m.collectedDt) = :colYear " +
            "AND m.removeDt is NULL order by m.createDt desc")
    SampleDTO findOriginalSample(@Param("wsId") String wsId,
    		@Param("colYear") int colYear, 
    		@Param("sampleId") long sampleId,
            @Param("labSampleCd") String labSampleCd,
            @Param("legalEntityId") Integer legalEntityId,
            @Param("sampleCategory") String sampleCategory);

    /**
     * Unscoped variant of findSampleByJobId that has no owner checks and returns only the live
     * samples of the job.
     */
    @Query("select m from SampleDTO m  where m.job.jobId = :jobId  AND m.removeDt is NULL")
    List<SampleDTO> findSamplesByJobId(@Param("jobId") int jobId);

    /**
     * Bulk soft delete of all live samples in the job, returning the number of rows updated. It
     * needs a transaction, and entities already loaded in the persistence context are not
     * refreshed by it.
     */
    @Modifying
    @Query("update SampleDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP   " +
            "WHERE t.CSampleId in " +
            " (SELECT s.CSampleId from SampleDTO s where s.job.jobId = :jobId  AND s.removeDt is NULL)")
    int removeByJobId(@Param("removeId") int removeId, @Param("jobId") int jobId);

    /**
     * Returns each category that appears on the job's live samples once, with no owner checks.
     */
    @Query("select distinct(sampleCat) from SampleDTO m  where m.job.jobId = :jobId  AND m.removeDt is NULL")
    List<KeyValueRefDTO> findSampleCategoriesByJobId(@Param("jobId") int jobId);

    /**
     * Matches on lab legalEntityId, labSampleCd and collection year only, across all water systems
     * and jobs; no category is compared.
     */
    @Query("select m from SampleDTO m  where m.lab.legalEntityId = :legalEntityId " +
            "AND m.labSampleCd = :labSampleCd " +
            "AND extract(YEAR FROM m.collectedDt) = :colYear  " +
            "AND m.removeDt is NULL")
    List<SampleDTO> findSamplesByCategories(@Param("legalEntityId") Integer legalEntityId,
                                            @Param("labSampleCd") String labSampleCd,
                                            @Param("colYear") int colYear);

    /**
     * Lists the live samples linked to one composite sample, scoped by the job's owner fields; the
     * composite sample's own removeDt is not checked.
     */
    @Query("select m from SampleDTO m  where m.compositeSample.CCompositeSampleId = :compositeSampleId " +
            "AND ((:orgCode is null) or (:orgCode is not null and m.job.ownerOrgCode = :orgCode)) " +
            "AND ((:orgType is null) or (:orgType is not null and m.job.ownerOrgType = :orgType)) " +
            "AND ((:primacyAgency is null) or (:primacyAgency is not null and m.job.ownerPrimacyAgency = :primacyAgency)) " +
            "AND m.removeDt is NULL")
    List<SampleDTO> findSampleByCompositeSampleId(
            @Param("compositeSampleId") long compositeSampleId,
            @Param("orgCode") String orgCode,
            @Param("orgType") String orgType,
            @Param("primacyAgency") String primacyAgency);
    
    /**
     * Soft-removes the job's live samples that belong to the given composite sample and returns
     * the number of rows updated. Because compositeSampleId is a primitive long, the composite
     * restriction always applies.
     */
    @Modifying
    @Query("update SampleDTO t set t.removeId = :removeId ,t.removeDt = CURRENT_TIMESTAMP   " +
            "WHERE t.CSampleId in " +
            " (SELECT s.CSampleId from SampleDTO s where s.job.jobId = :jobId  " +
    		"AND ((:compositeSampleId is null) or (:compositeSampleId is not null and s.compositeSample.CCompositeSampleId = :compositeSampleId))" +
    		"  AND s.removeDt is NULL)")
	int removeByCompositeSampleId(@Param("removeId") int removeId, @Param("jobId") int jobId, @Param("compositeSampleId") long compositeSampleId);

}

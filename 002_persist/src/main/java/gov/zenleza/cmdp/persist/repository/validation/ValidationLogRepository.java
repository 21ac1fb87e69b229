/*
 * Spring Data repository for validation log rows keyed by Long. Every query skips rows whose
 * removeDt is set. The lookups narrow by job, then sample category and sample id, and optionally
 * by sub category and sub id.
 */
package gov.zenleza.cmdp.persist.repository.validation;

import gov.zenleza.cmdp.persist.entity.validation.ValidationLogDTO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

/**
 * Repository defining the validation log data access methods
 * 
 *
 */
public interface ValidationLogRepository extends PagingAndSortingRepository<ValidationLogDTO, Long>{
	
    /**
     * Returns one page, highest id first. Pageable comes first because
     * PaginationUtil.executeRepositoryMethod only matches methods whose first parameter is
     * Pageable.
     */
    @Query("select j from ValidationLogDTO j  where j.jobId = :jobId AND j.removeDt is NULL order by j.id desc")
    Page<List<ValidationLogDTO>> findValidationLogByJob(Pageable pageable, @Param("jobId") Integer jobId);
    
    /**
     * Matches only rows with no sub category and no sub id. It is a single result, so Spring Data
     * throws if two rows match.
     */
    @Query("select j from ValidationLogDTO j  "
    	 + "where j.jobId = :jobId  "
    	 + "AND j.sampleCategory.id =:category  "
    	 + "AND j.sampleId = :sampleId  "
    	 + "AND j.sampleSubCategory.id is null  "
    	 + "AND j.sampleSubId is null  "
    	 + "AND j.removeDt is NULL ")
    ValidationLogDTO findValidationLogCriteria(
    		@Param("jobId") Integer jobId, 
    		@Param("category") Integer category,
    		@Param("sampleId") Long sampleId);
    
    /**
     * Here both sub keys use "=", so a null subCategory or sampleSubId matches nothing; use the
     * three-argument form for rows without them.
     */
    @Query("select j from ValidationLogDTO j  "
    	+ "where j.jobId = :jobId  "
    	+ "AND j.sampleCategory.id =:category  "
    	+ "AND j.sampleSubCategory.id = :subCategory  "
    	+ "AND j.sampleId = :sampleId  "
    	+ "AND j.sampleSubId = :sampleSubId  "
    	+ "AND j.removeDt is NULL ")
    ValidationLogDTO findValidationLogCriteria(
    		@Param("jobId") Integer jobId, 
    		@Param("category") Integer category,
    		@Param("sampleId") Long sampleId,
    		@Param("subCategory") Integer subCategory,
    		@Param("sampleSubId") Long sampleSubId);
     
    /**
     * Unlike the three-argument findValidationLogCriteria, this does not test the sub keys, so it
     * returns the sample's own rows together with all its sub-level rows.
     */
    @Query("from ValidationLogDTO j  "
    	 + "where j.jobId = :jobId  "
    	 + "AND j.sampleCategory.id =:category  "
    	 + "AND j.sampleId = :sampleId  "
    	 + "AND j.removeDt is NULL ")
    List<ValidationLogDTO> findValidationLogsBySampleId(
    		@Param("jobId") Integer jobId, 
    		@Param("category") Integer category,
    		@Param("sampleId") Long sampleId);
    
    /**
     * Same filter as the five-argument findValidationLogCriteria, but it returns a list, so
     * several matching rows are allowed.
     */
    @Query("from ValidationLogDTO j  "
    	+ "where j.jobId = :jobId  "
    	+ "AND j.sampleCategory.id =:category  "
    	+ "AND j.sampleSubCategory.id = :subCategory  "
    	+ "AND j.sampleId = :sampleId  "
    	+ "AND j.sampleSubId = :sampleSubId  "
    	+ "AND j.removeDt is NULL ")
    List<ValidationLogDTO> findValidationLogsBySampleResultId(
    		@Param("jobId") Integer jobId, 
    		@Param("category") Integer category,
    		@Param("sampleId") Long sampleId,
    		@Param("subCategory") Integer subCategory,
    		@Param("sampleSubId") Long sampleSubId);
}

/*
 * Spring Data repository for FileUploadDTO, keyed by Integer, that adds a lookup by the entity's
 * Long fileId.
 */
package gov.zenleza.cmdp.persist.repository.file;

import gov.zenleza.cmdp.persist.entity.file.FileUploadDTO;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

public interface FileUploadRepository extends PagingAndSortingRepository<FileUploadDTO, Integer> {

	/**
	 * Returns null when no row has this fileId.
	 */
	@Query("select f from FileUploadDTO f  where f.fileId =:fileId")
	FileUploadDTO findFileByFileId(@Param("fileId") Long fileId);
}

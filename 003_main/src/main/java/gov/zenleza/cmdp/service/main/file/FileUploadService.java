/*
 * Declares file upload storage: store one stream with its content-disposition header, store
 * several multipart body parts for a user, and fetch a stored file by id, each returning the
 * FileUpload model.
 */
package gov.zenleza.cmdp.service.main.file;

import com.sun.jersey.core.header.FormDataContentDisposition;
import com.sun.jersey.multipart.FormDataBodyPart;

import gov.zenleza.cmdp.model.rest.file.FileUpload;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;

import java.io.InputStream;
import java.util.List;

public interface FileUploadService {
	public FileUpload findFileById(Long fileId) throws CmdpDatabaseException;
	public FileUpload uploadFile(Integer userId, InputStream fileInputStream, FormDataContentDisposition contentDispositionHeader) throws CmdpDatabaseException;
	/**
	 * Takes raw Jersey body parts, so each part's header and stream must be pulled out by the
	 * implementation.
	 */
	public List<FileUpload> uploadFileMultiple(Integer userId, List<FormDataBodyPart> parts) throws CmdpDatabaseException;

}

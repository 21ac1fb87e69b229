/*
 * Stores uploaded files as FileUploadDTO rows and maps them to FileUpload models through the
 * shared Transformer. uploadFile reads the whole stream into memory, stamps the creator id,
 * creation time and file name, saves, then transforms the saved DTO. uploadFileMultiple loops over
 * multipart parts and calls uploadFile for each one, and findFileById reads one row and transforms
 * it.
 */
package gov.zenleza.cmdp.service.main.file;

import com.sun.jersey.core.header.FormDataContentDisposition;
import com.sun.jersey.multipart.FormDataBodyPart;

import gov.zenleza.cmdp.model.rest.file.FileUpload;
import gov.zenleza.cmdp.persist.entity.file.FileUploadDTO;
import gov.zenleza.cmdp.persist.repository.file.FileUploadRepository;
import gov.zenleza.cmdp.transform.Transformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("fileService")
public class FileUploadServiceImpl implements FileUploadService {

	@Autowired
	private Transformer modelDtoTransformer;
	
	@Autowired
	private FileUploadRepository fileUploadRepository;



	@Override
	@Transactional(readOnly = true)
	public FileUpload findFileById(Long fileId){
		FileUpload output = null;
		FileUploadDTO dto = fileUploadRepository.findFileByFileId(fileId);
		output = (FileUpload) modelDtoTransformer.transformObject(dto, FileUpload.class); 
		return output;
	}
	
	@Override
	@Transactional(rollbackFor = Exception.class)
	public FileUpload uploadFile(Integer userId, InputStream fileInputStream, FormDataContentDisposition contentDispositionHeader) {
		FileUpload output = null;
		FileUploadDTO dto = new FileUploadDTO();
		// When the header's file name is empty the stream is not read, so the row is saved with no
		// file data but still gets a name, user and date.
		if (!"".equals(contentDispositionHeader.getFileName())){
			try {
				ByteArrayOutputStream outBaos = new ByteArrayOutputStream();
			    byte[] buffer = new byte[1024];
			    int count;
			    // Copies in 1024-byte chunks until read returns -1, so the whole file ends up in
			    // memory; for example, a 3000-byte file takes reads of 1024, 1024 and 952 bytes.
			    while ((count = fileInputStream.read(buffer)) != -1) {
			        outBaos.write(buffer, 0, count);
			    }
			    byte[] contents = outBaos.toByteArray();			
				dto.setFileData(contents);
			} catch (IOException e) {
				// I/O failures become an unchecked RuntimeException, which rolls back the
				// transaction.
				throw new RuntimeException(e);
			}		
		}
		// userId is unboxed here, so a null userId throws NullPointerException.
		dto.setCreateUserId((long) userId);
		dto.setCreateDt(Calendar.getInstance().getTime());
		dto.setFileName(contentDispositionHeader.getFileName());
		fileUploadRepository.save(dto);	
		output = (FileUpload) modelDtoTransformer.transformObject(dto, FileUpload.class); 
		return output;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<FileUpload> uploadFileMultiple(Integer userId, List<FormDataBodyPart> parts) {
		FileUpload item = null;
		List<FileUpload> output = new ArrayList<FileUpload>();
		for(FormDataBodyPart part : parts)
		{
		    FormDataContentDisposition contentDispositionHeader = part.getFormDataContentDisposition();
		    InputStream fileInputStream = part.getValueAs(InputStream.class);		    
		    // Called directly on this, so every part runs inside the outer method's single
		    // transaction, and a failure on any part rolls back the parts saved before it.
		    item = uploadFile(userId, fileInputStream, contentDispositionHeader);
		    output.add(item);
		}	
		return output;
	}

}

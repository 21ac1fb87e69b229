/*
 * Entity storing one uploaded file per row: its name, its full contents as a large object, the
 * creating user's id and a creation time. Unlike BaseDTO subclasses it has no lifecycle callbacks,
 * so createDt and createUserId stay null unless set before persisting.
 */
package gov.zenleza.cmdp.persist.entity.file;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Persistent class for the C_FILE_UPLOAD database table.
 */
@Entity
@Table(name = "C_FILE_UPLOAD")
public class FileUploadDTO {

	/**
	 * allocationSize 1 makes each new row take exactly one value from C_FILE_UPLOAD_SEQ, keeping
	 * ids in step with the database sequence.
	 */
	@Id
	@SequenceGenerator(name = "C_FILE_UPLOAD_SEQ_GEN", sequenceName = "C_FILE_UPLOAD_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "C_FILE_UPLOAD_SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Column(name = "FILE_ID", unique = true, nullable = false)
	private Long fileId;

	@Column(name = "FILE_NAME")
	private String fileName;

	/**
	 * Holds the whole file in memory as a byte array; no lazy fetch is declared for it.
	 */
	@Lob
	@Column(name = "FILE_DATA")
	private byte[] fileData;

	@Column(name = "CREATE_USER_ID")
	private Long createUserId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATE_DT")
	private Date createDt;

	public Long getFileId() {
		return fileId;
	}

	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public byte[] getFileData() {
		return fileData;
	}

	public void setFileData(byte[] fileData) {
		this.fileData = fileData;
	}

	public Long getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(Long createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateDt() {
		return createDt;
	}

	public void setCreateDt(Date createDt) {
		this.createDt = createDt;
	}
}

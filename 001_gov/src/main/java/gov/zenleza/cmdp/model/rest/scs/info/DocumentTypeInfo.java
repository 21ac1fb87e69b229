/*
 * Describes one document: id, name, XML or BIN format, creation time, retention and repudiation
 * details, and its content as a DataHandler. There are no checks or defaults, so any field may be
 * null until set.
 */
package gov.zenleza.cmdp.model.rest.scs.info;

import java.util.Calendar;

import javax.activation.DataHandler;

public class DocumentTypeInfo {
	
	private String id;
	private String name;
	private DocumentFormatTypeInfo format;
	/**
	 * Calendar is mutable and the getter returns the stored instance, so a caller that changes it
	 * also changes this document's date.
	 */
	private Calendar createdDate;
	private RetentionStatusTypeInfo retentionStatus;
	private RepudiationInfoTypeInfo repudiationInfo;
	/**
	 * The payload travels as a javax.activation DataHandler, which exposes the bytes through an
	 * input stream together with a content type.
	 */
	private DataHandler content;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public DocumentFormatTypeInfo getFormat() {
		return format;
	}
	public void setFormat(DocumentFormatTypeInfo format) {
		this.format = format;
	}
	public Calendar getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(Calendar createdDate) {
		this.createdDate = createdDate;
	}
	public RetentionStatusTypeInfo getRetentionStatus() {
		return retentionStatus;
	}
	public void setRetentionStatus(RetentionStatusTypeInfo retentionStatus) {
		this.retentionStatus = retentionStatus;
	}
	public RepudiationInfoTypeInfo getRepudiationInfo() {
		return repudiationInfo;
	}
	public void setRepudiationInfo(RepudiationInfoTypeInfo repudiationInfo) {
		this.repudiationInfo = repudiationInfo;
	}
	public DataHandler getContent() {
		return content;
	}
	public void setContent(DataHandler content) {
		this.content = content;
	}
	
	
}

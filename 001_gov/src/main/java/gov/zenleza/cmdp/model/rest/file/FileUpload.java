/*
 * REST model for an uploaded file. It is written as the XML root element fileUpload through its
 * properties, and Jackson uses only the public getters and setters.
 */
package gov.zenleza.cmdp.model.rest.file;

import gov.zenleza.cmdp.model.BaseModel;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "fileUpload")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class FileUpload extends BaseModel {

    private Long fileId;

    private String fileName;

    /**
     * Raw file content. The getter returns the stored array and the setter keeps the caller's
     * array, so changes to it show through both ways; JAXB writes a byte array as base64 text by
     * default.
     */
    private byte[] fileData;

    private Long createUserId;

    /**
     * Leaves the key-field list empty, and the next method registers no field validators.
     */
    @Override
    protected void assignKeyFields(List<String> keyFields) {
    }

    @Override
    protected void assignFieldValidators() {
    }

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

}

// Stand-in for the outside Shared CROMERR (SCS) client.
package net.veltevio.schema.sharedcromerr._1;

import javax.activation.DataHandler;
import javax.xml.datatype.XMLGregorianCalendar;

public class DocumentType {

    private XMLGregorianCalendar createdDate;
    private DocumentFormatType format;
    private String id;
    private String name;
    private RetentionStatusType retentionStatus;
    private DataHandler content;

    public XMLGregorianCalendar getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(XMLGregorianCalendar createdDate) {
        this.createdDate = createdDate;
    }

    public DocumentFormatType getFormat() {
        return format;
    }

    public void setFormat(DocumentFormatType format) {
        this.format = format;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RetentionStatusType getRetentionStatus() {
        return retentionStatus;
    }

    public void setRetentionStatus(RetentionStatusType retentionStatus) {
        this.retentionStatus = retentionStatus;
    }

    public DataHandler getContent() {
        return content;
    }

    public void setContent(DataHandler content) {
        this.content = content;
    }
}

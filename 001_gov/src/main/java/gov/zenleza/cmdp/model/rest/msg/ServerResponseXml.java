package gov.zenleza.cmdp.model.rest.msg;

import gov.zenleza.cmdp.model.util.ObjectUtil;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * Rest calls response wrapper for xml.
 * Contains server call status, status of the queue with requests to the server,
 * paging information and encapsulates the response object.
 */
@XmlRootElement(name = "serverResponse")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class ServerResponseXml<T> {

    /**
     * Created eagerly so the default constructor can set paging rows and getResponse() returns a
     * non-null value until setResponse is called.
     */
    private ResponseInfoXml<T> response = new ResponseInfoXml<T>();

    /** default constructor just inits the paging rows */
    public ServerResponseXml() {
        // The default paging window is rows 1 to 1. Other response values keep whatever
        // ResponseInfoXml starts with.
        this.response.startRow = 1;
        this.response.endRow = 1;
    }

    /**
     * @param queueStatus
     *            current queue status
     * @param responseStatus
     *            current server response status @see {@link ServerResponseStatus}
     * @param startRow
     *            paging offset
     * @param endRow
     *            paging max rows
     * @param totalRows
     *            paging total rows
     * @param errors
     *            validation errors map
     * @param errorMessage
     *            error message
     * @param data
     *            actual response encapsulated object(s)
     */
    public ServerResponseXml(ServerResponseQueueStatus queueStatus,
            ServerResponseStatus responseStatus, int startRow, int endRow,
            int totalRows, Map<String, List<String>> errors,
            String errorMessage, List<T> data) {

        // queueStatus and responseStatus must be non-null, because getCode() is called on each.
        // Only their integer codes are kept.
        this.response.queueStatus = queueStatus.getCode();
        this.response.status = responseStatus.getCode();
        this.response.startRow = startRow;
        this.response.endRow = endRow;
        this.response.totalRows = totalRows;
        // The errors map and the data list are stored by reference, so later changes by the caller
        // show up in the response.
        this.response.errors = errors;
        this.response.errorMessage = errorMessage;
        this.response.data = data;
    }

    /**
     * @return Returns the response info.
     */
    @XmlElement(type = ResponseInfoXml.class)
    public ResponseInfoXml<T> getResponse() {
        return response;
    }

    /**
     * @param info
     *            The response info to set.
     */
    public void setResponse(ResponseInfoXml<T> info) {
        // Replacing the response discards the rows set by the default constructor.
        this.response = info;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ObjectUtil.generateNVPair(this);
    }
}

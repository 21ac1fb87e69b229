/*
 * Wraps a ResponseInfo payload that JAXB and Jackson expose as a single response property, and
 * offers two ways to build it. The no-argument constructor sets only the row window; the full
 * constructor copies every argument into the payload and turns both status enums into their int
 * codes.
 */
package gov.zenleza.cmdp.model.rest.msg;

import gov.zenleza.cmdp.model.util.ObjectUtil;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlType(name = "serverResponse")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE,
    getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY,
    setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class ServerResponse<T> {
  private ResponseInfo<T> response;

  /**
   * Defaults to start and end rows of 1.
   */
  public ServerResponse() {
    response = new ResponseInfo<T>();
    // Rows default to 1 and 1, so a response created empty still describes a one-row window.
    response.startRow = 1;
    response.endRow = 1;
  }

  public ServerResponse(ServerResponseQueueStatus queueStatus, ServerResponseStatus status, int startRow, int endRow,
      int totalRows, Map<String, List<String>> errors, String errorMessage, List<T> data) {
    response = new ResponseInfo<T>();
    // getCode is called on both enums, so a null queueStatus or status throws NullPointerException
    // and no object is built; e.g. SUCCESS is stored as 0.
    response.queueStatus = queueStatus.getCode();
    response.status = status.getCode();
    response.startRow = startRow;
    response.endRow = endRow;
    response.totalRows = totalRows;
    // The errors map and the data list are kept as given, not copied.
    response.errors = errors;
    response.errorMessage = errorMessage;
    response.data = data;
  }

  /**
   * @return the response
   */
  @XmlElement(type = ResponseInfo.class)

  public ResponseInfo<T> getResponse() {
    return response;
  }

  /**
   * @param response the response to set
   */
  public void setResponse(ResponseInfo<T> response) {
    this.response = response;
  }

  @Override
  public String toString() {
    return ObjectUtil.generateNVPair(this);
  }

}

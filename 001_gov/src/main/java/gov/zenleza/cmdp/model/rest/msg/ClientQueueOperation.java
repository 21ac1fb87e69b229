/*
 * Wraps one QueueRequest whose operations are ClientOperation items of the same element type T,
 * and exposes it to JAXB as a transaction property through its public getter and setter.
 */
package gov.zenleza.cmdp.model.rest.msg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="")
@XmlAccessorType(XmlAccessType.PROPERTY)
public class ClientQueueOperation<T> {

  private QueueRequest<T, ClientOperation<T>> transaction;

  public QueueRequest<T, ClientOperation<T>> getTransaction() {
    return transaction;
  }

  public void setTransaction(QueueRequest<T, ClientOperation<T>> transaction) {
    this.transaction = transaction;
  }

}

package gov.zenleza.cmdp.model.rest.msg;

import java.util.LinkedList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * S is the payload type and T the operation type that carries it, so every operation in one
 * transaction holds the same kind of payload.
 */
@XmlRootElement(name = "transaction")
@XmlAccessorType(XmlAccessType.PROPERTY)
public class QueueRequest<S, T extends ClientOperation<S>> {

  /**
   * A primitive, so it reads as 0 when the incoming message leaves it out.
   */
  private int transactionNum;
  /**
   * A LinkedList keeps operations in the order received. The field stays null, not empty, when no
   * operations are given.
   */
  private LinkedList<T> operations;

  /**
   * @return the transactionNum
   */
  public int getTransactionNum() {
    return transactionNum;
  }

  /**
   * @param transactionNum the transactionNum to set
   */
  public void setTransactionNum(int transactionNum) {
    this.transactionNum = transactionNum;
  }

  /**
   * @return the operations
   */
  public LinkedList<T> getOperations() {
    return operations;
  }

  /**
   * @param operations the operations to set
   */
  public void setOperations(LinkedList<T> operations) {
    this.operations = operations;
  }

}

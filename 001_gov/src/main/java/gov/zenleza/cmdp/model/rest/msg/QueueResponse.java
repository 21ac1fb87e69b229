/*
 * A LinkedList of ServerResponse items that adds no state of its own beyond a fixed
 * serialVersionUID.
 */
package gov.zenleza.cmdp.model.rest.msg;

import java.util.LinkedList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "")
@XmlAccessorType(XmlAccessType.PROPERTY)
public class QueueResponse<S, T extends ServerResponse<S>> extends LinkedList<T> {

  private static final long serialVersionUID = 8904402613573315699L;

}

/*
 * The type parameter T is declared, but no members use it.
 */
package gov.zenleza.cmdp.model.rest.msg;

public class ClientOperation<T> {
}

/*
 * Lists the four client operation kinds: add, update, remove and fetch.
 */
package gov.zenleza.cmdp.model.rest.msg;

public enum ClientOperationType {
  add, update, remove, fetch;
}

/*
 * Adds nothing to ResponseInfoXml beyond passing its type parameter through.
 */
package gov.zenleza.cmdp.model.rest.msg;

public class ResponseInfo<T> extends ResponseInfoXml<T> {
}

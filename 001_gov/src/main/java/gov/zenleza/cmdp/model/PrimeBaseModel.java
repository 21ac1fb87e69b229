/*
 * Abstract BaseModel subtype that adds no members of its own.
 */
package gov.zenleza.cmdp.model;

public abstract class PrimeBaseModel extends BaseModel {
}

/*
 * Empty class with no fields, methods or persistence mapping.
 */
package gov.zenleza.cmdp.persist.entity.ref;

public class CountryDTO
{
}

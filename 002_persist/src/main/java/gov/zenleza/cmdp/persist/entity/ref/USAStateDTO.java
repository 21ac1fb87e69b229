/*
 * A plain class, not mapped as an entity, holding only private code and name fields.
 */
package gov.zenleza.cmdp.persist.entity.ref;

public class USAStateDTO {
	
	private String code;
	
	private String name;

}

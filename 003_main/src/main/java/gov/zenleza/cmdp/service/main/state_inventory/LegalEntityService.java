/*
 * Declares the legal entity operations. These are lookups by id or organization name, a lab lookup
 * by name, and saves for the legal entity and its address, phone and email/URL records. Every
 * method takes the caller's UserOrganization, and each one may throw CmdpDatabaseException.
 */
package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.Lab;
import gov.zenleza.cmdp.model.rest.state_inventory.LeAddress;
import gov.zenleza.cmdp.model.rest.state_inventory.LeEmailUrl;
import gov.zenleza.cmdp.model.rest.state_inventory.LePhone;
import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * Interface for the legal entity service.
 * 
 */
public interface LegalEntityService {
	
	public LegalEntity findLEByLEId (UserOrganization userOrg, Integer id)  throws CmdpDatabaseException;
	
	/**
	 * Each save takes the record to store, a second instance of the same type and a List<String>
	 * errors. Each save declares IllegalArgumentException as well as CmdpDatabaseException.
	 */
	public LeAddress saveLeAddress(UserOrganization userOrg, LeAddress leAddress, LeAddress LAuditServiceInfo, List<String> errors) throws CmdpDatabaseException,IllegalArgumentException ;
	public LePhone saveLePhone(UserOrganization userOrg, LePhone lePhone,  LePhone previousLePhone, List<String> errors) throws CmdpDatabaseException,IllegalArgumentException ;
	public LeEmailUrl saveLeEmailUrl(UserOrganization userOrg, LeEmailUrl leEmailUrl, LeEmailUrl previousLeEmailUrl, List<String> errors) throws CmdpDatabaseException,IllegalArgumentException ;
	public LegalEntity saveLegalEntity(UserOrganization userOrg, LegalEntity legalEntity,  LegalEntity LAuditServiceInfo, List<String> errors) throws CmdpDatabaseException,IllegalArgumentException ;
	/**
	 * These three list getters each return the child records of one legal entity id, of a single
	 * type.
	 */
	public List<LeAddress> getLeAddressesByLeId(UserOrganization userOrg, Integer id) throws CmdpDatabaseException,IllegalArgumentException ;
	public List<LePhone> getLePhonesByLeId(UserOrganization userOrg, Integer id) throws CmdpDatabaseException,IllegalArgumentException ;
	public List<LeEmailUrl> getLeEmailUrlsByLeId(UserOrganization userOrg, Integer id) throws CmdpDatabaseException,IllegalArgumentException ;
	
	/**
	 * Looks up by organization name, while findByLabName takes a parameter also called orgName but
	 * returns a Lab.
	 */
	public LegalEntity findByLeOrgName(UserOrganization userOrg, String orgName) throws CmdpDatabaseException,IllegalArgumentException;
	public Lab findByLabName(UserOrganization userOrg, String orgName) throws CmdpDatabaseException,IllegalArgumentException;	
}

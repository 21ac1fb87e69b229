package gov.zenleza.cmdp.service.main.ref;

import gov.zenleza.cmdp.model.rest.ref.UserOrganizationRef;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;
import java.util.Map;

/**
 * Service layer for accessing to reference classes
 *
 */
public interface CmdpReferenceService {

	/**
	 * Method to get all Primacy Agencies
	 * 
	 * @param primacyAgencyCode
	 * @return primacy agency list
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findAllPrimacyAgencies(String primacyAgencyCode, String module)
			throws CmdpDatabaseException;

	/**
	 * Method to get all Organization types
	 * 
	 * @param organizationType
	 * @return organization types list
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findAllOrganizationTypes(String organizationType, String primacyAgency)
			throws CmdpDatabaseException;

	/**
	 * Method to get all water systems
	 * 
	 * @return water systems
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findAllWS(String name, String state, String size, String type)
			throws CmdpDatabaseException;

	/**
	 * Method to get all laboratory
	 * 
	 * @return laboratories
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findAllLaboratory(String name, String state, String city, UserOrganization curOrg)
			throws CmdpDatabaseException;

	/**
	 * Method to get all roles types
	 * 
	 * @param roleName, assessibility, display name
	 * @return role list
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findAllRoles(String roleName, String assessibility, String displayName)
			throws CmdpDatabaseException;

	/**
	 * Method to get organization type given userId
	 * 
	 * @param userId
	 * @return organization type
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findUserOrganizationsByUserId(String userId, String type, String state)
			throws CmdpDatabaseException;

	/**
	 * Method to get organization type given userId
	 * 
	 * @param userId
	 * @return organization type
	 * @throws CmdpDatabaseException
	 */
	List<UserOrganizationRef> findUserOrganizationsByUserId(String userId) throws CmdpDatabaseException;

	/**
	 * Method to get all water source types
	 * 
	 * @return water source types
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findAllWaterSourceType(String waterSourceTypeCode, String waterSourceTypeDesc,
			String status) throws CmdpDatabaseException;

	/**
	 * Method to get all water system types
	 * 
	 * @return water system types
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findAllWaterSystemTypes(String waterSystemTypeCode, String waterSystemTypeDesc,
			String status) throws CmdpDatabaseException;

	/**
	 * Method to get activity status
	 * 
	 * @return status
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findActivityStatus(String status, String module, String reportType)
			throws CmdpDatabaseException;

	/**
	 * Method to get laboratory status
	 * 
	 * @return status
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findLaboratoryStatus(String status, String module, String reportType)
			throws CmdpDatabaseException;

	/**
	 * Method to get actual key value
	 * 
	 * @return ref value
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findRefByRefCategory(String value, String refCategory, String orgState,
			Integer activityGroupId, Integer activityId) throws CmdpDatabaseException;

	/**
	 * Method to get the analytes by group id
	 * 
	 * @throws CmdpDatabaseException
	 */
	List<Map<String, String>> findAnalytesByGroupId(String name, String abbreviation) throws CmdpDatabaseException;

	/**
	 * Method to get, referenced grouped analytes
	 * 
	 * @param analyteGrouId
	 */
	List<Map<String, String>> findAnalytes(String analyteGrouId) throws CmdpDatabaseException;

	/**
	 * Method to get methods for the given analyte id.
	 * 
	 * @param analyteId
	 */
	List<Map<String, String>> findMethods(String analyteId, Long sampleTypeId, Long fastFluxMethod)
			throws CmdpDatabaseException;

	/**
	 * Method to get field and result analytes
	 */
	List<Map<String, String>> findFieldResultAnalytes() throws CmdpDatabaseException;

	/**
	 * Method to return LCR and WQP analytes
	 */
	List<Map<String, String>> findLCRWQPAnalytes() throws CmdpDatabaseException;

	/**
	 * Method to find UOM By Analyte Id
	 */
	List<Map<String, String>> findUOMByAnalyeId(Long analyteId, Integer altUomId) throws CmdpDatabaseException;

	/**
	 * Method to find analytes by sample category
	 */
	List<Map<String, String>> findAnalytesBySampleCategory(String longNameLowercase, String sampleCategoryId)
			throws CmdpDatabaseException;

	/**
	 * Method to find reference by category
	 */
	List<Map<String, String>> findRefByCategory(String refCategory, String refCode) throws CmdpDatabaseException;

	/**
	 * Method to find analyte group
	 */
	List<Map<String, String>> findAnalyteGroup(String stateAbbreviation) throws CmdpDatabaseException;
}

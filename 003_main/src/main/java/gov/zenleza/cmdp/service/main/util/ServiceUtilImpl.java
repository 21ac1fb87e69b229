/*
 * Looks up jobs, labs, analyte and method code references, water systems and facilities limited to
 * what the caller's organization may reach, and returns null when nothing matches or the record is
 * out of scope. The read-only transactional lookups take the org type, code and state from
 * UserOrganization and pass them as filters to the matching repository. getValidJob also backs the
 * OperationalDataDTO overload of isJobStatusValid, so the job's status is only checked after the
 * caller's scope is confirmed. processOrg reuses an existing active organization's id, saves, and
 * sends a JMS message only when the save returned no validation errors.
 */
package gov.zenleza.cmdp.service.main.util;

import gov.zenleza.cmdp.model.rest.security.Organization;
import gov.zenleza.cmdp.persist.entity.job.JobDTO;
import gov.zenleza.cmdp.persist.entity.operational_data.OperationalDataDTO;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.security.CmdpSecurityService;
import gov.zenleza.cmdp.shared.constants.OrganizationType;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation for the ServiceUtil interface 
 *
 */

@Service("serviceutil")
public class ServiceUtilImpl implements ServiceUtil{

	@Autowired
	private JobRepository jobRepository;

	@Autowired
	private AnalyteRefRepository analyteRefRepository;

	@Autowired
	private LegalEntityRepository legalEntityRepository;
	
	@Autowired
	private MethodCodeRefRepository methodCodeRefRepository;

	@Autowired
	private KeyValueRefRepository keyValueRefRepository;

	@Autowired
	private WaterSystemRepository waterSystemRepository;
	
	@Autowired
	private FacilityRepository facilityRepository;
	
	@Autowired
	private CmdpSecurityService cmdpSecurityService;
	

	// logger
	private static Logger logger = LoggerFactory.getLogger(ServiceUtilImpl.class);

	@Override
	@Transactional(readOnly = true)
	public JobDTO getValidJob(UserOrganization userOrg, Integer jobId) {
		// A null jobId returns null without a query. Water-system (WS) and lab (LB) users also
		// filter by their own org code and type; for any other type those stay null, so only the
		// state (primacy agency) limits the search.
		JobDTO output = null;
		if(jobId != null) {
			String orgCode = null;
			String orgType = null;
			String primacyAgency = null;
			if(OrganizationType.WS.name().equals(userOrg.getOrgType()) || OrganizationType.LB.name().equals(userOrg.getOrgType())) {
				orgCode = userOrg.getOrgCode();
				orgType = userOrg.getOrgType();
			}
			primacyAgency = userOrg.getOrgState();
			output = jobRepository.findJobByJobId(jobId, orgCode, orgType, primacyAgency);
		}
		return output;
	}
	
	@Override
	public boolean isEmptyAllKeyFields(List<String> keyFields, Map<String, Object> changedFields) {
		// Returns true only if every key is present in the map with a null value; an absent key or
		// a non-null value gives false. An empty key list gives true. For example, keys [a, b]
		// with map {a: null} returns false, because b is absent.
		for(String key : keyFields ) {
			if( (changedFields.containsKey(key) && changedFields.get(key) != null) || !changedFields.containsKey(key) ) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public boolean isJobStatusValid(UserOrganization userOrg, OperationalDataDTO dto, List<String> userRoles) {
		boolean isValid = false;
		if(dto != null) {
			// The job is read again through getValidJob, so a job outside the caller's scope gives
			// false. dto.getJob() must not be null here.
			JobDTO jobDTO = this.getValidJob(userOrg, dto.getJob().getJobId());
			if(jobDTO != null) {
				return Validation.isJobStatusValidForUserRole(jobDTO, userRoles);
			}
		}
		return isValid;
	}
	
	@Override
	public boolean isJobStatusValid(UserOrganization userOrg, JobDTO dto, List<String> userRoles) {
		boolean isValid = false;
		// Unlike the OperationalDataDTO overload, this checks the given job's status against the
		// roles without looking the job up again.
		if(dto != null) {
			return Validation.isJobStatusValidForUserRole(dto, userRoles);
		}
		return isValid;
	}
	

	@Override
	public boolean isMissingAllKeyFields(List<String> keyFields, Map<String, Object> changedFields) {
		// Absent keys count as missing here, so the result is false only when some key has a
		// non-null value. With keys [a, b] and map {a: null} this returns true, where
		// isEmptyAllKeyFields returns false.
		for(String key : keyFields ) {
			if(changedFields.containsKey(key) && changedFields.get(key) != null) {
				return false;
			}
		}
		return true;
	}

	@Transactional(readOnly = true)
	@Override
	public LegalEntityDTO getValidLab(UserOrganization userOrg, Integer legalEntityId) {
		LegalEntityDTO output = null;
		if(legalEntityId != null) {
			// The lab lookup is limited only by the caller's state, whatever the org type.
			output = legalEntityRepository.findLEByLEId(legalEntityId, userOrg.getOrgState());
		}
		return output;
	}
	
	@Transactional(readOnly = true)
	@Override
	public AnalyteRefDTO getValidAnalyteRef(UserOrganization userOrg, long analyteRefId) {
		AnalyteRefDTO output = null;
		// The state comes before the id in this repository call. A primitive id cannot be null, so
		// the query always runs.
		output = analyteRefRepository.findByIdAndPrimacyAgency(userOrg.getOrgState(), analyteRefId);
		return output;
	}
	
	@Transactional(readOnly = true)
	@Override
	public AnalyteRefDTO getValidLCRAnalyteRef(UserOrganization userOrg, long analyteRefId) {
		AnalyteRefDTO output = null;
		// This is the same state-scoped lookup as getValidAnalyteRef, but it goes through the
		// LCR-specific repository query.
		output = analyteRefRepository.findLCRByIdAndPrimacyAgency(userOrg.getOrgState(), analyteRefId);
		return output;
	}
	
	@Transactional(readOnly = true)
	@Override
	public MethodCodeRefDTO getValidMethodCodeRef(UserOrganization userOrg, long methodCodeRefId) {
		MethodCodeRefDTO output = null;
		output = methodCodeRefRepository.findByIdAndPrimacyAgency(userOrg.getOrgState(), methodCodeRefId);
		return output;
	}

	@Transactional(readOnly = true)
	@Override
	public WaterSystemDTO getValidWS(UserOrganization userOrg, String waterSystemId) {
		WaterSystemDTO output = null;
		if(waterSystemId != null) {
			// A water-system user can only reach its own system. The id is compared
			// case-insensitively and the query runs with no state filter. Labs filter by state,
			// and state users pass their org code as the state argument. Any other org type gets
			// null.
			if(OrganizationType.WS.name().equals(userOrg.getOrgType())) {//water system
				if(userOrg.getOrgCode().equalsIgnoreCase(waterSystemId)) {
					output = waterSystemRepository.findWaterSystemByWaterSystemId(waterSystemId, null);
				}
			} else if(OrganizationType.LB.name().equals(userOrg.getOrgType())) { //labs
				output = waterSystemRepository.findWaterSystemByWaterSystemId(waterSystemId, userOrg.getOrgState());
			} else if(OrganizationType.ST.name().equals(userOrg.getOrgType())) { // state
				output = waterSystemRepository.findWaterSystemByWaterSystemId(waterSystemId, userOrg.getOrgCode() );
			}
		}
		return output;
	}


	@Override
	@Transactional(readOnly=true)
	public FacilityDTO getValidFacility(UserOrganization userOrg, long facilityId, String waterSystemId) {
		FacilityDTO output = null;
		// The facility is first found within the caller's scope, in the same way as getValidWS,
		// and is then dropped if it belongs to a different water system. For example, a facility
		// under system "AB1" asked for with "ab1" is kept, but with "AB2" it gives null.
		if(OrganizationType.WS.name().equals(userOrg.getOrgType())) {
			output = facilityRepository.findFacilityByFacilityId(facilityId, userOrg.getOrgCode(), null);
		} else if(OrganizationType.LB.name().equals(userOrg.getOrgType())) {
			output = facilityRepository.findFacilityByFacilityId(facilityId, null, userOrg.getOrgState());
		} else if(OrganizationType.ST.name().equals(userOrg.getOrgType())) {
			output = facilityRepository.findFacilityByFacilityId(facilityId, null , userOrg.getOrgCode() );
		}
		if(output != null && !output.getWaterSystem().getWaterSystemId().equalsIgnoreCase(waterSystemId)) {
			output = null;
		}
		return output;
	}

	@Override
	public Organization processOrg(UserOrganization userOrg, Organization org1, OrganizationType orgType, List<String> userRoles) throws  CmdpDatabaseException,IllegalArgumentException {
		Organization output = new Organization();
		// If an active organization already matches the given state and code, its id is copied
		// onto org1, so the save acts on that record.
		Organization activeOrg = cmdpSecurityService.findActiveOrganization(userOrg, orgType, org1.getOrgState(), org1.getOrgCode() );
		if(activeOrg != null && activeOrg.getId() != null) {
			org1.setId(activeOrg.getId());
		}
		output = cmdpSecurityService.saveOrganization(userOrg, org1, new Organization(), userRoles);
		// When the save reports validation errors, the result carrying those errors is returned as
		// is and no message is sent.
		if(output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
			//NOOP
		} else {
			try {
				// Any failure while sending the message is logged and rethrown as
				// CmdpDatabaseException. This happens after saveOrganization has already returned.
				cmdpSecurityService.sendJmsMessageOrg(userOrg, output.getId());
			} catch (Exception ex) {
				logger.error("processOrgScs --> Error trying to send JmsMessage " + ex);
				throw new CmdpDatabaseException(ex.getMessage());
			}
		}
		return output;
	}

}

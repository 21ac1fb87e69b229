/*
 * A Spring service that backs ApiServiceUtil by handing each lookup to a repository inside a
 * read-only transaction. Most methods pass userOrg.getOrgState() to scope the query, but the
 * sampling-point lookups ignore userOrg. Results on a null name differ by method: facility and lab
 * lookups return a new empty DTO, method-code lookups return null, and analyte lookups pass the
 * null on to the repository. The unit-of-measure lookups load every key-value ref for an analyte
 * and pick a match in memory.
 */
package gov.zenleza.cmdp.service.main.util;

import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacSamplingPointDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.facility.FacilityDTO;
import gov.zenleza.cmdp.persist.repository.job.JobRepository;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.FacSamplingPointRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.Facility.FacilityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.service.main.common.Constants;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("apiServiceUtil")
public class ApiServiceUtilImpl implements ApiServiceUtil {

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
	private FacSamplingPointRepository facSamplingPointRepository;

	@Override
	@Transactional(readOnly = true)
	public FacilityDTO getFacilityByName(final UserOrganization userOrg,
			final String name, final String wsId) {
		// A null name yields this empty DTO rather than null, so callers cannot use null to detect
		// a null name.
		FacilityDTO dto = new FacilityDTO();
		if (name != null) {
			// The name argument is matched as the state-assigned facility id, within the given
			// water system and the user's state.
			dto = facilityRepository.findFacilityByStateAssignedFacId(name, wsId, userOrg.getOrgState());
		}
		return dto;
	}

	@Override
	@Transactional(readOnly = true)
	public FacSamplingPointDTO getFacSamplingPointByName(final UserOrganization userOrg,
				final String name, final Long facId, final String wsId) {
		FacSamplingPointDTO output  = null;
		// userOrg is not passed on, so this search is bounded only by facility and water system,
		// not by state.
		output = facSamplingPointRepository.findFacSamplingPointsBySamplingPointName( name,  facId,  wsId, null);
		return output;
	}

	@Override
	@Transactional(readOnly = true)
	public FacSamplingPointDTO getFacSamplingPointBySamplingPointId(final UserOrganization userOrg, final String samplingPointId, final Long facId, final String wsId) {
		FacSamplingPointDTO output  = null;
		output = facSamplingPointRepository.findFacSamplingPointBySamplingPointId( samplingPointId,  facId,  wsId, null);
		return output;
	}
	
	@Override
	@Transactional(readOnly = true)
	public LegalEntityDTO getLabByName(final UserOrganization userOrg,
			final String name) {
		LegalEntityDTO dto = new LegalEntityDTO();
		if (name != null) {
			// The name is passed to the lab-id query, so a lab "name" must hold the lab id to
			// match.
			dto = legalEntityRepository.findLabByLabIdAndPA(name, userOrg.getOrgState());
		}
		return dto;
	}
	
	@Override
	@Transactional(readOnly = true)
	public LegalEntityDTO getLabByLabId(final UserOrganization userOrg,
			final String labId) {
		LegalEntityDTO dto = new LegalEntityDTO();
		if (labId != null) {
			// Lab ids and lab names resolve through the same query, because this delegates to
			// getLabByName.
			dto = getLabByName(userOrg, labId);
		}
		return dto;
	}

	@Override
	@Transactional(readOnly = true)
	public MethodCodeRefDTO findMethodCodeRefByCode(final UserOrganization userOrg,
			final String code) {
		// Unlike the facility and lab lookups, a null code gives null here, not an empty DTO.
		MethodCodeRefDTO dto = null;
		if (code != null) {
			dto = methodCodeRefRepository.findMethodCodeRefByCode(code, userOrg.getOrgState());
		}
		return dto;
	}
	
	@Override
	@Transactional(readOnly = true)
	public MethodCodeRefDTO findMethodCodeRefByCodeAndAnalyteCd(final UserOrganization userOrg, final String code, String analyteCd) {
		MethodCodeRefDTO dto = null;
		if (code != null) {
			// Only code is guarded; a null analyteCd still reaches the repository.
			dto = methodCodeRefRepository.findMethodCodeRefByCodeAndAnalyteCd(code, userOrg.getOrgState(), analyteCd);
		}
		return dto;
	}
	
	@Override
	@Transactional(readOnly = true)
	public MethodCodeRefDTO findMethodCodeRefByName(final UserOrganization userOrg,
			final String name) {
		MethodCodeRefDTO dto = null;
		if (name != null) {
			// The name is looked up with the by-code query, so this returns the same record as
			// findMethodCodeRefByCode for the same string.
			dto = methodCodeRefRepository.findMethodCodeRefByCode(name, userOrg.getOrgState());
		}
		return dto;
	}
	
	@Override
	@Transactional(readOnly = true)
	public AnalyteRefDTO findAnalyteRefByName(final UserOrganization userOrg,
			final String name) {
		AnalyteRefDTO output  = null;
		// There is no null guard here, so a null name goes straight to the repository.
		output = analyteRefRepository.findAnalyteRefByName(name, userOrg.getOrgState());
		return output;
	}
	
	@Override
	@Transactional(readOnly = true)
	public AnalyteRefDTO findAnalyteRefByCode(final UserOrganization userOrg,
			final String code) {
		AnalyteRefDTO output  = null;
		output = analyteRefRepository.findAnalyteRefByCode(code, userOrg.getOrgState());
		return output;
	}
	
	@Override
	@Transactional(readOnly = true)
	public KeyValueRefDTO findSampleFieldUomByAnalyte(final UserOrganization userOrg,
			final String analyteCode, final String uomName) {
		KeyValueRefDTO output  = null;
		List<KeyValueRefDTO> list = null;
		// The query is keyed only by analyte code; unit and category are filtered below, and the
		// first entry that passes both tests is returned.
		list = keyValueRefRepository.findByAnalyteCode(analyteCode);
		if (list != null && (!list.isEmpty())){
			for(KeyValueRefDTO k : list) {
				// The match ignores case, so uomName "MG/L" matches a code "mg/l". An entry whose
				// code is null makes this call throw instead of being skipped.
				if (k.getCode().equalsIgnoreCase(uomName)) {
					// An entry with the right code but another category is skipped. If no entry
					// passes both tests, the method falls through and returns null.
					if (k.getCategory().equalsIgnoreCase("SAMPLE_FIELD_RESULT_PARAM_UOM")) {
						return k;
					}
				}
			}
		}
		return output;
	}
	
	@Override
	@Transactional(readOnly = true)
	public KeyValueRefDTO findSampleMeasureUomByAnalyte(final UserOrganization userOrg,
			final String analyteCode, final String uomName) {
		KeyValueRefDTO output  = null;
		List<KeyValueRefDTO> list = null;
		list = keyValueRefRepository.findByAnalyteCode(analyteCode);
		if (list != null && (!list.isEmpty())){
			for(KeyValueRefDTO k : list) {
				if (k.getCode().equalsIgnoreCase(uomName)) {
					// This is the same scan as in findSampleFieldUomByAnalyte; only the accepted
					// category differs.
					if (k.getCategory().equalsIgnoreCase("SAMPLE_RESULT_MEASURE_UOM")) {
						return k;
					}
				}
			}
		}
		return output;
	}
	@Override
	@Transactional(readOnly = true)
	public Integer findKeyValueRefId(final UserOrganization userOrg, final String code, final String kvrCategory) {
		Integer output  = null;
		// The PA-only query runs first, and the broader query runs only when it finds nothing, so
		// a state-specific entry wins over any other.
		KeyValueRefDTO keyValue =  keyValueRefRepository.findRefByCodeAndRefCategoryAndPaOnly(code, kvrCategory, userOrg.getOrgState());
		if (keyValue == null) {
			keyValue =  keyValueRefRepository.findRefByCodeAndRefCategoryAndPa(code, kvrCategory, userOrg.getOrgState());
		}
		if (keyValue != null) {
			output = keyValue.getId();
		} else {
			// A miss returns the sentinel Constants.INVALID_INT_VALUE, so callers must compare
			// against it rather than test for null.
			output = Constants.INVALID_INT_VALUE;
		}
		return output;
	}

}

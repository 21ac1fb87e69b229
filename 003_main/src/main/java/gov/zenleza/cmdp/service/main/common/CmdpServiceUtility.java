/*
 * Marks which fields a model object must have by adding entries to the map its validationFields()
 * returns, choosing them from the object's type, its own flags or caller inputs such as source
 * type and chlorine use. It also turns user roles into role codes, supplies fixed lists of volume
 * values and checks job status.
 */
package gov.zenleza.cmdp.service.main.common;

import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromateResult;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCcPoeDaily;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataHaa5Detail;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmDetail;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.persist.entity.security.UserRoleDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CmdpServiceUtility {
	
	/**
	 * Returns the role codes in the same order as the roles given; an empty input gives an empty
	 * list and duplicate codes are kept.
	 */
	public static List<String> getListOfUserRoles(List<UserRoleDTO> userRoles) {
		List<String> userRole = new ArrayList<String>();
		
		for (UserRoleDTO role : userRoles) {
			userRole.add(role.getRole().getRoleCode());
		}
		return userRole;
	}
	/**
	 * Only the three detail types are handled and any other object is left unchanged; a result
	 * flagged as not detected requires none of the four result and reporting-limit fields.
	 */
	public static void assignValidationFields(Object output) {
		if (output instanceof OpDataBromateResult) {
			OpDataBromateResult results = (OpDataBromateResult) output;
			// Add all the required fields.
			if (results.isNotDetected() == false) {
				assignFields(results.validationFields());
			}
		}else if (output instanceof OpDataHaa5Detail) {
			OpDataHaa5Detail results = (OpDataHaa5Detail) output;
			// Add all the required fields.
			if (results.getNotDetected() == false) {
				assignFields(results.validationFields());
			}
		}else if (output instanceof OpDataTthmDetail) {
			OpDataTthmDetail results = (OpDataTthmDetail) output;
			// Add all the required fields.
			if (results.getNotDetected() == false) {
				assignFields(results.validationFields());
			}
		}
		
	}
	
	/**
	 * Key and value are both the property name, unlike the POE and sample entries, whose values
	 * are display labels.
	 */
	private static void assignFields(Map<String, String> validationFields) {
		validationFields.put("result", "result");
		validationFields.put("resultUomId", "resultUomId");
		validationFields.put("reportingLimit", "reportingLimit");
		validationFields.put("reportingLimitUomId", "reportingLimitUomId");
	}
	
	//Used for PH collection - Set the validation property for PH.
	public static void assignPhValidationFields(OpDataCcPoeDaily output) {
		output.validationFields().put("ph", "pH");
	}
	
	public static void assignCfeValidationFields(OpDataIfe output) {
		output.validationFields().put("leaiBoap043Gib30wtvDcg", "leaiBoap043Gib30wtvDcg");
		output.validationFields().put("greatThan03Ntu2Consec", "greatThan03Ntu2Consec");
	}
	
	//Assigns the validation fields used for poe collector USW
	public static void assignPOEValidationFields(OpDataCcPoeDaily output, String wsSourceType, String usingChlorine) {
		
		// The source type is compared case-insensitively, so usw also matches; any other or null
		// source type adds nothing, not even pH.
		if(wsSourceType != null && "USW".equalsIgnoreCase(wsSourceType)) {
			
			//If using chlorine dioxide as a disinfectant, then PH field is required.
			if ("Y".equalsIgnoreCase(usingChlorine)) {
				// A null usingChlorine, or anything other than Y or y, leaves pH optional.
				output.validationFields().put("ph", "pH");
			}
			output.validationFields().put("temperature", "Temperature");
			output.validationFields().put("disinfectConcentration", "Disinfectant Concentration (C) in mg/l");
			output.validationFields().put("effDisinfectContactTime", "Effective Disinfectant Contact Time (T)");
			output.validationFields().put("minActualCt", "CT Achieved (CT calc)");
			output.validationFields().put("ct999", "CT99.9");
			output.validationFields().put("sumAll", "Sum of all CTcalc/CT99.9 ratio at the first customer");
			output.validationFields().put("achievedInactivation", "Achieved Inactivation?");
		}
	}

	//Used for TOC collection - Set the missing validation field flags.
	public static void assignTOCValidationFields(OpDataToc output) {
		//If using calculation method, then raaComputedQuarterly is required field.
		if ("N".equalsIgnoreCase(output.getStateCalculateRaa())) {
			// Only an N in either case for the state-calculate flag adds requirements; Y, null or
			// any other value adds none.
			output.validationFields().put("raaComputedQuarterly", "raaComputedQuarterly");
			
			//If you do not have a value for raaComputedQuarterly then - alternative criteria is a required field.
			if (output.getRaaComputedQuarterly() == null) {
				output.validationFields().put("raaAlternativeComplCriteria", "raaAlternativeComplCriteria");
			}
		} 
	}
	
	public static void assignSampleValidationFields(Sample output) {
		// A null sample is ignored; sample volume is required only for the Microbial or
		// Cryptosporidium categories, in any letter case.
		if (output != null) {
			if ("Microbial".equalsIgnoreCase(output.getSampleCategory()) ||
				"Cryptosporidium".equalsIgnoreCase(output.getSampleCategory())) {
				output.validationFields().put("sampleVolume", "Sample Volume");
			}
		}
	}
	
	/**
	 * Builds a new list on each call; the values have scale 0, so compare them with compareTo,
	 * since equals treats 100 and 100.0 as different.
	 */
	public static List<BigDecimal> getAllowedVolumeAssasyed() {
		List<BigDecimal> list = new ArrayList<>();
		list.add(BigDecimal.valueOf(1));
		list.add(BigDecimal.valueOf(5));
		list.add(BigDecimal.valueOf(10));
		list.add(BigDecimal.valueOf(100));
		list.add(BigDecimal.valueOf(300));
		list.add(BigDecimal.valueOf(400));
		list.add(BigDecimal.valueOf(500));
		return list;
	}
	
	/**
	 * Same pattern as the assayed list, but with 1000 in place of the small volumes 1, 5 and 10.
	 */
	public static List<BigDecimal> getGenSampleVolumeData() {
		List<BigDecimal> list = new ArrayList<>();
		list.add(BigDecimal.valueOf(100));
		list.add(BigDecimal.valueOf(300));
		list.add(BigDecimal.valueOf(400));
		list.add(BigDecimal.valueOf(500));
		list.add(BigDecimal.valueOf(1000));
		return list;
	}
	
	//Job status validations: true only for jobs accepted by state or submitted.
	public static boolean validateJobStatus(Job job) {
		// A null status matches neither text and gives false; for example, submitted in lower case
		// gives true and Rejected by State gives false.
		if (!"Accepted by State".equalsIgnoreCase(job.getStatus()) &&
				!"Submitted".equalsIgnoreCase(job.getStatus())) {
			return false;
		}
		return true;
	}
	
}

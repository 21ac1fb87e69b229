package gov.zenleza.cmdp.service.main.submission;
import gov.zenleza.cmdp.model.rest.submission.SampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.SampleResultField;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMeasure;
import gov.zenleza.cmdp.model.rest.submission.SampleResultMicro;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultChemDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultFieldDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMeasureDTO;
import gov.zenleza.cmdp.persist.entity.submission.SampleResultMicroDTO;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service("submissionService")
public class SubmissionServiceImpl implements SubmissionService {

    @Autowired
    private SampleRepository sampleRepository;
    


    private void validateAndTransformSampleResultMicroDTO(UserOrganization userOrg,
                                                          SampleResultMicroDTO dto,
                                                          SampleResultMicro sampleResultMicro) {
        Map<String,Object> changedFields = sampleResultMicro.fields();
        KeyValueRefDTO kvrDTO = null;

        for (String field : changedFields.keySet()) {

            switch (field) {
                case "ap":
                    String s = (String) changedFields.get("ap");
                    if (!Validation.isEmpty((String) changedFields.get("ap")) && ! String.valueOf(s.charAt(0)).equalsIgnoreCase("A") &&
                    		! String.valueOf(s.charAt(0)).equalsIgnoreCase("P") ) {
                    	sampleResultMicro.addValidationErrorField("ap", "Invalid Value.  The value must be A (Absent) or P (Present)");
                    }
                   
                    if ( s != null && !s.isEmpty() )
                    {
                    	char c = s.charAt(0);
                    	dto.setAp(c);
                    }
                    break;
                case "count":
                    dto.setCount((Integer)changedFields.get("count"));
                    break;

                case "interferenceId":
                    if (changedFields.get("interferenceId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("interferenceId"),
                                "SAMPLE_RESULT_INTERFERENCE");
                        if (kvrDTO != null) {
                            dto.setInterferenceId(kvrDTO);
                        } else {
                            sampleResultMicro.addValidationErrorField("interferenceId", "Invalid Interferenced Id.");
                        }
                    } else {
                        dto.setInterferenceId(null);
                    }
                    break;

                case "typeId":
                    if (changedFields.get("typeId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("typeId"),
                                "SAMPLE_RESULT_TYPE");

                        if (kvrDTO != null) {
                            dto.setTypeId(kvrDTO);
                        } else {
                            sampleResultMicro.addValidationErrorField("typeId", "Invalid Type Id.");
                        }
                    } else {
                        dto.setTypeId(null);
                    }
                    break;

                case "resultVolume":
                	if (changedFields.get("resultVolume") != null) {
                		if (Validation.isValidNumber((BigDecimal)changedFields.get("resultVolume"), 9, 2)) {
                		    dto.setResultVolume((BigDecimal)changedFields.get("resultVolume"));
                    	} else {
                    		sampleResultMicro.addValidationErrorField("resultVolume",
                    			"Invalid value.  The maximum allowed digit count is (7,2) such as [0000000.00].");
                    	}	
                	} else {
                		dto.setResultVolume(null);
                	}
                    break;

                case "filteredVolExamined":
                    if (changedFields.get("filteredVolExamined") != null) {
                        if (Validation.isValidYesNo((String)changedFields.get("filteredVolExamined"))) {
                        	dto.setFilteredVolExamined((String)changedFields.get("filteredVolExamined"));
                    	} else {
                    		sampleResultMicro.addValidationErrorField("filteredVolExamined",
                    			"Invalid value.  Valid values are Y/N.");
                    	}	
                	} else {
                		dto.setFilteredVolExamined(null);
                	}
                    break;
                
                case "sourceTypeId":
                    if (changedFields.get("sourceTypeId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("sourceTypeId"),
                                "SAMPLE_RESULT_MICRO_SOURCE_TYPE");

                        if (kvrDTO != null) {
                            dto.setSourceType(kvrDTO);
                        } else {
                            sampleResultMicro.addValidationErrorField("sourceTypeId", "Invalid Source Type Id.");
                        }
                    } else {
                        dto.setSourceType(null);
                    }
                    break;
            }
        }
        
        if ( dto.getResultVolume() != null ) {
        	if ( dto.getSampleResult() != null  && dto.getSampleResult()!= null  )
        	{
        		if ( dto.getSampleResult().getVolumeAssayed() != null && dto.getSampleResult().getVolumeAssayed().compareTo(dto.getResultVolume()) > 0) {
        			sampleResultMicro.addValidationErrorField("volumeAssayed",
                			"Volume Assayed must be less than or equal Result Volume.");
                }
        		SampleDTO sample = sampleRepository.findSampleBySampleId(dto.getSampleResult().getCSampleId()
        				.getCSampleId(), userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
        		if ( sample != null && sample.getSampleVolume() != null && dto.getResultVolume().compareTo(sample.getSampleVolume()) > 0) {
        			
        			sampleResultMicro.addValidationErrorField("resultVolume",
                			"Volume must be less than or equal Sample Volume.");
        		}
        	}
        } else if ( dto.getResultVolume() == null && dto.getSampleResult() != null ) {
    		SampleDTO sample = sampleRepository.findSampleBySampleId(dto.getSampleResult().getCSampleId()
    				.getCSampleId(), userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
    		if ( dto.getSampleResult().getVolumeAssayed() != null  && sample != null && sample.getSampleVolume() != null && dto.getSampleResult().getVolumeAssayed().compareTo(sample.getSampleVolume()) > 0) {
    			// Result Volume is blank, so Volume Assayed is checked against the Sample Volume
    			if (sample.getSampleCat().getCode().equals("Cryptosporidium")){
    				sampleResultMicro.addValidationErrorField("volumeAssayed",
            			"Per(ML) must be less than or equal Sample Volume.");
    			} else {
    				sampleResultMicro.addValidationErrorField("volumeAssayed",
            			"Volume Assayed must be less than or equal Sample Volume.");
    			}
    		}
        }
    }

    private void validateAndTransformSampleResultChemDTO(UserOrganization userOrg,
                                                         SampleResultChemDTO dto,
                                                         SampleResultChem sampleResultChem) {
        Map<String,Object> changedFields = sampleResultChem.fields();
        KeyValueRefDTO kvrDTO = new KeyValueRefDTO();

        for (String field : changedFields.keySet()) {
        	
            switch (field) {
	            case "notDetected":
	            	boolean s = (Boolean) changedFields.get("notDetected");
	            	if (s)
	            		dto.setNotDetected("Y");
	            	else
	            		dto.setNotDetected("N");
	
	            	break;
	            	
                case "result":
                	if ((BigDecimal)changedFields.get("result") != null) {
		                if (Validation.isValidNumber((BigDecimal)changedFields.get("result"), 8, 4)) {
		                    dto.setResult((BigDecimal)changedFields.get("result"));
		                } else {
		                    sampleResultChem.addValidationErrorField("result",
		                        "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
		                }
                	} else {
                		dto.setResult(null);
                	}
                    break;
                    
                case "resultUomId":
                    if (changedFields.get("resultUomId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("resultUomId"),
                                "SAMPLE_RESULT_CHEM_UOM");

                        if (kvrDTO != null) {
                            dto.setResultUomId(kvrDTO);
                        } else {
                            sampleResultChem.addValidationErrorField("resultUomId", "Invalid Result UOM Id.");
                        }
                    } else {
                        dto.setResultUomId(null);
                    }
                    break;

                case "standardDeviation":
                	dto.setStandardDeviation((BigDecimal)changedFields.get("standardDeviation"));
                	break;
				
				case "reportingLevel":
					dto.setReportingLevel((BigDecimal)changedFields.get("reportingLevel"));
					break;
        
                case "reportingLevelUomId":
                    if (changedFields.get("reportingLevelUomId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("reportingLevelUomId"),
                                "SAMPLE_RESULT_CHEM_UOM");

                        if (kvrDTO != null) {
                            dto.setReportingLevelUomId(kvrDTO);
                        } else {
                            sampleResultChem.addValidationErrorField("reportingLevelUomId", "Invalid Reporting Level UOM Id.");
                        }
                    } else {
                        dto.setReportingLevelUomId(null);
                    }
                    break;
            }
        }
        
        if ( dto.getResult() != null) {
        	if ( dto.getSampleResult() != null ) {
        		SampleDTO sample = sampleRepository.findSampleBySampleId(dto.getSampleResult().getCSampleId()
        				.getCSampleId(), userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
        		if ( sample != null && sample.getSampleVolume() != null && dto.getSampleResult().getVolumeAssayed() != null &&
        				dto.getSampleResult().getVolumeAssayed().compareTo(sample.getSampleVolume()) > 0 ) {
        			sampleResultChem.addValidationErrorField("volumeAssayed",
                			"Volume must be less than or equal Sample Volume.");
        		}
        	}
		} else if ( dto.getResult() == null && dto.getSampleResult() != null) {
			
			SampleDTO sample = sampleRepository.findSampleBySampleId(dto.getSampleResult().getCSampleId()
    				.getCSampleId(), userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
    		if ( dto.getSampleResult().getVolumeAssayed() != null && sample != null && sample.getSampleVolume() != null && dto.getSampleResult().getVolumeAssayed().compareTo(sample.getSampleVolume()) > 0) {
    			sampleResultChem.addValidationErrorField("volumeAssayed",
            			"Volume Assayed must be less than or equal Sample Volume.");
    		}
		}

    }

    private void validateAndTransformSampleResultFieldDTO(UserOrganization userOrg,
                                                          SampleResultFieldDTO dto, SampleResultField sampleResultField) {

        Map<String,Object> changedFields = sampleResultField.fields();
        KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
        new Validation();
        List<String> keyFields;
        
        // If the sample result id is null, a new one is being created, so validate its key fields.
        if(sampleResultField.getSampleResultId() == null){
            keyFields = Arrays.asList("result", "uomId");
            Map<String, String> fieldErrors = Validation.validateKeyFields(keyFields, changedFields);
            
            if(!fieldErrors.isEmpty()){
            	Map tmp = new HashMap<>(fieldErrors);
            	tmp.keySet().removeAll(sampleResultField.getValidationErrors().keySet());
            	sampleResultField.getValidationErrors().putAll(tmp);
                return;
            }
        }

        for (String field : changedFields.keySet()) {
            switch (field) {
            
            	case "result":
                	if ((BigDecimal)changedFields.get("result") != null) {
		                if (Validation.isValidNumber((BigDecimal)changedFields.get("result"), 8, 4)) {
		                    dto.setResult((BigDecimal)changedFields.get("result"));
		                } else {
		                    sampleResultField.addValidationErrorField("result",
		                        "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
		                }
                	} else {
                		sampleResultField.addValidationErrorField("result", "Result  is required.");
	                }
                    break;
                    
                case "uomId":
                    if (changedFields.get("uomId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("uomId"),
                                "SAMPLE_FIELD_RESULT_PARAM_UOM");

                        if (kvrDTO != null) {
                            dto.setUomId(kvrDTO);
                        } else {
                            sampleResultField.addValidationErrorField("uomId", "Invalid UOM Id.");
                        }
                    }
                    break;
            }
        }

    }

    private void validateAndTransformSampleResultMeasureDTO(UserOrganization userOrg,
                                                            SampleResultMeasureDTO dto,
                                                            SampleResultMeasure sampleResultMeasure,
                                                            List<String> userRoles) {

        Map<String,Object> changedFields = sampleResultMeasure.fields();
        KeyValueRefDTO kvrDTO = new KeyValueRefDTO();
        new Validation();

        for (String field : changedFields.keySet()) {

            switch (field) {
            
                case "sampleResultId":

                	if (!isJobStatusValid(userOrg, (Long) changedFields.get("sampleResultId"), userRoles)) {
                        sampleResultMeasure.addValidationErrorField("jobId", "User does not have the priveleges to make changes to this Job.");
                    } else if ((Long) changedFields.get("sampleResultId") != null) {

                        SampleResultMicroDTO srMicroDTO = getValidSampleResultMicro(userOrg, (Long) changedFields.get("sampleResultId"));

                        if (srMicroDTO != null) {
                            dto.setCSampleResultId(srMicroDTO.getCSampleResultId());
                        } else {
                            sampleResultMeasure.addValidationErrorField("sampleResultId", "Invalid Sample Result Id.");
                        }

                    } else {
                    	sampleResultMeasure.addValidationErrorField("sampleResultId", "Sample Result Id required.");
                    }
                    break;

                case "measureId":
                    if (changedFields.get("measureId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("measureId"),
                                "SAMPLE_RESULT_MEASURE");

                        if (kvrDTO != null) {
                            dto.setMeasureId(kvrDTO);
                        } else {
                        	sampleResultMeasure.addValidationErrorField("measureId", "Invalid Measure Id.");
                        }
                    }
                    break;

                case "result":
                	if ((BigDecimal)changedFields.get("result") != null) {
		                if (Validation.isValidNumber((BigDecimal)changedFields.get("result"), 8, 4)) {
		                    dto.setResult((BigDecimal)changedFields.get("result"));
		                } else {
		                    sampleResultMeasure.addValidationErrorField("result",
		                        "Invalid value.  The maximum allowed digit count is (4,4) such as [0000.0000].");
		                }
                	} else {
                		sampleResultMeasure.addValidationErrorField("result", "Result  is required.");
	                }
                    break;

                case "uomId":
                    if (changedFields.get("uomId") != null) {
                        kvrDTO = getValidKeyValueRefById((Integer) changedFields.get("uomId"),
                                "SAMPLE_RESULT_MEASURE_UOM");

                        if (kvrDTO != null) {
                            dto.setUomId(kvrDTO);
                        } else {
                        	sampleResultMeasure.addValidationErrorField("uomId", "Invalid UOM Id.");
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Searching for Original Sample Data (looks up samples based on CollectedDt Year and WS_ID)
     */
    @Override
	public List<Map<String, String>> findOriginalSamples(UserOrganization userOrg, String wsId
			, Long facilityId, Long facSamplingPointId, String collectedDate, Long sampleId, Long originalSampleId)
					throws CmdpDatabaseException 
	{
		List<Map<String, String>> data = new LinkedList<>();

		if (originalSampleId != null && originalSampleId != 0) {
			SampleDTO dto = sampleRepository.findSampleBySampleId(originalSampleId,
					userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());

			if (dto != null) {
				Map<String, String> kv = new HashMap<>();
				kv.put("originalSampleId",dto.getCSampleId().toString());
				kv.put("originalSampleName",dto.getLabSampleCd() + " (" + "CollectedDate: " + DateUtility.getDateStr(dto.getCollectedDt())
						+ "  Facility: " + dto.getFacility().getStateAssignedFacId() 
						+ "  SamplingPoint: " + dto.getFacSamplingPoint().getSamplingPointId()
						+ "  LabID: " + dto.getLab().getLabId() + ")");
				data.add(kv);
			}
			return data;
		}

		if (wsId == null || collectedDate == null)
			return data;

		int colYear = 0;
		try {
			colYear = Integer.parseInt(collectedDate.split("-")[0]);
		} catch (Exception e) {
			try {
				colYear = Integer.parseInt(collectedDate.split("/")[2]);
			} catch (Exception e1) {
				return data;
			}
		}

		Page<List<SampleDTO>> dbData = new PageImpl<List<SampleDTO>>(new ArrayList<List<SampleDTO>>());
		
		Pageable pageRequest = new PageRequest( 0,100 );
		
		dbData = sampleRepository.findOriginalSamples(pageRequest, wsId, colYear, sampleId.longValue());

		for(int i = 0; i < dbData.getContent().size(); i++) {
			
			SampleDTO dto = (SampleDTO) dbData.getContent().get(i);
		
			Map<String, String> kv = new HashMap<>();
			kv.put("originalSampleId",dto.getCSampleId().toString());
			kv.put("originalSampleName", dto.getLabSampleCd() + " (" + "CollectedDate: " + DateUtility.getDateStr(dto.getCollectedDt())
					+ "  Facility: " + dto.getFacility().getStateAssignedFacId() 
					+ "  SamplingPoint: " + dto.getFacSamplingPoint().getSamplingPointId()
					+ "  LabID: " + dto.getLab().getLabId() + ")");
			data.add(kv);
		}
		return data;
	}

    /**
     * Searching for Original Sample Data (looks up samples based on CollectedDt Year, WS_ID, and Sample Category)
     */
    @Override
    public List<Map<String, String>> findOriginalSamples(UserOrganization userOrg, String wsId
    		, Long facilityId, Long facSamplingPointId, String collectedDate, Long sampleId, Long originalSampleId, String sampleCategory)
    				throws CmdpDatabaseException 
    {
		List<Map<String, String>> data = new LinkedList<>();

		// find by Selected ID
		if (originalSampleId != null && originalSampleId != 0) {
			SampleDTO dto = sampleRepository.findSampleBySampleId(originalSampleId,
					userOrg.getOrgCode(), userOrg.getOrgType(), userOrg.getOrgState());
			if (dto != null) {
				Map<String, String> kv = new HashMap<>();
				kv.put("originalSampleId",dto.getCSampleId().toString());
				kv.put("originalSampleName",dto.getLabSampleCd() + " (" + "CollectedDate: " + DateUtility.getDateStr(dto.getCollectedDt())
						+ "  Facility: " + dto.getFacility().getStateAssignedFacId() 
						+ "  SamplingPoint: " + dto.getFacSamplingPoint().getSamplingPointId()
						+ "  LabID: " + dto.getLab().getLabId() + ")");
				data.add(kv);
			}
			return data;
		}

		if (wsId == null || collectedDate == null)
			return data;

		int colYear = 0;
		try {
			colYear = Integer.parseInt(collectedDate.split("-")[0]);
		} catch (Exception e) {
			try {
				colYear = Integer.parseInt(collectedDate.split("/")[2]);
			} catch (Exception e1) {
				return data;
			}
		}

		int sampCat = 0;
		if (sampleCategory != null) {
			KeyValueRefDTO kvrDTO = getValidKeyValueRefByCode(sampleCategory, "SAMPLE_CATEGORY");
			if (kvrDTO != null)
				sampCat = kvrDTO.getId();
		}
		
		Page<List<SampleDTO>> dbData = new PageImpl<List<SampleDTO>>(new ArrayList<List<SampleDTO>>());
		
		Pageable pageRequest = new PageRequest( 0,100 );
		
		dbData = sampleRepository.findOriginalSamples(pageRequest, wsId, colYear, sampleId.longValue(), sampCat);

		for(int i = 0; i < dbData.getContent().size(); i++) {

			SampleDTO dto = (SampleDTO) dbData.getContent().get(i);

			Map<String, String> kv = new HashMap<>();
			kv.put("originalSampleId",dto.getCSampleId().toString());
			kv.put("originalSampleName", dto.getLabSampleCd() + " (" + "CollectedDate: " + DateUtility.getDateStr(dto.getCollectedDt())
					+ "  Facility: " + dto.getFacility().getStateAssignedFacId() 
					+ "  SamplingPoint: " + dto.getFacSamplingPoint().getSamplingPointId()
					+ "  LabID: " + dto.getLab().getLabId() + ")");
			data.add(kv);
		}

		return data;
	}

}

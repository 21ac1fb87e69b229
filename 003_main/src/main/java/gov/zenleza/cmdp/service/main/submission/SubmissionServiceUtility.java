/*
 * Static helpers for submission code. Most of them look up an analyte or method-code reference row
 * through a repository passed in by the caller, giving it the user's organization state along with
 * the id. convertMCL instead rescales a limit value to MG/L according to its unit. No state is
 * kept between calls: each method returns what its repository query or arithmetic produced, and
 * the field-result and method-code lookups return null when they have nothing to look up or match.
 */
package gov.zenleza.cmdp.service.main.submission;

import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public class SubmissionServiceUtility {

    /**
     * Passes the organization state first and the analyte id second, and returns the repository's
     * result unchanged, so the caller decides what a missing analyte means.
     */
    @Transactional(
            readOnly=true
    )
    public static AnalyteRefDTO getValidAnalyteRef(
            AnalyteRefRepository analyteRefRepository,
            UserOrganization userOrg,
            long analyteRefId) {
        
        AnalyteRefDTO output = null;
        
        output = analyteRefRepository.findByIdAndPrimacyAgency(
                userOrg.getOrgState(),
                analyteRefId);
        
        return output;
    }


    
    /**
     * Same state-and-id lookup as getValidAnalyteRef, sent to the repository's microbial query
     * instead.
     */
    @Transactional(
            readOnly=true
    )
    public static AnalyteRefDTO getValidMicrobialAnalyteRef(
            AnalyteRefRepository analyteRefRepository,
            UserOrganization userOrg,
            long analyteRefId) {
        
        AnalyteRefDTO output = null;
        
        output = analyteRefRepository.findMicrobialByIdAndPrimacyAgency(
                userOrg.getOrgState(),
                analyteRefId);
        
        return output;
    }
    
    
    
    
    /**
     * Same state-and-id lookup, sent to the repository's crypto query.
     */
    @Transactional(
            readOnly=true
    )
    public static AnalyteRefDTO getValidCryptoAnalyteRef(
            AnalyteRefRepository analyteRefRepository,
            UserOrganization userOrg,
            long analyteRefId) {
        
        AnalyteRefDTO output = null;
        
        output = analyteRefRepository.findCryptoByIdAndPrimacyAgency(
                userOrg.getOrgState(),
                analyteRefId);
        
        return output;
    }


    
    /**
     * Same state-and-id lookup, sent to the repository's chemical and radiological query.
     */
    @Transactional(
            readOnly=true
    )
    public static AnalyteRefDTO getValidChemRadAnalyteRef(
            AnalyteRefRepository analyteRefRepository,
            UserOrganization userOrg,
            long analyteRefId) {
        
        AnalyteRefDTO output = null;
        
        output = analyteRefRepository.findChemRadByIdAndPrimacyAgency(
                userOrg.getOrgState(),
                analyteRefId);
    
        return output;
    }


    
    @Transactional(
            readOnly=true
    )
    public static AnalyteRefDTO getValidFieldResultAnalyte(
            AnalyteRefRepository analyteRefRepository,
            UserOrganization userOrg,
            long analyteRefId) {
        
        AnalyteRefDTO output = null;
        
        // Unlike the other lookups, this one ignores userOrg and the organization state. It loads
        // the whole field-result analyte list and scans it in order, returning the first entry
        // whose id equals analyteRefId, or null when none does (id 42 absent from the list gives
        // null).
        List<AnalyteRefDTO> list = analyteRefRepository.findFieldResultAnalytes();
        for (AnalyteRefDTO analyteRef : list) {
            if (analyteRef.getAnalyteRefId().longValue() == analyteRefId) {
                return analyteRef;
            }
        }
    
        return output;
    }
    
    
    
    @Transactional(
            readOnly=true
    )
    public static MethodCodeRefDTO getValidMethodCodeRef(
            MethodCodeRefRepository methodCodeRefRepository,
            UserOrganization userOrg,
            long methodCodeRefId) {
        
        MethodCodeRefDTO output = null;
        
        output = methodCodeRefRepository.findByIdAndPrimacyAgency(
                userOrg.getOrgState(),
                methodCodeRefId);
    
        return output;
    }
    
    
    
    @Transactional(
            readOnly=true
    )
    public static MethodCodeRefDTO findMethodCodeRefByCodeAndAnalyteCd(
            MethodCodeRefRepository methodCodeRefRepository,
            UserOrganization userOrg,
            Long methodCodeRefId,
            Long analyteRefId) {
        
        MethodCodeRefDTO dto = null;
        
        // Both ids must be present; if either is null the query is skipped and null is returned.
        if (methodCodeRefId != null && analyteRefId != null)
        {
            dto = methodCodeRefRepository.findByIdAndAnalyteId(
                    userOrg.getOrgState(),
                    methodCodeRefId, 
                    analyteRefId); 
        }
        
        return dto;
    }
    
    
    
    /**
     * Converts an MCL to MG/L from the given unit, matched case-insensitively through toUpperCase.
     * A null value, a null unit or any unit not listed below yields null.
     */
    @Transactional(
            readOnly=true
    )
    public static BigDecimal convertMCL(BigDecimal mcl, String uom)
    {
        BigDecimal mclReturn = null;
        if (mcl != null && uom != null)
        {
            switch(uom.toUpperCase())
            {
            case "MG/L":
                // Display MG/L
                mclReturn = mcl;
                break;
                
            case "UG/L":
                // Display MG/L from UG/L
                mclReturn = mcl.divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP);
                break;
                    
            case "NG/L":
                // Display MG/L from NG/L
                mclReturn = mcl.divide(new BigDecimal(1000000), 6, RoundingMode.HALF_UP);
                break;
                    
            case "PCI/L":
                // Divides by 670 and rounds half-up to 3 places, so 15 gives 0.022.
                mclReturn = mcl.divide(new BigDecimal(670), 3, RoundingMode.HALF_UP);
                break;
            }
        }
        return mclReturn;
    }
    
}

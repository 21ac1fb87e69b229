/*
 * Looks up lab certification records and returns them as LabCertificationViewModel lists. The
 * criteria search is scoped by the caller's organization type, and it maps raw Object[] rows to
 * models by column position. The two lookups by lab id and by certification id instead fetch one
 * page of DTOs from LabCertificationViewRepository and copy them into models with the injected
 * Transformer.
 */
package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.LabCertificationViewModel;
import gov.zenleza.cmdp.persist.entity.state_inventory.LabCertificationViewDTO;
import gov.zenleza.cmdp.persist.repository.state_inventory.LabCertificationViewRepository;
import gov.zenleza.cmdp.persist.util.PaginationUtil;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of the LabCertificationViewService interface; provides access
 * to services for retrieving Lab Certification info
 * 
 */
@Service("labCertificationViewService")
public class LabCertificationViewServiceImpl implements LabCertificationViewService {

	/**
	 * Used through TransformerUtil.transformList by the two paged lookups only. The criteria
	 * search builds its models by hand.
	 */
	@Autowired
	private Transformer modelDtoTransformer;

	@Autowired
	private LabCertificationViewRepository labCertificationViewRepository;


	/**
	 * Scopes the search by organization type, runs one unpaged repository query and converts every
	 * returned row into a model.
	 */
	@Override
	@Transactional
	public List<LabCertificationViewModel> findLabCertificationByCriteria(UserOrganization userOrg,Integer legalEntityId, 
			String methodNumber, String methodName, String analyteCode, String certificationLevel){
		
		// Org code sent to the repository. LB users pass their own org code and ST users pass
		// null. The state always comes from userOrg.
		String userOrgCode=null;
		if(OrganizationType.LB.name().equals(userOrg.getOrgType())){
			userOrgCode= userOrg.getOrgCode();
		}else if (OrganizationType.ST.name().equals(userOrg.getOrgType())) {
			userOrgCode= null;
		}else{
			// Any other organization type gets an empty list, and the repository is not called.
			return new ArrayList<LabCertificationViewModel>();
		}						
		

		
		// Legal entity id, the user's state and the org code go into the query along with the
		// method number, method name, analyte code and certification level filters. Each element
		// is then cast to Object[], so the query must return one array per row.
		List<Object> result=labCertificationViewRepository.findLabCertificationByCriteria(legalEntityId,userOrg.getOrgState(),userOrgCode,
			 methodNumber,  methodName,  analyteCode,  certificationLevel);
		
		List<LabCertificationViewModel> labCertificationViewModel = new ArrayList<LabCertificationViewModel>();
		for (Object record : result) {
			
			// Columns are read by index, so these indexes must match the column order of the
			// repository query. Index 3 is never read.
			Object[] obj = (Object[]) record;
			LabCertificationViewModel model = new LabCertificationViewModel();
			// Numeric columns are read through Number, so Integer, Long or BigDecimal all work. A
			// null in column 0 or 2 throws NullPointerException on intValue().
			model.setLegalEntityId(((Number)obj[0]).intValue());
			
			model.setLabId((String) obj[1]);
			model.setLabCertificationId(((Number)obj[2]).intValue());
			
			
			model.setCertificationLevel((String) obj[4]);			
			
			model.setMethodNumber((String) obj[5]);
			model.setMethodName((String) obj[6]);
			// Start and end dates may be null, in which case the model field is left unset.
			// Otherwise the field holds epoch milliseconds from Date.getTime().
			if(obj[7]!=null){
				model.setCertificationStartDate(((Date) obj[7]).getTime());
			}
			if(obj[8]!=null){
				model.setCertificationEndDate(((Date) obj[8]).getTime());
			}
			model.setAnalyteCode((String) obj[9]);
			
			labCertificationViewModel.add(model);
		}

		return labCertificationViewModel;
	}

	/**
	 * PaginationUtil turns startRow into the page index that PageRequest takes (Spring pages count
	 * from 0). The result holds at most one 100-row page of certifications for the lab id.
	 */
	@Override
	@Transactional
	public List<LabCertificationViewModel> findLabCertificationByLabId(int startRow, int endRow,
		String LabId){

		int startPageNumber = PaginationUtil.calculateStartPageNumber(startRow);

		// fixed page size - callers can't over-ride this
		Pageable pageRequest = PageRequest.of(startPageNumber,
				100);

		List<LabCertificationViewDTO> labCertificationViewDTO = labCertificationViewRepository.findLabCertificationByLabId(
				pageRequest, LabId);

		List<LabCertificationViewModel> labCertificationViewModel = TransformerUtil.transformList(
				labCertificationViewDTO, LabCertificationViewModel.class,
				modelDtoTransformer);

		return labCertificationViewModel;
	}
	
	
	/**
	 * Same steps as the lab id lookup. The page is chosen from startRow, and the repository
	 * filters by LabCertID.
	 */
	@Override
	@Transactional
	public List<LabCertificationViewModel> findLabCertificationByLabCertID(int startRow, int endRow,
		Integer LabCertID){

		int startPageNumber = PaginationUtil.calculateStartPageNumber(startRow);

		// fixed page size - callers can't over-ride this
		Pageable pageRequest = PageRequest.of(startPageNumber,
				100);

		List<LabCertificationViewDTO> labCertificationViewDTO = labCertificationViewRepository.findLabCertificationByLabCertID(
				pageRequest, LabCertID);

		List<LabCertificationViewModel> labCertificationViewModel = TransformerUtil.transformList(
				labCertificationViewDTO, LabCertificationViewModel.class,
				modelDtoTransformer);

		return labCertificationViewModel;
	}



}

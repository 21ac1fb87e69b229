/*
 * Fetches lab contact records as LabOtherContact models, searching by LEid, by LEAid, or by lab id
 * together with PAcd. All three methods follow the same path. PaginationUtil turns startRow into a
 * page index, and LabOtherContactRepository returns one 100-row page of DTOs.
 * TransformerUtil.transformList then copies those DTOs into models with the injected Transformer.
 * The classes share no state beyond the two injected beans.
 */
package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.LabOtherContact;
import gov.zenleza.cmdp.persist.entity.state_inventory.LabOtherContactDTO;
import gov.zenleza.cmdp.persist.repository.state_inventory.LabOtherContactRepository;
import gov.zenleza.cmdp.persist.util.PaginationUtil;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of the LabOtherContactService interface; provides access
 * to services for retrieving Lab Contact info
 * 
 */
@Service("labOtherContactService")
public class LabOtherContactServiceImpl implements LabOtherContactService {

	/**
	 * Shared by all three lookups to copy each LabOtherContactDTO into a LabOtherContact.
	 */
	@Autowired
	private Transformer modelDtoTransformer;

	@Autowired
	private LabOtherContactRepository labOtherContactRepository;
	
	/**
	 * Only startRow chooses the page, so a caller must move startRow forward to reach rows past
	 * the first 100.
	 */
	@Override
	@Transactional
	public List<LabOtherContact> findContactByLEid(int startRow, int endRow,
			Integer LEid){

		int startPageNumber = PaginationUtil.calculateStartPageNumber(startRow);

		// fixed page size - callers can't over-ride this
		Pageable pageRequest = PageRequest.of(startPageNumber,
				100);

		List<LabOtherContactDTO> labOtherContactDTO = labOtherContactRepository.findContactByLEid(
				pageRequest, LEid);

		List<LabOtherContact> labOtherContact = TransformerUtil.transformList(
				labOtherContactDTO, LabOtherContact.class,
				modelDtoTransformer);

		return labOtherContact;
	}

	/**
	 * Same paging and transform as findContactByLEid, with the repository filtering on LEAid
	 * instead.
	 */
	@Override
	@Transactional
	public List<LabOtherContact> findContactByLEAid(int startRow, int endRow,
			Integer LEAid){
		int startPageNumber = PaginationUtil.calculateStartPageNumber(startRow);

		// fixed page size - callers can't over-ride this
		Pageable pageRequest = PageRequest.of(startPageNumber,
				100);

		List<LabOtherContactDTO> labOtherContactDTO = labOtherContactRepository.findContactByLEAid(
				pageRequest, LEAid);

		List<LabOtherContact> labOtherContact = TransformerUtil.transformList(
				labOtherContactDTO, LabOtherContact.class,
				modelDtoTransformer);

		return labOtherContact;
	}


	/**
	 * Both LabId and PAcd go to the repository in one query. Paging and the transform match the
	 * other lookups.
	 */
	@Override
	@Transactional
	public List<LabOtherContact> findContactByLabId(int startRow, int endRow,
			String LabId, String PAcd){
		int startPageNumber = PaginationUtil.calculateStartPageNumber(startRow);

		// fixed page size - callers can't over-ride this
		Pageable pageRequest = PageRequest.of(startPageNumber,
				100);

		List<LabOtherContactDTO> labOtherContactDTO = labOtherContactRepository.findContactByLabId(
				pageRequest, LabId, PAcd);

		List<LabOtherContact> labOtherContact = TransformerUtil.transformList(
				labOtherContactDTO, LabOtherContact.class,
				modelDtoTransformer);

		return labOtherContact;
	}


}

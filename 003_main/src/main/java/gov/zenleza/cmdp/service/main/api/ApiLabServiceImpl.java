/*
 * Saves a laboratory sent through the API in its own new transaction. Codes on the Lab are turned
 * into ids, the legal entity is saved, then its addresses, phones and emails, then an organization
 * of type LB built from the saved lab. Validation errors do not throw; they are collected on the
 * returned Lab. After the main save, child or organization errors mark the transaction
 * rollback-only, so the writes made in it are undone; any exception also rolls back because
 * rollbackFor covers Exception.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.security.Organization;
import gov.zenleza.cmdp.model.rest.state_inventory.Lab;
import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.state_inventory.LegalEntityService;
import gov.zenleza.cmdp.service.main.util.ApiServiceUtil;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("apiLabService")
public class ApiLabServiceImpl implements ApiLabService {

	@Autowired
	KeyValueRefRepository kvrRepository;
	
	@Autowired
	private ApiLegalEntityService apiLegalEntityService;
	
	@Autowired
	private LegalEntityService legalEntityService;

	@Autowired
	private ApiServiceUtil apiServiceUtil;

    @Autowired
    private Transformer modelDtoTransformer;
    
    @Autowired
    ServiceUtil serviceUtil;

	/**
	 * REQUIRES_NEW suspends any caller transaction, so the setRollbackOnly calls below undo only
	 * this save.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
	public Lab saveLab(UserOrganization userOrg, Lab lab, List<String> userRoles)
			throws CmdpDatabaseException {

		boolean bValid = true;
		// Errors left on this Lab object from earlier use are cleared, because the checks below
		// treat an empty error map as success.
		lab.getValidationErrors().clear();
		lab.getFieldValidationErrors().clear();
		
		// Category and status names become ids first, then a non-empty labId is looked up to fill
		// legalEntityId.
		apiLegalEntityService.transformLegalEntityCodeToId(userOrg, lab);
		transformLabCodeToId(userOrg, lab);

		// An empty category passes; any value other than 'L', compared ignoring case, fails before
		// anything is written.
		if (!Validation.isEmpty(lab.getCategoryName()) && !lab.getCategoryName().equalsIgnoreCase("L")) {
			lab.addValidationErrorField("categoryName", "Category must be 'L' for Laboratory.");
			return lab;
		}

		// Save main le object
		Lab output = (Lab) modelDtoTransformer.transformObject(legalEntityService.saveLegalEntity(userOrg, lab, null, userRoles), Lab.class);
		// A failed main save returns before any child is written.
		if (output.getValidationErrors() != null && !output.getValidationErrors().isEmpty()) {
			return output;
		}

		// Save children
		apiLegalEntityService.saveLegalEntityChildren(userOrg, lab, output, userRoles);
		// Child errors are collected on the input lab, not on output, so the input lab is what the
		// caller gets back when a child fails.
		bValid = !(lab.getValidationErrors() != null && !lab.getValidationErrors().isEmpty());

		if(!bValid) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return lab;
		}
		if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
			// Save org
			Organization org = new Organization();
			org.setOrgCode(output.getLabId());
			org.setOrgName(output.getOrganizationNm());
			org.setOrgType(OrganizationType.LB.name());
			org.setOrgState(userOrg.getOrgState());

			org = serviceUtil.processOrg(userOrg, org, OrganizationType.LB, userRoles);
			if (org.getValidationErrors() != null && !org.getValidationErrors().isEmpty()) {
				// Organization errors are copied onto output under the same keys; output is still
				// returned, but its writes roll back.
				for (Map.Entry<String, String> entry : org.getValidationErrors().entrySet()) {
					output.addValidationErrorField(entry.getKey(), entry.getValue());
				}
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			}

		}

		return output;
	}

	
	/**
	 * Only a labId key among the model's fields() keys is handled. A non-empty labId sets
	 * legalEntityId to the matching lab's id, and leaves it unchanged when no lab matches. An
	 * empty labId sets legalEntityId to null. The loop runs over a copy of the keys, so setters
	 * that change fields() cannot disturb it.
	 */
	public void transformLabCodeToId(UserOrganization userOrg, LegalEntity model) {
		Map<String, Object> changedFields = model.fields();

		List<String> keySetList = new CopyOnWriteArrayList<String>(new ArrayList<String>(changedFields.keySet()));
		for (String field : keySetList) {
			switch (field) {
			case "labId":
				if (!Validation.isEmpty(model.getLabId())) {
					LegalEntityDTO leDTO = apiServiceUtil.getLabByLabId(userOrg, model.getLabId());
					if (leDTO != null) {
						model.setLegalEntityId(leDTO.getLegalEntityId());
					}
				} else {
					model.setLegalEntityId(null);
				}
				break;
			default:
				break;

			}

		}

	}
}

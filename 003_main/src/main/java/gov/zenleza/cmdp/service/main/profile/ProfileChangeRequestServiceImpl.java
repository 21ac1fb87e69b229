/*
 * Saves and reads profile change requests, converting between the REST model and the persistence
 * entity. Saving passes the model's field map through convertProfileModelToDTO, which resolves
 * reference values through the key-value repository and records validation errors on the model
 * instead of throwing; any error rolls the transaction back and returns the model. Removal stamps
 * the remover and a date rather than deleting the row. Reads convert each entity and then fill the
 * creator's display name through setCreatedByUser.
 */
package gov.zenleza.cmdp.service.main.profile;

import gov.zenleza.cmdp.model.rest.profile.ProfileChangeRequest;
import gov.zenleza.cmdp.persist.entity.profile.ProfileChangeRequestDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.security.UserDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LabBasicInfoDTO;
import gov.zenleza.cmdp.persist.repository.profile.ProfileChangeRequestRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.security.UserRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LabBasicInfoRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.transform.Transformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("profileChangeRequestService")
public class ProfileChangeRequestServiceImpl implements ProfileChangeRequestService {

	@Autowired
	private Transformer modelDtoTransformer;

	/**
	 * Resolves type, module, action and status reference rows by code or id within a named
	 * category.
	 */
	@Autowired
	KeyValueRefRepository kvrRepository;

	@Autowired
	ProfileChangeRequestRepository pcrRepository;

	@Autowired
	private UserRepository userRepository;

	@Autowired
	private LabBasicInfoRepository labBasicInfoRepository;

	/**
	 * Returns the saved model on success, the input model with its validation errors on failure,
	 * or a fresh model holding only an id error when the update id matches no row.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public ProfileChangeRequest saveProfileChangeRequest(UserOrganization userOrg, ProfileChangeRequest pcr)
			throws CmdpDatabaseException, IllegalArgumentException {

		ProfileChangeRequest output = new ProfileChangeRequest();
		ProfileChangeRequestDTO entity = null;
		// A non-null id means update: the existing row is loaded, so only fields present in the
		// model's field map get overwritten and the original creator is kept.
		if (pcr.getId() != null) {
			// update
			entity = pcrRepository.findById((long) pcr.getId());
			if (entity == null) {
				output.addValidationErrorField("id ", "Invalid ID");
				return output;
			}
		} else {
			entity = new ProfileChangeRequestDTO();
			entity.setCreateId(userOrg.getUserId());
		}

		// Validation errors are added to pcr itself, which is why the next check reads them from
		// pcr rather than from the entity.
		this.convertProfileModelToDTO(entity, pcr);

		if (pcr.getValidationErrors() == null || pcr.getValidationErrors().isEmpty()) {
			// user state code is PA
			entity.setPa(userOrg.getOrgState());
			// PA and updater are stamped on every successful save, insert or update, from the
			// caller's organization.
			entity.setUpdateId(userOrg.getUserId());
			ProfileChangeRequestDTO afterSave = pcrRepository.save(entity);
			output = modelDtoTransformer.transformObject(afterSave, ProfileChangeRequest.class);
			setCreatedByUser(output);
		} else {
			// Marking rollback-only keeps setter changes already applied to a loaded entity from
			// being committed, while the method still returns normally with the errors instead of
			// throwing.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			output = pcr;
		}

		return output;
	}

	@Override
	public ProfileChangeRequest getProfileChangeRequestById(UserOrganization userOrg, long pcrId)
			throws CmdpDatabaseException {
		ProfileChangeRequest output = new ProfileChangeRequest();
		ProfileChangeRequestDTO entity = pcrRepository.findById(pcrId);

		if (entity != null) {
			output = modelDtoTransformer.transformObject(entity, ProfileChangeRequest.class);
			setCreatedByUser(output);
		}
		return output;
	}

	/**
	 * The row is kept and gets the remover id and current time; an unknown id throws, which
	 * rollbackFor = Exception turns into a rollback. Unlike the read methods, the returned model
	 * does not get its creator name filled.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public ProfileChangeRequest removeProfileChangeRequest(UserOrganization userOrg, ProfileChangeRequest pcr)
			throws CmdpDatabaseException, IllegalArgumentException {

		ProfileChangeRequestDTO entity = pcrRepository.findById((long) pcr.getId());
		if (entity != null) {
			entity.setRemoveId(userOrg.getUserId());
			entity.setRemoveDt(new Date());
		} else {
			throw new IllegalArgumentException("Invalid id for removing.");
		}

		return modelDtoTransformer.transformObject(pcrRepository.save(entity), ProfileChangeRequest.class);
	}

	/**
	 * Applies only keys present in the model's field map, so absent keys leave the entity
	 * unchanged, while a key present with a null value is reported as required, except
	 * description, which accepts null.
	 */
	private void convertProfileModelToDTO(ProfileChangeRequestDTO entity, ProfileChangeRequest model) {

		Map<String, Object> changedFields = model.fields();
		// The type is read up front, from the incoming map or else the stored entity, so the
		// moduleId case sees the right type whatever order the keys come in. Example: an update to
		// a LAB request sending only moduleId 3 looks up id 3 in the LAB module category.
		String profileType = changedFields.get("type") != null ? (String) changedFields.get("type")
				: (entity.getType() != null ? entity.getType().getCode() : null);

		for (String field : changedFields.keySet()) {
			switch (field) {
			case "type":
				if (changedFields.get("type") != null) {
					profileType = (String) changedFields.get("type");
					KeyValueRefDTO type = kvrRepository.findRefByCode((String) changedFields.get("type"),
							"PROFILE_CHANGE_REQUEST_TYPE");
					if (type != null) {
						entity.setType(type);
					} else {
						model.addValidationErrorField("type ", "Profile type is invalid.");
					}
				} else {
					model.addValidationErrorField("type ", "Profile type is required.");
				}
				break;
			case "profile":
				if (changedFields.get("profile") != null) {
					entity.setProfile((String) changedFields.get("profile"));
				} else {
					model.addValidationErrorField("profile ", "Profile field is required.");
				}
				break;
			case "moduleId":
				if (changedFields.get("moduleId") != null) {
					KeyValueRefDTO module = null;
					// Module ids are scoped by type: any type other than PWS or LAB leaves module
					// null and so yields the invalid-module error.
					if ("PWS".equals(profileType)) {
						module = kvrRepository.findRefById(((Long) changedFields.get("moduleId")).intValue(),
								"PROFILE_CHANGE_REQUEST_PWS_MODULE");
					} else if ("LAB".equals(profileType)) {
						module = kvrRepository.findRefById(((Long) changedFields.get("moduleId")).intValue(),
								"PROFILE_CHANGE_REQUEST_LAB_MODULE");
					}
					if (module != null) {
						entity.setModule(module);
					} else {
						model.addValidationErrorField("moduleId ", "Profile Module is invalid.");
					}
				} else {
					model.addValidationErrorField("moduleId ", "Profile Module is required.");
				}
				break;
			case "actionId":
				if (changedFields.get("actionId") != null) {
					KeyValueRefDTO action = kvrRepository.findRefById(((Long) changedFields.get("actionId")).intValue(),
							"PROFILE_CHANGE_REQUEST_ACTION");
					if (action != null) {
						entity.setAction(action);
					} else {
						model.addValidationErrorField("actionId ", "Profile Action is invalid.");
					}
				} else {
					model.addValidationErrorField("actionId ", "Profile Action is required.");
				}
				break;
			case "statusId":
				if (changedFields.get("statusId") != null) {
					KeyValueRefDTO status = kvrRepository.findRefById(((Long) changedFields.get("statusId")).intValue(),
							"PROFILE_CHANGE_REQUEST_STATUS");
					if (status != null) {
						entity.setStatus(status);
					} else {
						model.addValidationErrorField("statusId ", "Profile Status is invalid.");
					}
				} else {
					model.addValidationErrorField("statusId ", "Profile Status is required.");
				}
				break;
			case "description":
				entity.setDescription((String) changedFields.get("description"));
				break;
			}
		}
	}

	@Override
	@Transactional(readOnly = true)
	public PageResponse<List<ProfileChangeRequest>> getProfileChangeRequestByTypeAndProfile(Pageable pageRequest,
			UserOrganization userOrg, String type, String profile) throws CmdpDatabaseException {

		List<ProfileChangeRequest> output = new ArrayList<>();
		KeyValueRefDTO typeDto = kvrRepository.findRefByCode(type, "PROFILE_CHANGE_REQUEST_TYPE");
		// An unknown type code returns null rather than an empty page.
		if (typeDto != null) {
			Page<List<ProfileChangeRequestDTO>> dtoList = pcrRepository.findByTypeAndProfile(pageRequest, typeDto.getId(), profile);

			for (int i = 0; i < dtoList.getContent().size(); i++) {
				ProfileChangeRequestDTO dto = (ProfileChangeRequestDTO) dtoList.getContent().get(i);
				ProfileChangeRequest model = modelDtoTransformer.transformObject(dto, ProfileChangeRequest.class);
				
				// Only LAB requests get a profile id: the lab matching the caller's state and the
				// request's profile value supplies its legal entity id; when none matches, the
				// profile id stays as transformed.
				if(typeDto.getCode().equals("LAB")) {
					LabBasicInfoDTO lDto = labBasicInfoRepository.findLabBasicInfoByCriteria(userOrg.getOrgState(), dto.getProfile());
					if(lDto != null) {
						model.setProfileId(lDto.getLegalEntityId());
					}
				}
				setCreatedByUser(model);
				output.add(model);
			}

			// The response carries the converted content, the next and previous page requests, and
			// the total count across all pages.
			return new PageResponse<>(output, dtoList.nextPageable(), dtoList.previousPageable(),
					dtoList.getTotalElements());
		} else {
			return null;
		}
	}

	@Override
	@Transactional(readOnly = true)
	public PageResponse<List<ProfileChangeRequest>> getProfileChangeRequestByPa(Pageable pageRequest,
			UserOrganization userOrg) throws CmdpDatabaseException {
		List<ProfileChangeRequest> output = new ArrayList<>();

		// Results are scoped to the caller's organization state, the same value save stores as PA,
		// so only requests saved by users of that state come back.
		Page<List<ProfileChangeRequestDTO>> dtoList = pcrRepository.findByPa(pageRequest, userOrg.getOrgState());

		for (int i = 0; i < dtoList.getContent().size(); i++) {
			ProfileChangeRequestDTO dto = (ProfileChangeRequestDTO) dtoList.getContent().get(i);
			ProfileChangeRequest model = modelDtoTransformer.transformObject(dto, ProfileChangeRequest.class);
			setCreatedByUser(model);
			output.add(model);
		}

		return new PageResponse<>(output, dtoList.nextPageable(), dtoList.previousPageable(),
				dtoList.getTotalElements());
	}

	/**
	 * Builds the creator's display name as first name, a space and last name, e.g. first "A" and
	 * last "B" give "A B"; if no user matches the create id, the name stays unset.
	 */
	private void setCreatedByUser(ProfileChangeRequest model) {
		UserDTO user = (UserDTO) userRepository.findById(model.getCreateId()).orElse(null);
		if (user != null) {
			model.setCreatedByUser(user.getFirstName() + " " + user.getLastName());
		}
	}
}

/*
 * Reads laboratory records and returns them as paged LabBasicInfo models. The search methods first
 * use the UserOrganization to decide which labs the caller may see. For lab users (organization
 * type LB), findLabBasicInfo takes lab ids from the org codes of their active lab organizations.
 * Other users are filtered by the states of all their active organizations, while findLabs and
 * findAnalysingLabs use the caller's own org state. When the computed id or state list is empty,
 * no query runs and an empty page is returned. Rows go through the transformer or are built by
 * hand, then are wrapped in a PageResponse with next and previous pageables and the total count.
 */
package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.LabBasicInfo;
import gov.zenleza.cmdp.persist.entity.security.UserOrganizationDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LabBasicInfoDTO;
import gov.zenleza.cmdp.persist.repository.security.UserOrganizationRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LabBasicInfoRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("labBasicInfoService")
public class LabBasicInfoServiceImpl implements LabBasicInfoService {

  // Transformers
  @Autowired
  private Transformer modelDtoTransformer;

  // Repositories
  @Autowired
  private LabBasicInfoRepository labBasicInfoRepository;
  /**
   * Supplies the caller's active organizations, from which the lab id and state filters are built.
   */
  @Autowired
  private UserOrganizationRepository userOrgRepository;

  /**
   * Get Laboratory by legal entity ID
   * 
   * @return
   */
  @Override
  @Transactional
  public LabBasicInfo findLabBasicInfoByLEId(Integer legalEntityId) {
    LabBasicInfoDTO labBasicInfoDTO = labBasicInfoRepository.findLabBasicInfoByLEId(legalEntityId);
    LabBasicInfo labBasicInfo =
        (LabBasicInfo) modelDtoTransformer.transformObject(labBasicInfoDTO, LabBasicInfo.class);
    return labBasicInfo;
  }

  /**
   * Get List of Laboratory Information
   * 
   * @return
   */
  @Override
  @Transactional
  public PageResponse<List<LabBasicInfo>> getLabBasicInfoList(Pageable pageRequest,
      String primacyAgencyCd) {
    final Page<List<LabBasicInfoDTO>> dbData =
        labBasicInfoRepository.getLabBasicInfoList(pageRequest, primacyAgencyCd);
    // getContent holds only the current page of rows; the total in the response comes from
    // getTotalElements.
    final List<LabBasicInfo> modelData = TransformerUtil.transformList(dbData.getContent(),
        LabBasicInfo.class, modelDtoTransformer);
    return new PageResponse<>(modelData, dbData.nextPageable(), dbData.previousPageable(),
        dbData.getTotalElements());
  }

  @Override
  @Transactional
  public PageResponse<List<LabBasicInfo>> findLabBasicInfo(UserOrganization userOrg,
      Pageable pageRequest, String labId, String labName, String status) {

    // Starts as an empty page, so the response has no rows and a total of zero when no query runs
    // below.
    Page<List<LabBasicInfoDTO>> page = new PageImpl<>(new ArrayList<>());
    // Lab users are limited to their own labs by id; every other organization type is limited to
    // labs in the states of its active organizations.
    if (OrganizationType.LB.name().equals(userOrg.getOrgType())) {
      final List<UserOrganizationDTO> userLbOrgList = userOrgRepository
          .findUserActiveOrganizations(userOrg.getUsername(), OrganizationType.LB.name());
      final List<String> userLabIdList = prepareLabIdList(userLbOrgList);
      // An empty id list skips the query and leaves the empty page in place.
      if (userLabIdList.size() > 0) {
        page = labBasicInfoRepository.findLabBasicInfoByUserLabIds(pageRequest, labId, labName,
            status, userLabIdList);
      }
    } else {
      final List<UserOrganizationDTO> userOrgList = userOrgRepository
          .findUserActiveOrganizations(userOrg.getUsername());
      final List<String> userPrimacyAgencyList = preparePrimacyAgencyCodeList(userOrgList);
      if (userPrimacyAgencyList.size() > 0) {
        page = labBasicInfoRepository.findLabBasicInfoByUserPrimacyAgencies(pageRequest, labId,
            labName, status, userPrimacyAgencyList);
      }
    }

    final List<LabBasicInfo> modelData =
        TransformerUtil.transformList(page.getContent(), LabBasicInfo.class, modelDtoTransformer);
    return new PageResponse<>(modelData, page.nextPageable(), page.previousPageable(),
        page.getTotalElements());
  }

  @Override
  public PageResponse<List<LabBasicInfo>> findLabBasicInfoByIdName(UserOrganization userOrg,
      Pageable pageRequestObj, String labId, String labName) throws CmdpDatabaseException {
    // Uses the same state-based filter as the non-lab branch of findLabBasicInfo, whatever the
    // caller's organization type, and passes no status filter.
    Page<List<LabBasicInfoDTO>> page = new PageImpl<>(new ArrayList<>());
    final List<UserOrganizationDTO> userOrgList = userOrgRepository
        .findUserActiveOrganizations(userOrg.getUsername());
    final List<String> userPrimacyAgencyList = preparePrimacyAgencyCodeList(userOrgList);
    if (userPrimacyAgencyList.size() > 0) {
      page = labBasicInfoRepository.findLabBasicInfoByUserPrimacyAgencies(pageRequestObj, labId,
          labName, null, userPrimacyAgencyList);
    }
    final List<LabBasicInfo> modelData =
        TransformerUtil.transformList(page.getContent(), LabBasicInfo.class, modelDtoTransformer);
    return new PageResponse<>(modelData, page.nextPageable(), page.previousPageable(),
        page.getTotalElements());
  }

  /**
   * Prepare list of lab ids for which the current user having the access.
   * 
   * @param userWsOrgList
   * @return
   */
  private List<String> prepareLabIdList(List<UserOrganizationDTO> userWsOrgList) {

    // Keeps the order in which each org code first appears; the contains check drops repeats, so
    // two memberships in one lab add its code once.
    final List<String> labList = new ArrayList<>();
    if (userWsOrgList != null) {
      for (final UserOrganizationDTO dto : userWsOrgList) {
        if (!labList.contains(dto.getOrganization().getOrgCode())) {
          labList.add(dto.getOrganization().getOrgCode());
        }
      }
    }

    return labList;
  }

  /**
   * Prepare list of state for which the current user having the access.
   * 
   * @param userOrgList
   * @return
   */
  private List<String> preparePrimacyAgencyCodeList(List<UserOrganizationDTO> userOrgList) {

    // Collects distinct orgState values: active organizations in states A, A and B give the list
    // [A, B].
    final List<String> primacyAgencyCodeList = new ArrayList<>();
    if (userOrgList != null) {
      for (final UserOrganizationDTO dto : userOrgList) {
        if (!primacyAgencyCodeList.contains(dto.getOrganization().getOrgState())) {
          primacyAgencyCodeList.add(dto.getOrganization().getOrgState());
        }
      }
    }
    return primacyAgencyCodeList;
  }

  @Override
  public PageResponse<List<LabBasicInfo>> findLabs(UserOrganization userOrg, Pageable pageRequest,
      String laboratoryId, String name) throws CmdpDatabaseException {
    Page<List<LabBasicInfoDTO>> dbData = new PageImpl<>(new ArrayList<>());
    // Lab users get labs matching their own org state and org code, and laboratoryId and name are
    // not passed; other users search their org state with both filters.
    if (OrganizationType.LB.name().equals(userOrg.getOrgType())) {
      dbData = labBasicInfoRepository.findLabBasicInfoByLabIds(pageRequest, userOrg.getOrgState(),
          userOrg.getOrgCode());
    } else {
      dbData = labBasicInfoRepository.findLabBasicInfoByPrimacyAgency(pageRequest,
          userOrg.getOrgState(), laboratoryId, name);
    }

    final List<LabBasicInfo> modelData = new ArrayList<>();
    LabBasicInfo model = null;
    if (dbData.getContent() != null) {
      LabBasicInfoDTO dto = null;
      for (int i = 0; i < dbData.getContent().size(); i++) {
        // Each page element is read through a cast to LabBasicInfoDTO, and only four fields are
        // copied instead of running the transformer.
        dto = (LabBasicInfoDTO) dbData.getContent().get(i);
        model = new LabBasicInfo();
        model.setLegalEntityId(dto.getLegalEntityId());
        model.setName(dto.getName());
        model.setLaboratoryId(dto.getLaboratoryId());
        // The display label joins id and name with a spaced hyphen, so id L01 with name Central
        // gives L01 - Central.
        model.setLaboratoryIdName(dto.getLaboratoryId() + " - " + dto.getName());
        modelData.add(model);
      }
    }

    return new PageResponse<>(modelData, dbData.nextPageable(), dbData.previousPageable(),
        dbData.getTotalElements());

  }

  @Override
  public PageResponse<List<LabBasicInfo>> findAnalysingLabs(UserOrganization userOrg,
      Pageable pageRequest) throws CmdpDatabaseException {
    Page<List<LabBasicInfoDTO>> dbData = new PageImpl<>(new ArrayList<>());
    final List<LabBasicInfo> modelData = new ArrayList<>();
    LabBasicInfo model = null;
    // Always searches the caller's org state with no id or name filter, whatever the organization
    // type; this result replaces the empty page set above.
    dbData = labBasicInfoRepository.findLabBasicInfoByPrimacyAgency(pageRequest,
        userOrg.getOrgState(), null, null);

    if (dbData.getContent() != null) {
      LabBasicInfoDTO dto = null;
      for (int i = 0; i < dbData.getContent().size(); i++) {
        dto = (LabBasicInfoDTO) dbData.getContent().get(i);
        model = new LabBasicInfo();
        model.setLegalEntityId(dto.getLegalEntityId());
        model.setName(dto.getName());
        model.setLaboratoryId(dto.getLaboratoryId());
        model.setLaboratoryIdName(dto.getLaboratoryId() + " - " + dto.getName());
        modelData.add(model);
      }
    }

    return new PageResponse<>(modelData, dbData.nextPageable(), dbData.previousPageable(),
        dbData.getTotalElements());
  }



}

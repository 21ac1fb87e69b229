/*
 * Reads and saves water system records for the caller's organization. Read methods choose a
 * repository query by the caller's organization type. For non-WS callers they also use the org
 * states of the user's active organizations. They then convert persistence DTOs to REST models
 * through the shared Transformer. Save methods follow one order: clear the model's validation
 * errors, check required keys, validate each key in the model's fields() map, and return the input
 * model with its errors if any. Otherwise they copy those keys onto a DTO entity, save it and
 * return the transformed result. Saving a water system also saves its nested address first, then
 * updates activity status history and, for a new system, links a default regulating agency.
 */
package gov.zenleza.cmdp.service.main.state_inventory;

import static gov.zenleza.cmdp.service.main.common.Validation.isEmpty;

import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.model.rest.state_inventory.WaterSystem;
import gov.zenleza.cmdp.model.rest.state_inventory.WsActivityStatusHist;
import gov.zenleza.cmdp.model.rest.state_inventory.WsBasicInfo;
import gov.zenleza.cmdp.model.rest.state_inventory.WsContact;
import gov.zenleza.cmdp.model.rest.state_inventory.WsOtherContacts;
import gov.zenleza.cmdp.model.rest.state_inventory.WsPopulationServed;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.security.UserOrganizationDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.AddressDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LeAddressDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LeEmailUrlDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LePhoneDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.LegalEntityDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.RaWaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.RegulatingAgencyDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WaterSystemDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WsActivityStatusHistDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WsBasicInfoDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WsContactDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WsOtherContactsDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WsPopulationServedDTO;
import gov.zenleza.cmdp.persist.entity.state_inventory.WsSysAdminContactViewDTO;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.security.UserOrganizationRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.AddressRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LeAddressRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LeEmailUrlRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LePhoneRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.LegalEntityRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.RaWaterSystemRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.RegulatingAgencyRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WaterSystemRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WsActivityStatusHistRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WsBasicInfoRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WsContactRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WsOtherContactsRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WsPopulationServedRepository;
import gov.zenleza.cmdp.persist.repository.state_inventory.WsSysAdminContactViewRepository;
import gov.zenleza.cmdp.persist.util.PaginationUtil;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.DateUtility;
import gov.zenleza.cmdp.service.main.common.PageResponse;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.common.Validation;
import gov.zenleza.cmdp.service.main.util.ServiceUtil;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean registered as waterSystemsService. Every field is an injected collaborator,
 * so each call works only from its arguments, the database and the calling UserOrganization's org
 * type, org code, org state and username.
 */
@Service("waterSystemsService")
public class WaterSystemServiceImpl implements WaterSystemService {

    /**
     * Converts persistence DTOs to REST models for every response. saveWaterSystem also uses it to
     * turn the saved Address model back into an AddressDTO before linking it.
     */
    @Autowired
    private Transformer modelDtoTransformer;

    /**
     * Supplies the paged summary rows for the list and search methods. It also supplies the
     * per-row retail population count that findWsBasicInfo adds.
     */
    @Autowired
    private WsBasicInfoRepository wsBasicInfoRepository;

    @Autowired
    private WaterSystemRepository waterSystemRepository;

    /**
     * Used only when saveWaterSystem creates a new water system, to fetch the default regulating
     * agency for the state code in the first two characters of the id.
     */
    @Autowired
    private RegulatingAgencyRepository raRepository;

    /**
     * Stores the link row between that default agency and the newly created water system.
     */
    @Autowired
    private RaWaterSystemRepository raWSRepository;

    @Autowired
    private WsOtherContactsRepository wsOtherContactsRepository;

    @Autowired
    private WsContactRepository wsContactRepository;

    /**
     * Supplies the user's active organizations. Their org codes or org states decide which summary
     * rows the list methods may return.
     */
    @Autowired
    private UserOrganizationRepository userOrgRepository;

    @Autowired
    private WsSysAdminContactViewRepository wsSysAdminContactViewRepository;

    /**
     * Holds activity status history rows. saveWaterSystem reads the current row to decide whether
     * to close it and add a new one, and the find methods read single or all rows.
     */
    @Autowired
    private WsActivityStatusHistRepository wsActivityStatusHistRepository;

    /**
     * Loads existing addresses by id so a water system can point at them without the address
     * itself being changed.
     */
    @Autowired
    private AddressRepository addressRepository;

    /**
     * saveWaterSystem hands the nested address to this service for validation and saving, then
     * reads its validation errors back.
     */
    @Autowired
    private AddressService addressService;

    /**
     * getValidWS is the access gate used throughout. The save and find methods treat a null result
     * as an error or as an empty result for that water system id and caller.
     */
    @Autowired
    ServiceUtil serviceUtil;

    /**
     * Reference value lookups. Most calls pass an id, a category name and the caller's org state,
     * and a null result marks the id as invalid for that category.
     */
    @Autowired
    private KeyValueRefRepository kvrRepository;

    /**
     * The legal entity, email, phone and address repositories below resolve the ids sent with a
     * contact, both to validate them and to link the saved contact row to existing records.
     */
    @Autowired
    private LegalEntityRepository leRepository;

    @Autowired
    private LeEmailUrlRepository leEmailUrlRepository;

    @Autowired
    private LePhoneRepository lePhoneRepository;

    @Autowired
    private LeAddressRepository leAddressRepository;

    @Autowired
    private WsPopulationServedRepository wsPopulationServedRepository;

    /**
     * findWSByWaterSystemId uses it to load the legal entity named by the first contact; that
     * entity's data becomes the returned contact.
     */
    @Autowired
    private LegalEntityService leService;

    /**
     * Returns one page of summaries filtered by the optional id, name, source type, system type
     * and status arguments. WS-type callers are limited to the org codes of their active WS
     * organizations. Every other type is limited to the org states of all their active
     * organizations. When that list is empty, no query runs and the initial empty page is returned
     * with no rows and a total of 0.
     */
    @Override
    @Transactional(readOnly = true)
    public PageResponse<List<WsBasicInfo>> findWsBasicInfo(UserOrganization userOrg, Pageable pageRequest, String waterSystemId, String waterSystemName, String waterSourceType, String waterSystemType, String status) {
        // Default result for users with no matching organizations; its content transforms to an
        // empty list and its total is 0.
        Page pageDTO = new PageImpl((new ArrayList()));

        if (OrganizationType.WS.name().equals(userOrg.getOrgType())) {
            // Only WS-type active organizations are loaded here, so the filter is the set of their
            // org codes and nothing else.
            List<UserOrganizationDTO> userWsOrgList = userOrgRepository.findUserActiveOrganizations(userOrg.getUsername(), OrganizationType.WS.name());
            List<String>  userWsIdList = prepareWaterSystemIdList(userWsOrgList);
            if (userWsIdList.size() > 0) {
            pageDTO = wsBasicInfoRepository.findWSBasicInfoByUserWaterSystemIds(pageRequest, waterSystemId, waterSystemName, waterSourceType, waterSystemType, status, userWsIdList);
            }
        } else {
            // For non-WS callers all active organizations count, of any type; only their states
            // are kept as the filter.
            List<UserOrganizationDTO> userOrgList = userOrgRepository.findUserActiveOrganizations(userOrg.getUsername());
            List<String>  userPrimacyAgencyList = preparePrimacyAgencyCodeList(userOrgList);
            if (userPrimacyAgencyList.size() > 0) {
            pageDTO = wsBasicInfoRepository.findWSBasicInfoByUserPrimacyAgencies(pageRequest, waterSystemId, waterSystemName, waterSourceType, waterSystemType, status, userPrimacyAgencyList);
            }
        }
        
        // Only the rows of the current page are transformed; the paging data stays on pageDTO for
        // the response below.
        List<WsBasicInfo> modelData = (List<WsBasicInfo>) TransformerUtil.transformList(pageDTO.getContent(), WsBasicInfo.class, modelDtoTransformer);
        
        // Add retail population count for each water system to the model data list
        for (WsBasicInfo d : modelData) {
           // One repository call per row, so a page of 20 rows makes 20 count calls. A null count
           // becomes 0, so the field is never left unset.
           BigDecimal retailPopCnt = wsBasicInfoRepository.getRetailPopulationCount(d.getWsId());
           d.setPopulationCnt(retailPopCnt != null ?  retailPopCnt.intValue() : 0);
        }

        // The next and previous pageables and the total come from the repository page, so the
        // client can step through the pages.
        return new PageResponse<>(modelData, pageDTO.nextPageable(), pageDTO.previousPageable(), pageDTO.getTotalElements());

    }

    /**
     * Collects each organization's org code once, in first-seen order. For example, codes
     * AB0000001, AB0000002, AB0000001 give a two-item list. A null input gives an empty list,
     * which makes the caller skip the query.
     */
    private List<String> prepareWaterSystemIdList(List<UserOrganizationDTO> userWsOrgList) {
        List<String> waterSystemList = new ArrayList<>();
        if (userWsOrgList != null) {
            for (UserOrganizationDTO dto : userWsOrgList) {
                if (!waterSystemList.contains(dto.getOrganization().getOrgCode())) {
                    waterSystemList.add(dto.getOrganization().getOrgCode());
                }
            }
        }
        return waterSystemList;
    }

    /**
     * Collects each organization's org state once, in first-seen order. For example, three
     * organizations in states AB, AB and CD give [AB, CD]. A null input gives an empty list.
     */
    private List<String> preparePrimacyAgencyCodeList(List<UserOrganizationDTO> userOrgList) {
        List<String> primacyAgencyCodeList = new ArrayList<>();
        if (userOrgList != null) {
            for (UserOrganizationDTO dto : userOrgList) {
                if (!primacyAgencyCodeList.contains(dto.getOrganization().getOrgState())) {
                    primacyAgencyCodeList.add(dto.getOrganization().getOrgState());
                }
            }
        }
        return primacyAgencyCodeList;
    }

    /**
     * The page size is always 100, and the page number comes from
     * PaginationUtil.calculateStartPageNumber(startRow). The primacyAgency argument is the only
     * filter passed to the query; the caller's organizations play no part.
     */
    @Override
    @Transactional(readOnly = true)
    public List<WsBasicInfo> findWsBasicInfoByCriteria(Integer startRow, Integer endRow, String primacyAgency) {
        Integer startPageNumber = PaginationUtil.calculateStartPageNumber(startRow);
        Pageable pageRequest = PageRequest.of(startPageNumber, 100);
        List<WsBasicInfoDTO> dto = wsBasicInfoRepository.findWsBasicInfoByCriteria(pageRequest, primacyAgency);
        List<WsBasicInfo> output = (List<WsBasicInfo>) TransformerUtil.transformList(dto, WsBasicInfo.class, modelDtoTransformer);

        return output;
    }

    /**
     * The caller's org state is passed to the query along with the id, and the rows are
     * transformed one to one into REST models.
     */
    @Override
    @Transactional(readOnly = true)
    public List<WsOtherContacts> findWsOtherContactsByWaterSystemId(UserOrganization userOrg, String waterSystemId) {
        List<WsOtherContactsDTO> dto = wsOtherContactsRepository.findWsOtherContactsByWaterSystemId(userOrg.getOrgState(), waterSystemId);
        List<WsOtherContacts> output = (List<WsOtherContacts>) TransformerUtil.transformList(dto, WsOtherContacts.class, modelDtoTransformer);

        return output;
    }


    /**
     * Builds the full view of one water system. The DTO lookup depends on org type. A WS-type
     * caller gets a row only for its own org code. An LB-type caller passes its org state and an
     * ST-type caller passes its org code as the second argument. Any other type leaves dto null.
     * When a water system with an id comes back, it is enriched with the state name of its address
     * city, the first contact merged with its legal entity, the current activity status and the
     * population served list.
     */
    @Override
    @Transactional(readOnly = true)
    public WaterSystem findWSByWaterSystemId(UserOrganization userOrg, String waterSystemId) throws CmdpDatabaseException {
        WaterSystem output = null;

        WaterSystemDTO dto = null;
        if (OrganizationType.WS.name().equals(userOrg.getOrgType())) {
            // The comparison ignores case, so an org code AB1234567 may read ab1234567. Any other
            // id leaves dto null and no query runs.
            if (userOrg.getOrgCode().equalsIgnoreCase(waterSystemId)) {
                dto = waterSystemRepository.findWaterSystemByWaterSystemId(waterSystemId, null);
            }
        } else if (OrganizationType.LB.name().equals(userOrg.getOrgType())) {
            dto = waterSystemRepository.findWaterSystemByWaterSystemId(waterSystemId, userOrg.getOrgState());
        } else if (OrganizationType.ST.name().equals(userOrg.getOrgType())) {
            dto = waterSystemRepository.findWaterSystemByWaterSystemId(waterSystemId, userOrg.getOrgCode());
        }

        // Transformed before the null checks below, so output carries whatever the transformer
        // builds from the DTO, including its address.
        output = (WaterSystem) modelDtoTransformer.transformObject(dto, WaterSystem.class);
        // Walks address, then city, then the city's parent reference id. Each link is
        // null-checked, so a water system without an address or city keeps usStateName as
        // transformed.
        if (dto != null && dto.getAddress() != null && dto.getAddress().getUsCity() != null
                && dto.getAddress().getUsCity().getParentId() != null) {
            // The parent reference row's code becomes usStateName on the returned address; a
            // missing reference row leaves it unchanged.
            KeyValueRefDTO kvr = kvrRepository.findRefById(dto.getAddress().getUsCity().getParentId().intValue());
            if ( kvr != null) {
               output.getAddress().setUsStateName(kvr.getCode());
            }
        }
        // Handle the water system contacts
        if (output != null && output.getWaterSystemId() != null) {
            // Goes through the same getValidWS gate as the lookup. Only the first contact in the
            // returned list is used, in the order the repository returns them.
            List<WsContact> wsContacts = findWsContactsByWaterSystemId(userOrg, waterSystemId);  // getting legalEntityId from water system contact
            if (wsContacts!=null && !wsContacts.isEmpty()) {
                //finding the legal entity by LE id and get address, phone & email
                LegalEntity le = leService.findLEByLEId(userOrg, wsContacts.get(0).getLegalEntityId());
                if (le != null && le.getLegalEntityId() != null) {
                    // The shared fields come from the legal entity through the transformer. The
                    // setters below then copy the contact-specific ids, type, certification and
                    // dates from the first contact. They must run after this transform, or these
                    // values would be missing or overwritten.
                    WsContact wsContactLE = (WsContact)modelDtoTransformer.transformObject(le, WsContact.class);
                    //the following fields are not from legal entity, get from the water system contact
                    wsContactLE.setWsContactId(wsContacts.get(0).getWsContactId());
                    wsContactLE.setLeEmailUrlId(wsContacts.get(0).getLeEmailUrlId());
                    wsContactLE.setLeAddressId(wsContacts.get(0).getLeAddressId());
                    wsContactLE.setWaterSystemId(wsContacts.get(0).getWaterSystemId());
                    wsContactLE.setLePhoneId(wsContacts.get(0).getLePhoneId());
                    wsContactLE.setContactTypeId(wsContacts.get(0).getContactTypeId());
                    wsContactLE.setContactTypeName(wsContacts.get(0).getContactTypeName());
                    wsContactLE.setCertificationType(wsContacts.get(0).getCertificationType());
                    wsContactLE.setCertificationDt(wsContacts.get(0).getCertificationDt());
                    wsContactLE.setCertificationLevel(wsContacts.get(0).getCertificationLevel());
                    wsContactLE.setOperatorId(wsContacts.get(0).getOperatorId());
                    wsContactLE.setStartDt(wsContacts.get(0).getStartDt());
                    wsContactLE.setEndDt(wsContacts.get(0).getEndDt());
                    output.setWsContact(wsContactLE);

                }
            }

            // Handle water system activity status
            WsActivityStatusHist wsActivityStatus = findActivityStatusHistCurrentByWaterSystemId(userOrg, waterSystemId);
            if (wsActivityStatus != null && wsActivityStatus.getWsActivityStatusId() != null) {
                output.setWsActivityStartDt(wsActivityStatus.getWsActivityStartDt());
                output.setWsActivityStatusId(wsActivityStatus.getWsActivityStatusId());
                output.setWsActivityStatusName(wsActivityStatus.getWsActivityStatusName());
            }

            // Handle water system population served
            output.setWsPopulationServeds(findPopulationServedsByWaterSystemId(userOrg, waterSystemId));
        }


        return output;
    }

    /**
     * Searches by id and name within the caller's org state. The user's active organizations only
     * decide whether the search runs at all: with none, an empty page is returned. The query
     * itself always filters by userOrg's org state. The id is first normalised by getWaterSytemId,
     * so a user may type the digits without the state prefix.
     */
    @Override
    public PageResponse<List<WsBasicInfo>> findWaterSystemsByIdName(UserOrganization userOrg, Pageable pageRequest, String wsId, String wsNm)
            throws CmdpDatabaseException {
        Page pageDTO = new PageImpl((new ArrayList()));

        List<UserOrganizationDTO> userOrgList = userOrgRepository.findUserActiveOrganizations(userOrg.getUsername());
        List<String>  userPrimacyAgencyList = preparePrimacyAgencyCodeList(userOrgList);
        if (userPrimacyAgencyList.size() > 0) {
           // With org state AB, an input of 1234567 becomes AB1234567 before the query.
           String waterSysId = getWaterSytemId(userOrg,wsId);
           pageDTO = wsBasicInfoRepository.findWSBasicInfoByPrimacyAgency(pageRequest, userOrg.getOrgState(), waterSysId, wsNm);
        }
        List<WsBasicInfo> modelData = (List<WsBasicInfo>) TransformerUtil.transformList(pageDTO.getContent(), WsBasicInfo.class, modelDtoTransformer);

        return new PageResponse<>(modelData, pageDTO.nextPageable(), pageDTO.previousPageable(), pageDTO.getTotalElements());

    }

    /**
     * Prefixes the caller's org state when the upper-cased id does not contain it anywhere. With
     * state AB, 1234567 becomes AB1234567. The value ab1234567 is returned unchanged because its
     * upper case contains AB. Null is returned as null.
     */
    private String getWaterSytemId(UserOrganization userOrg, String wsId) {
        if ((wsId != null) && (!wsId.toUpperCase().contains(userOrg.getOrgState()))) {
            wsId = userOrg.getOrgState() + wsId;
        }
        return wsId;
    }

    /**
     * WS-type callers get only the row for their own org code, and wsId and wsNm are not used.
     * Other callers search within their org state by wsId and wsNm as given, without any
     * prefixing, and only if they have at least one active organization.
     */
    @Override
    public PageResponse<List<WsBasicInfo>> findWaterSystems(UserOrganization userOrg, Pageable pageRequest, String wsId, String wsNm) throws CmdpDatabaseException {
        Page pageDTO = new PageImpl((new ArrayList()));

        if (OrganizationType.WS.name().equals(userOrg.getOrgType())) {
            // The caller's own org code is the only filter for this branch; the paging still comes
            // from pageRequest.
            pageDTO = wsBasicInfoRepository.findWSBasicInfoByWaterSystemId(pageRequest, userOrg.getOrgCode());
        } else {
            List<UserOrganizationDTO> userOrgList = userOrgRepository.findUserActiveOrganizations(userOrg.getUsername());
            List<String>  userPrimacyAgencyList = preparePrimacyAgencyCodeList(userOrgList);
            if (userPrimacyAgencyList.size() > 0) {
                pageDTO = wsBasicInfoRepository.findWSBasicInfoByPrimacyAgency(pageRequest, userOrg.getOrgState(), wsId, wsNm);
            }
        }

        List<WsBasicInfo> modelData = (List<WsBasicInfo>) TransformerUtil.transformList(pageDTO.getContent(), WsBasicInfo.class, modelDtoTransformer);

        return new PageResponse<>(modelData, pageDTO.nextPageable(), pageDTO.previousPageable(), pageDTO.getTotalElements());

    }

    /**
     * Branches and queries exactly as findWaterSystems does. WS-type callers get their own org
     * code; other callers search their org state by wsId and wsNm when they have an active
     * organization.
     */
    @Override
    public PageResponse<List<WsBasicInfo>> findWaterSystemList(UserOrganization userOrg, Pageable pageRequest, String wsId, String wsNm) throws CmdpDatabaseException {
        Page pageDTO = new PageImpl((new ArrayList()));

        if (OrganizationType.WS.name().equals(userOrg.getOrgType())) {
            pageDTO = wsBasicInfoRepository.findWSBasicInfoByWaterSystemId(pageRequest, userOrg.getOrgCode());
        } else {
            List<UserOrganizationDTO> userOrgList = userOrgRepository.findUserActiveOrganizations(userOrg.getUsername());
            List<String>  userPrimacyAgencyList = preparePrimacyAgencyCodeList(userOrgList);
            if (userPrimacyAgencyList.size() > 0) {
               pageDTO = wsBasicInfoRepository.findWSBasicInfoByPrimacyAgency(pageRequest, userOrg.getOrgState(), wsId, wsNm);
            }
        }
        List<WsBasicInfo> modelData = (List<WsBasicInfo>) TransformerUtil.transformList(pageDTO.getContent(), WsBasicInfo.class, modelDtoTransformer);

        return new PageResponse<>(modelData, pageDTO.nextPageable(), pageDTO.previousPageable(), pageDTO.getTotalElements());

    }

    /**
     * Flattens the admin contact view rows for one job into maps with exactly two keys, wsId and
     * email, in repository order. Rows with equal values still produce separate entries.
     */
    @Override
    public List<Map<String, String>> findWsAdminContactByJob(Integer jobId) throws CmdpDatabaseException {

        List<Map<String, String>> data = new LinkedList<>();

        List<WsSysAdminContactViewDTO> contactList = wsSysAdminContactViewRepository.findContactByJobId(jobId);

        // A null repository result gives an empty list rather than null, so callers can always
        // iterate the result.
        if (contactList == null) {
            return data;
        }

        for (WsSysAdminContactViewDTO o : contactList) {

            Map<String, String> kv = new HashMap<>();
            kv.put("wsId", o.getWsId());
            kv.put("email", o.getEmail());
            data.add(kv);
        }

        return data;

    }

    /**
     * Creates or updates a water system from the keys set in the model. It runs in one transaction
     * rolled back on any exception; returning validation errors is a normal return. The input
     * waterSystem, with its errors, is returned when access, address, required or field checks
     * fail. Otherwise the result is a new model transformed from the saved entity, carrying any
     * activity status errors and the saved address.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public WaterSystem saveWaterSystem(UserOrganization userOrg, WaterSystem waterSystem, WaterSystem oldWaterSystem, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
        // Becomes true only when no row exists for the id; it later triggers the default agency
        // link.
        boolean newWaterSystem = false;
        WaterSystem output = new WaterSystem();

        Address addressSaved = null;
        // Starts true, so a new system or one without a current history row gets a history row. It
        // turns false only when the current row already has the requested status.
        boolean addNewWsActivityStatus = true;

        // Validate parameters.
        if (waterSystem != null) {
            waterSystem.getValidationErrors().clear();
        }

        // Get existing entity from DB.
        WaterSystemDTO entity = null;
        //check water system id first
        Long addressId = null;
        // With an empty id no lookup happens and entity stays null, so a new record is started.
        // The required-field check then reports the missing waterSystemId.
        if (!isEmpty(waterSystem.getWaterSystemId())) {
            // An existing row means this is an update. Only then are the access check and the
            // stored address id applied.
            entity = (WaterSystemDTO)waterSystemRepository.findById(waterSystem.getWaterSystemId()).orElse(null);
            if (entity !=null) {
                //valid water system
                WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, waterSystem.getWaterSystemId());
                // A null result means the caller may not edit this existing water system. The
                // error stops the save at the check below.
                if (ws == null ) {
                    waterSystem.addValidationErrorField("waterSystemId", "User Not Authorized for Water System Id.");
                } else if (ws.getAddress() != null && ws.getAddress().getAddressId() != null ) {
                    // The address id already linked to the stored water system. It replaces any id
                    // sent in the request.
                    addressId = ws.getAddress().getAddressId();   //even if passed a new addressId, will be ignored
                }
            }
        }
        // First checkpoint: nothing has been written yet, and the caller gets the input model with
        // its error map.
        if (waterSystem.getValidationErrors() != null && !waterSystem.getValidationErrors().isEmpty()) {
            return waterSystem;
        }

        // createUserId is set only for a new entity; updateUserId is set on every save further
        // down.
        if (entity == null) {
            entity = new WaterSystemDTO();
            entity.setCreateUserId(userOrg.getUsername());
            newWaterSystem = true;  //for default RA assignment
        }

        if (waterSystem.getAddress() != null ) {
            Address address = waterSystem.getAddress();
            //ensure no error at outset
            address.getValidationErrors().clear();
            address.getFieldValidationErrors().clear();
            // For an existing water system, the stored address id is passed to saveAddress in
            // place of any id the request carried.
            if (addressId != null) {
                address.setAddressId(addressId);
            }
            // The address is saved before the water system fields are validated. Any address error
            // becomes a single "address" error on the water system, and the detailed messages stay
            // on the object saveAddress returns.
            addressSaved = addressService.saveAddress(userOrg, address, null, userRoles);
            if (addressSaved.getValidationErrors() != null && !addressSaved.getValidationErrors().isEmpty()) {
                waterSystem.addValidationErrorField("address", "See validation errors under address.");
            }
        }

        //  Validate request required data
        validateWaterSystemRequiredFields(Arrays.asList("waterSystemId"
                , "wsNm"
                , "wsActivityStatusId"
                , "wsActivityStartDt"
                , "wsOwnerTypeId")
                , waterSystem, (entity == null || entity.getWaterSystemId() == null));

        // Validate request optional field data
        validateWaterSystem(userOrg, waterSystem.fields(), waterSystem, userRoles);

        // Second checkpoint: no water system field has been copied yet, though the address may
        // already have been saved by addressService.
        if (waterSystem.getValidationErrors() != null && !waterSystem.getValidationErrors().isEmpty()) {
            return waterSystem;
        }
        String s = null;
        Map<String, Object> changedFields = waterSystem.fields();
        // Only keys in fields() are touched, so entity properties whose keys are absent keep their
        // loaded values on an update. Reference ids are looked up again with the same category and
        // org state used in validation. A null lookup leaves the previous reference in place.
        for (String field : changedFields.keySet()) {
            switch (field) {
                case "waterSystemId":
                    // Null values are skipped for most keys, so sending null does not clear these
                    // columns. The comments and waterPercentComment keys are the exceptions.
                    if ((String)changedFields.get("waterSystemId") != null) {
                        entity.setWaterSystemId((String)changedFields.get("waterSystemId"));
                    }
                    break;
                case "wsStateId":
                    if ((String)changedFields.get("wsStateId") != null) {
                        entity.setWsStateId((String)changedFields.get("wsStateId"));
                    }
                    break;
                case "stateLocalNm":
                    if ((String)changedFields.get("stateLocalNm") != null) {
                        entity.setStateLocalNm((String)changedFields.get("stateLocalNm"));
                    }
                    break;
                case "wsOwnerTypeId":
                    if ((Integer)changedFields.get("wsOwnerTypeId") != null) {
                        // OWNER_TYPE reference for the caller's org state; validation has already
                        // rejected ids not found here.
                        KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("wsOwnerTypeId"), "OWNER_TYPE", userOrg.getOrgState());
                        if (keyValueRef != null) {
                            entity.setWsOwnerType(keyValueRef);
                        }
                    }
                    break;
                case "wsNm":
                    if ((String)changedFields.get("wsNm") != null) {
                        entity.setWsNm((String)changedFields.get("wsNm"));
                    }
                    break;
                case "wsStateTypeId":
                    if ((Integer)changedFields.get("wsStateTypeId") != null) {
                        KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("wsStateTypeId"), "WS_STATE_TYPE", userOrg.getOrgState());
                        if (keyValueRef != null) {
                            entity.setWsStateType(keyValueRef);
                        }
                    }
                    break;
                case "wsStateWaterSrcTypeId":
                    if ((Integer)changedFields.get("wsStateWaterSrcTypeId") != null) {
                        KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("wsStateWaterSrcTypeId"), "WS_STATE_WATER_SRC_TYPE", userOrg.getOrgState());
                        if (keyValueRef != null) {
                            entity.setWsStateWaterSrcType(keyValueRef);
                        }
                    }
                    break;
                case "wsFedWaterSrcTypeId":
                    if ((Integer)changedFields.get("wsFedWaterSrcTypeId") != null) {
                        KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("wsFedWaterSrcTypeId"), "FEDERAL_WATER_SOURCE_TYPE", userOrg.getOrgState());
                        if (keyValueRef != null) {
                            entity.setWsFedWaterSrcType(keyValueRef);
                        }
                    }
                    break;
                case "address":
                    // Uses the id on the request's address. For an existing system, that id was
                    // replaced by the stored one above. An unknown id leaves the link unchanged.
                    if (waterSystem.getAddress().getAddressId() != null) {
                        AddressDTO addressDTO = (AddressDTO)addressRepository.findById(waterSystem.getAddress().getAddressId()).orElse(null);
                        if (addressDTO != null) {
                            entity.setAddress(addressDTO);
                        }
                    }
                case "decommissionDt":
                    // An unparseable date adds its error to output, not to the input model. That
                    // error alone is enough to skip the save block below.
                    if ((String)changedFields.get("decommissionDt") != null && DateUtility.getValidDate((String)changedFields.get("decommissionDt")) == null) {
                        output.addValidationErrorField("decommissionDt", "Decomission Date Date is not a valid date in the required format.");
                    } else if ((String)changedFields.get("decommissionDt") != null) {
                        entity.setDecommissionDt(DateUtility.getValidDate((String)changedFields.get("decommissionDt")));
                    }
                    break;
                case "combinedDistSystemId":
                    if ((String)changedFields.get("combinedDistSystemId") != null) {
                        entity.setCombinedDistSystemId((String)changedFields.get("combinedDistSystemId"));
                    }
                case "longTerm2EswtrSchedCat":
                    if ((String)changedFields.get("longTerm2EswtrSchedCat") != null) {
                        entity.setLongTerm2EswtrSchedCat((String)changedFields.get("longTerm2EswtrSchedCat"));
                    }
                case "stage2DbprSchedCat":
                    if ((String)changedFields.get("stage2DbprSchedCat") != null) {
                        entity.setStage2DbprSchedCat((String)changedFields.get("stage2DbprSchedCat"));
                    }
                case "outstandingPerformerFlg":
                    // Only the first character is stored, so "Y" stores 'Y'. Validation has
                    // already limited the value to what Validation.isValidYesNo accepts. An empty
                    // or null string leaves the stored flag as it was.
                    s = (String)changedFields.get("outstandingPerformerFlg");
                    if (!isEmpty(s)) {
                        char c = s.charAt(0);
                        entity.setOutstandingPerformerFlg(c);
                    }
                    break;
                case "outstandingPerformerBeginDt":
                    // An unparseable date is skipped here without an error, because
                    // validateWaterSystem has already rejected it before this point.
                    if ((String)changedFields.get("outstandingPerformerBeginDt") != null && DateUtility.getValidDate((String)changedFields.get("outstandingPerformerBeginDt")) != null) {
                        entity.setOutstandingPerformerBeginDt(DateUtility.getValidDate((String)changedFields.get("outstandingPerformerBeginDt")));
                    }
                    break;
                case "stateSourceWaterProgFlg":
                    s = (String)changedFields.get("stateSourceWaterProgFlg");
                    if (!isEmpty(s)) {
                        char c = s.charAt(0);
                        entity.setStateSourceWaterProgFlg(c);
                    }
                    break;
                case "stateSourceWaterBeginDt":
                    if ((String)changedFields.get("stateSourceWaterBeginDt") != null && DateUtility.getValidDate((String)changedFields.get("stateSourceWaterBeginDt")) != null) {
                        entity.setStateSourceWaterBeginDt(DateUtility.getValidDate((String)changedFields.get("stateSourceWaterBeginDt")));
                    }
                    break;
                case "groundwaterPurchPc":
                    // Percentages are stored as sent. The range and total checks were done in
                    // validateWaterSystem.
                    if ((BigDecimal)changedFields.get("groundwaterPurchPc") != null ) {
                        entity.setGroundwaterPurchPc((BigDecimal)changedFields.get("groundwaterPurchPc"));
                    }
                    break;
                case "groundwaterNonPurchPc":
                    if ((BigDecimal)changedFields.get("groundwaterNonPurchPc") != null ) {
                        entity.setGroundwaterNonPurchPc((BigDecimal)changedFields.get("groundwaterNonPurchPc"));
                    }

                    break;
                case "groundwaterUdiPurchPc":
                    if ((BigDecimal)changedFields.get("groundwaterUdiPurchPc") != null ) {
                        entity.setGroundwaterUdiPurchPc((BigDecimal)changedFields.get("groundwaterUdiPurchPc"));
                    }

                    break;
                case "groundwaterUdiNonPurchPc":
                    if ((BigDecimal)changedFields.get("groundwaterUdiNonPurchPc") != null ) {
                        entity.setGroundwaterUdiNonPurchPc((BigDecimal)changedFields.get("groundwaterUdiNonPurchPc"));
                    }

                    break;
                case "surfaceWaterNonPurchPc":
                    if ((BigDecimal)changedFields.get("surfaceWaterNonPurchPc") != null ) {
                        entity.setSurfaceWaterNonPurchPc((BigDecimal)changedFields.get("surfaceWaterNonPurchPc"));
                    }
                    break;
                case "surfaceWaterPurchPc":
                    if ((BigDecimal)changedFields.get("surfaceWaterPurchPc") != null ) {
                      entity.setSurfaceWaterPurchPc((BigDecimal)changedFields.get("surfaceWaterPurchPc"));
                    }
                    break;
                case "comments":
                    // Assigned even when the value is null, so sending null clears the stored
                    // comment; waterPercentComment works the same way.
                    entity.setComments((String)changedFields.get("comments"));
                    break;
                case "waterPercentComment":
                    entity.setWaterPercentComment((String)changedFields.get("waterPercentComment"));
                    break;
                default:
                    break;

            }
        }

        // output is still the fresh model here, so only errors added during the copy loop can
        // block the save.
        if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
            // The updating user is stamped only when the row is actually saved.
            entity.setUpdateUserId(userOrg.getUsername());

            // A water system that already had an address keeps its link, which only the "address"
            // key may change. Otherwise the address just saved is converted and linked; this
            // covers new systems and existing ones without an address.
            if (addressSaved != null && addressId == null) {
                entity.setAddress((AddressDTO)modelDtoTransformer.transformObject(addressSaved, AddressDTO.class));
            }
            //save to db
            output = (WaterSystem)modelDtoTransformer.transformObject(waterSystemRepository.save(entity), WaterSystem.class);
            // History is touched only when the request carries an activity status id. An update
            // without one leaves the history rows alone.
            if (output != null && waterSystem.getWsActivityStatusId() != null) {
                 WsActivityStatusHistDTO wsActivityStatusHistDTO = null;
                 // Save Water System Activity Status
                 wsActivityStatusHistDTO = wsActivityStatusHistRepository.findByWaterSystemId(output.getWaterSystemId(), userOrg.getOrgState());
                 if (wsActivityStatusHistDTO != null && wsActivityStatusHistDTO.getWsActivityStatusHistId() != null) {
                     // Check status changed or not.
                     if (!wsActivityStatusHistDTO.getWsActivityStatus().getId().equals(waterSystem.getWsActivityStatusId())) {
                         // User has changed Water System Activity Status
                         // Close existing record.
                         wsActivityStatusHistDTO.setRemoveDt(new Date());
                         // The closed row is stamped with today's date and the current user, then
                         // saved before any new row is added.
                         wsActivityStatusHistDTO.setRemoveUserId(userOrg.getUsername());
                         wsActivityStatusHistRepository.save(wsActivityStatusHistDTO);
                     } else {
                         // No need to add new status record.
                         addNewWsActivityStatus = false;
                     }
                 }
                 // The new row goes through saveWsActivityStatusHist, so its checks apply: it
                 // needs waterSystemId, a status id and a start date. Because the call is made on
                 // this instance, it runs inside this method's transaction.
                 if (addNewWsActivityStatus) {
                     WsActivityStatusHist wsActivityStatusHist = new WsActivityStatusHist();
                     // The values come from the request model, not from output, so the start date
                     // is the value the client sent.
                     wsActivityStatusHist.setWaterSystemId(waterSystem.getWaterSystemId());
                     wsActivityStatusHist.setWsActivityStatusId(waterSystem.getWsActivityStatusId());
                     wsActivityStatusHist.setWsActivityStatusName(waterSystem.getWsActivityStatusName());
                     wsActivityStatusHist.setWsActivityStartDt(waterSystem.getWsActivityStartDt());
                     WsActivityStatusHist wsActivityStatusHistSaved = saveWsActivityStatusHist(userOrg, wsActivityStatusHist, null, userRoles);
                     if (wsActivityStatusHistSaved.getValidationErrors() != null && !wsActivityStatusHistSaved.getValidationErrors().isEmpty()) {

                         // History errors are copied to output under the same keys. By this point
                         // the water system row itself has already been saved.
                         for(Map.Entry<String, String> entry : wsActivityStatusHistSaved.getValidationErrors().entrySet()) {
                             output.addValidationErrorField(entry.getKey(), entry.getValue());
                         }
                     } else {
                         // On success, the status name reported back is the one from the saved
                         // history row.
                         output.setWsActivityStatusName(wsActivityStatusHistSaved.getWsActivityStatusName());
                     }
                 }

                 // The first two characters of the id are the state code, as validateWaterSystem
                 // requires; for example, AB1234567 gives AB. The link row records the agency id
                 // and water system id, with the caller as both creator and updater.
                 if (newWaterSystem) {
                     //setup default RA during new water system creation.
                     RegulatingAgencyDTO defaultRA = raRepository.getDefaultRaByPa(output.getWaterSystemId().substring(0,2));
                     //add ra_ws
                     RaWaterSystemDTO defaultRaEntity = new RaWaterSystemDTO();
                     defaultRaEntity.setRegulatingAgencyRef(defaultRA.getId());
                     defaultRaEntity.setUpdateUserId(userOrg.getUsername());
                     defaultRaEntity.setCreateUserId(userOrg.getUsername());
                     defaultRaEntity.setWaterSystem(output.getWaterSystemId());
                     raWSRepository.save(defaultRaEntity);
                     System.out.print("123");
                 }

            }

        }
        // The saved address is attached whenever one was sent, whether or not the save block above
        // ran, so its validation messages reach the client.
        if (addressSaved != null) {
            output.setAddress(addressSaved);     //for return with validation message
        }

        return output;
    }



    /**
     * Adds one error per bad field to output, keyed by the field name, for each key present in
     * changedFields. It also checks that the percentages sent add up to 0 or 100. Reference ids
     * must exist in their category for the caller's org state. Nothing is saved here.
     */
    private WaterSystem validateWaterSystem(UserOrganization userOrg, Map<String, Object> changedFields,  WaterSystem output, List<String> userRoles) {
         String s = null;
         BigDecimal percentTotal = BigDecimal.ZERO;

         for (String field : changedFields.keySet()) {
             switch (field) {
                 case "waterSystemId":
                     // The id is trimmed before the checks. It must be exactly 9 characters, and
                     // the first 2 must equal the caller's org state, ignoring case. With state
                     // AB, ab1234567 passes, CD1234567 fails the state check and AB123 fails the
                     // length check. An empty id gets " is required.".
                     String waterSystemId = ((String)changedFields.get("waterSystemId")).trim();
                     if (!isEmpty(waterSystemId)) {
                         if (waterSystemId.trim().length() != 9) {
                             output.addValidationErrorField("waterSystemId", "Water System Id must be 9 characters.  The first 2 chars represent state code and next 7 the Water System Id.");
                         } else if (!waterSystemId.substring(0, 2).equalsIgnoreCase(userOrg.getOrgState())) {
                             output.addValidationErrorField("waterSystemId", "Invalid State Code in Water System Id. The first 2 chars represent state code and next 7 the Water System Id.");
                         }
                     } else {
                         output.addValidationErrorField("waterSystemId", " is required.");
                     }
                     break;
                 case "wsStateId":
                     // Limits from Validation.isValidLength are 20 here, 50 for stateLocalNm and
                     // 80 for wsNm. A null value skips the check for these three keys.
                     if ((String) changedFields.get("wsStateId") != null && !Validation.isValidLength((String) changedFields.get("wsStateId"), 20)) {
                         output.addValidationErrorField("wsStateId", "Invalid number of characters.  The maximum number of characters allowed is  20");
                     }
                     break;
                 case "stateLocalNm":
                     if ((String) changedFields.get("stateLocalNm") != null && !Validation.isValidLength((String) changedFields.get("stateLocalNm"), 50)) {
                         output.addValidationErrorField("stateLocalNm", "Invalid number of characters.  The maximum number of characters allowed is  50");
                     }
                     break;
                 case "wsOwnerTypeId":
                     if ((Integer) changedFields.get("wsOwnerTypeId") != null) {
                         // Each reference key is checked with its own category (OWNER_TYPE,
                         // WS_STATE_TYPE, WS_STATE_WATER_SRC_TYPE, FEDERAL_WATER_SOURCE_TYPE) and
                         // the caller's org state.
                         KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer) changedFields.get("wsOwnerTypeId"), "OWNER_TYPE", userOrg.getOrgState());
                         if (keyValueRef == null) {
                             output.addValidationErrorField("wsOwnerTypeId", "Invalid Owner Type.");
                         }
                     }
                     break;
                 case "wsNm":
                     if ((String) changedFields.get("wsNm") != null && !Validation.isValidLength((String) changedFields.get("wsNm"), 80)) {
                         output.addValidationErrorField("wsNm", "Invalid number of characters.  The maximum number of characters allowed is  80");
                     }
                     break;
                 case "wsStateTypeId":
                     if ((Integer) changedFields.get("wsStateTypeId") != null) {
                         KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("wsStateTypeId"), "WS_STATE_TYPE", userOrg.getOrgState());
                         if (keyValueRef == null) {
                             output.addValidationErrorField("wsStateTypeId", "Invalid State Type.");
                         }
                     }
                     break;
                 case "wsStateWaterSrcTypeId":
                     if ((Integer) changedFields.get("wsStateWaterSrcTypeId") != null) {
                         KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer) changedFields.get("wsStateWaterSrcTypeId"), "WS_STATE_WATER_SRC_TYPE", userOrg.getOrgState());
                         if (keyValueRef == null) {
                             output.addValidationErrorField("wsStateWaterSrcTypeId", "Invalid State Water Source Type.");
                         }
                     }
                     break;
                 case "wsFedWaterSrcTypeId":
                     if ((Integer) changedFields.get("wsFedWaterSrcTypeId") != null) {
                         KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer) changedFields.get("wsFedWaterSrcTypeId"), "FEDERAL_WATER_SOURCE_TYPE", userOrg.getOrgState());
                         if (keyValueRef == null) {
                             output.addValidationErrorField("wsFedWaterSrcTypeId", "Invalid Federal Water Source Type.");
                         }
                     }
                     break;
                 case "decommissionDt":
                     // Only a non-null value that DateUtility.getValidDate cannot parse is an
                     // error; null passes.
                     if ((String)changedFields.get("decommissionDt") != null &&  DateUtility.getValidDate((String)changedFields.get("decommissionDt")) == null) {
                         output.addValidationErrorField("decommissionDt", "Decomission Date Date is not a valid date in the required format.");
                     }
                     break;

                case "longTerm2EswtrSchedCat":
                    // String.matches tests the whole string, so the value must equal one
                    // alternative exactly. "3" and "NA" pass; "na", "6" and " 3" fail. An empty or
                    // null value is allowed.
                    if (!isEmpty((String)changedFields.get("longTerm2EswtrSchedCat"))) {
                        s = (String) changedFields.get("longTerm2EswtrSchedCat");
                        if (!s.matches("1|2|3|4|5|NA")) {
                            output.addValidationErrorField("longTerm2EswtrSchedCat", "Invalid Values.  Valid values are 1 - 5 or NA");
                        }
                    }
                    break;

                case "stage2DbprSchedCat":
                    if (!isEmpty((String)changedFields.get("stage2DbprSchedCat"))) {
                        s = (String) changedFields.get("stage2DbprSchedCat");
                        // Same whole-string rule with 1 to 4 or NA; for example, "5" fails here
                        // although it passes for longTerm2EswtrSchedCat.
                        if (!s.matches("1|2|3|4|NA")) {
                            output.addValidationErrorField("stage2DbprSchedCat", "Invalid Values.  Valid values are 1 - 4 or NA");
                        }
                   }
                   break;

                case "outstandingPerformerFlg":
                    if (!isEmpty((String)changedFields.get("outstandingPerformerFlg"))) {
                       // Validation.isValidYesNo decides which spellings are accepted; empty
                       // values skip the check.
                       if (!Validation.isValidYesNo((String) changedFields.get("outstandingPerformerFlg"))) {
                           output.addValidationErrorField("outstandingPerformerFlg","Invalid value.  Valid values are Y/N.");
                       }
                     }
                    break;
                case "stateSourceWaterProgFlg":
                     if (!isEmpty((String)changedFields.get("stateSourceWaterProgFlg"))) {
                         if (!Validation.isValidYesNo((String)changedFields.get("stateSourceWaterProgFlg"))) {
                            output.addValidationErrorField("stateSourceWaterProgFlg", "Invalid value.  Valid values are Y/N.");
                         }
                     }
                     break;

                case "outstandingPerformerBeginDt":
                    if ((String)changedFields.get("outstandingPerformerBeginDt") != null && DateUtility.getValidDate((String)changedFields.get("outstandingPerformerBeginDt")) == null) {
                        output.addValidationErrorField("outstandingPerformerBeginDt", "Outstanding Performer Begin Date Date is not a valid date in the required format.");
                        }
                    break;

                case "stateSourceWaterBeginDt":
                    if ((String)changedFields.get("stateSourceWaterBeginDt") != null &&  DateUtility.getValidDate((String)changedFields.get("stateSourceWaterBeginDt")) == null) {
                        output.addValidationErrorField("stateSourceWaterBeginDt", "State Water Source Begin Date Date is not a valid date in the required format.");
                    }
                    break;
                case "groundwaterPurchPc":
                    if ((BigDecimal)changedFields.get("groundwaterPurchPc") != null ) {
                        // Each percentage is checked by Validation.isValidNumber with 5 and 2,
                        // then against 100. It is added to percentTotal even when it fails a
                        // check, so a bad value can also set off the total error.
                        if (!Validation.isValidNumber(((BigDecimal)changedFields.get("groundwaterPurchPc")), 5, 2)) {
                            output.addValidationErrorField("groundwaterPurchPc", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
                        } else if (((BigDecimal)changedFields.get("groundwaterPurchPc")).compareTo(new BigDecimal(100)) > 0) {
                            output.addValidationErrorField("groundwaterPurchPc", "Invalid value.  Value must be between 0 and 100.");
                        }
                        percentTotal = percentTotal.add((BigDecimal)changedFields.get("groundwaterPurchPc"));
                    }
                    break;
                case "groundwaterNonPurchPc":
                    if ((BigDecimal)changedFields.get("groundwaterNonPurchPc") != null ) {
                        if (!Validation.isValidNumber(((BigDecimal)changedFields.get("groundwaterNonPurchPc")), 5, 2)) {
                            output.addValidationErrorField("groundwaterNonPurchPc", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
                        } else if (((BigDecimal)changedFields.get("groundwaterNonPurchPc")).compareTo(new BigDecimal(100)) > 0) {
                            output.addValidationErrorField("groundwaterNonPurchPc", "Invalid value.  Value must be between 0 and 100.");
                        }
                        percentTotal = percentTotal.add((BigDecimal)changedFields.get("groundwaterNonPurchPc"));
                    }
                    break;
                case "groundwaterUdiPurchPc":
                    if ((BigDecimal)changedFields.get("groundwaterUdiPurchPc") != null ) {
                        if (!Validation.isValidNumber(((BigDecimal)changedFields.get("groundwaterUdiPurchPc")), 5, 2)) {
                            output.addValidationErrorField("groundwaterUdiPurchPc", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
                        } else if (((BigDecimal)changedFields.get("groundwaterUdiPurchPc")).compareTo(new BigDecimal(100)) > 0) {
                            output.addValidationErrorField("groundwaterUdiPurchPc", "Invalid value.  Value must be between 0 and 100.");
                        }
                        percentTotal = percentTotal.add((BigDecimal)changedFields.get("groundwaterUdiPurchPc"));
                     }
                    break;
                case "groundwaterUdiNonPurchPc":
                    if ((BigDecimal)changedFields.get("groundwaterUdiNonPurchPc") != null ) {
                        if (!Validation.isValidNumber(((BigDecimal)changedFields.get("groundwaterUdiNonPurchPc")), 5, 2)) {
                            output.addValidationErrorField("groundwaterUdiNonPurchPc", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
                        } else if (((BigDecimal)changedFields.get("groundwaterUdiNonPurchPc")).compareTo(new BigDecimal(100)) > 0) {
                            output.addValidationErrorField("groundwaterUdiNonPurchPc", "Invalid value.  Value must be between 0 and 100.");
                        }
                        percentTotal = percentTotal.add((BigDecimal)changedFields.get("groundwaterUdiNonPurchPc"));
                      }
                    break;
                case "surfaceWaterNonPurchPc":
                    if ((BigDecimal)changedFields.get("surfaceWaterNonPurchPc") != null ) {
                        if (!Validation.isValidNumber(((BigDecimal)changedFields.get("surfaceWaterNonPurchPc")), 5, 2)) {
                            output.addValidationErrorField("surfaceWaterNonPurchPc", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
                        } else if (((BigDecimal)changedFields.get("surfaceWaterNonPurchPc")).compareTo(new BigDecimal(100)) > 0) {
                            output.addValidationErrorField("surfaceWaterNonPurchPc", "Invalid value.  Value must be between 0 and 100.");
                        }
                        percentTotal = percentTotal.add((BigDecimal)changedFields.get("surfaceWaterNonPurchPc"));
                    }
                    break;
                case "surfaceWaterPurchPc":
                    if ((BigDecimal)changedFields.get("surfaceWaterPurchPc") != null ) {
                        if (!Validation.isValidNumber(((BigDecimal)changedFields.get("surfaceWaterPurchPc")), 5, 2)) {
                            output.addValidationErrorField("surfaceWaterPurchPc", "Invalid value.  The maximum allowed digit count is (3,2) such as [000.00].");
                        } else if (((BigDecimal)changedFields.get("surfaceWaterPurchPc")).compareTo(new BigDecimal(100)) > 0) {
                            output.addValidationErrorField("surfaceWaterPurchPc", "Invalid value.  Value must be between 0 and 100.");
                        }
                        percentTotal = percentTotal.add((BigDecimal)changedFields.get("surfaceWaterPurchPc"));
                    }
                    break;
                case "comments":
                    // Both comment keys are limited to 255 characters. Here the value goes to
                    // Validation.isValidLength even when null.
                    if (!Validation.isValidLength((String) changedFields.get("comments"), 255)) {
                        output.addValidationErrorField("comments", "Invalid number of characters.  The maximum number of characters allowed is 255");
                    }
                    break;
                case"waterPercentComment":
                    if (!Validation.isValidLength((String) changedFields.get("waterPercentComment"), 255)) {
                        output.addValidationErrorField("waterPercentComment", "Invalid number of characters.  The maximum number of characters allowed is 255");
                    }
                    break;
                default:
                    break;
                 }
         }

        // Only the percentages sent are summed; stored values are not included. Sending 60 and 40
        // totals 100 and passes. Sending 60 and 30 totals 90 and adds a waterPercentTotal error.
        // Sending none leaves 0 and passes. An update sending a single percentage of 30 totals 30
        // and fails.
        if (percentTotal.compareTo(new BigDecimal(100)) != 0 && percentTotal.compareTo(BigDecimal.ZERO) != 0) {     // will default to zero when not filled in.
            output.addValidationErrorField("waterPercentTotal", "The total of water percentages must be 100.");
        }

        return output;
    }

    /**
     * A key fails when it is present with a null value, or when it is absent and isNewRecord is
     * true. The message is the field name followed by " is required.", for example "wsNm is
     * required.". Any non-null value passes here, including an empty string.
     */
    private void validateWaterSystemRequiredFields(List<String> keyFields, WaterSystem model, boolean isNewRecord){
        Map<String, Object> changedFields = model.fields();

        for (String field : keyFields) {
            if ((changedFields.containsKey(field) && changedFields.get(field) == null) ||
                    (!changedFields.containsKey(field) && isNewRecord)) {
                model.addValidationErrorField(field, field + " is required.");
            }
        }
    }

    /**
     * Inserts a new activity status history row. No existing row is loaded, so each call creates
     * one and isNewRecord is always true, which makes all three keys required. It returns the
     * input model with its errors when checks fail, and otherwise the saved row transformed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public WsActivityStatusHist saveWsActivityStatusHist(UserOrganization userOrg, WsActivityStatusHist wsActivityStatusHist, WsActivityStatusHist oldWsActivityStatusHist, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
        WsActivityStatusHist output = new WsActivityStatusHist();

        // Validate parameters.
        if (wsActivityStatusHist != null ) wsActivityStatusHist.getValidationErrors().clear();

        // Get existing entity from DB.
        WsActivityStatusHistDTO entity  = null;

        if (entity == null) {
            entity = new WsActivityStatusHistDTO();
            entity.setCreateUserId(userOrg.getUsername());
        }

        //  Validate request required data
        validateWsActivityStatusHistRequiredFields(Arrays.asList("waterSystemId"
                , "wsActivityStatusId"
                , "wsActivityStartDt")
                , wsActivityStatusHist, (entity == null || entity.getWsActivityStatusHistId() == null));


        // Validate request optional field data
        validateWsActivityStatusHist(userOrg, wsActivityStatusHist.fields(), wsActivityStatusHist, userRoles);

        if (wsActivityStatusHist.getValidationErrors() != null && !wsActivityStatusHist.getValidationErrors().isEmpty()) {
            return wsActivityStatusHist;
        }

        Map<String, Object> changedFields = wsActivityStatusHist.fields();
        for (String field : changedFields.keySet()) {
            switch (field) {
                case "waterSystemId":
                    if ((String)changedFields.get("waterSystemId") != null) {
                        // The water system is fetched through getValidWS, the same call used in
                        // validation, which has already ensured a non-null result.
                        WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, (String)changedFields.get("waterSystemId"));
                        if (ws != null) {
                            entity.setWaterSystem(ws);
                        }
                    }
                    break;
                case "wsActivityStatusId":
                    if ((Integer)changedFields.get("wsActivityStatusId") != null) {
                        // The status id must exist in WATER_SYSTEM_ACTIVITY_STATUS for the
                        // caller's org state, as checked in validateWsActivityStatusHist.
                        KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("wsActivityStatusId"), "WATER_SYSTEM_ACTIVITY_STATUS", userOrg.getOrgState());
                        if (keyValueRef != null) {
                            entity.setWsActivityStatus(keyValueRef);
                        }
                    }
                    break;
                case "wsActivityStartDt":
                    if ((String)changedFields.get("wsActivityStartDt") != null) {
                        // Validation has already ensured this string parses, so the stored start
                        // date is never set from an invalid string.
                        entity.setWsActivityStartDt(DateUtility.getValidDate((String)changedFields.get("wsActivityStartDt")));
                    }
                    break;

                case "wsActivityEndDt":
                    if ((String)changedFields.get("wsActivityEndDt") != null ) {
                        entity.setWsActivityEndDt(DateUtility.getValidDate((String)changedFields.get("wsActivityEndDt")));
                    }
                    break;
                default:
                    break;

            }
        }

        // output is still empty here, so the entity is stamped with the updating user and saved,
        // and output becomes the transformed saved row.
        if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
            entity.setUpdateUserId(userOrg.getUsername());

            output = (WsActivityStatusHist)modelDtoTransformer.transformObject(wsActivityStatusHistRepository.save(entity), WsActivityStatusHist.class);
        }

        return output;
    }

    /**
     * Adds one error per bad field present. The water system must pass getValidWS, and the status
     * must exist in its category for the org state. Start and end dates must parse with
     * DateUtility.getValidDate when not null.
     */
    private WsActivityStatusHist validateWsActivityStatusHist(UserOrganization userOrg, Map<String, Object> changedFields,  WsActivityStatusHist output, List<String> userRoles) {

        for (String field : changedFields.keySet()) {
            switch (field) {
                case "waterSystemId":
                    if ((String)changedFields.get("waterSystemId") != null) {
                        WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, (String)changedFields.get("waterSystemId"));
                        if (ws == null) {
                            output.addValidationErrorField("waterSystemId", "Invalid Water System Id.");
                        }
                    }
                    break;
                case "wsActivityStatusId":
                     if ((Integer)changedFields.get("wsActivityStatusId") != null) {
                          KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("wsActivityStatusId"), "WATER_SYSTEM_ACTIVITY_STATUS", userOrg.getOrgState());
                          if (keyValueRef == null) {
                             output.addValidationErrorField("wsActivityStatusId", "Invalid Activity Status.");
                          }
                     }
                     break;
                 case "wsActivityStartDt":
                     if ((String)changedFields.get("wsActivityStartDt") != null && DateUtility.getValidDate((String)changedFields.get("wsActivityStartDt")) == null) {
                          output.addValidationErrorField("wsActivityStartDt", "Date is not a valid date in the required format.");
                      }
                      break;
                 case "wsActivityEndDt":
                     if ((String)changedFields.get("wsActivityEndDt") != null &&  DateUtility.getValidDate((String)changedFields.get("wsActivityEndDt")) == null) {
                          output.addValidationErrorField("wsActivityEndDt", "Date is not a valid date in the required format.");
                     }
                     break;
                 default:
                      break;
                 }
           }

        return output;
    }

    /**
     * Same rule as for water systems: a key present with null fails, and an absent key fails only
     * for a new record.
     */
    private void validateWsActivityStatusHistRequiredFields(List<String> keyFields, WsActivityStatusHist model, boolean isNewRecord){
        Map<String, Object> changedFields = model.fields();

        for (String field : keyFields) {
            if ((changedFields.containsKey(field) && changedFields.get(field) == null) ||
                    (!changedFields.containsKey(field) && isNewRecord)) {
                model.addValidationErrorField(field, field + " is required.");
            }
        }
    }

    /**
     * Links an existing water system to an existing address without changing the address. Errors
     * go on a fresh output model, not on the input: unknown water system id, a null getValidWS
     * result, or an unknown address id. Only when none occurred is the entity saved with the new
     * link and returned transformed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public WaterSystem updateWaterSystemAddress(UserOrganization userOrg, WaterSystem waterSystem, Address address, List<String> userRoles) {
        WaterSystem output = new WaterSystem();
        // Validate parameters.
        if (waterSystem != null ) waterSystem.getValidationErrors().clear();

        // Get existing entity from DB.
        WaterSystemDTO entity  = null;
        AddressDTO addressExisting = null;

        if (!isEmpty(waterSystem.getWaterSystemId())) {
            WaterSystemDTO wsExisting = (WaterSystemDTO)waterSystemRepository.findById(waterSystem.getWaterSystemId()).orElse(null);
            if (wsExisting !=null) {
                //valid water system
                WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, waterSystem.getWaterSystemId());
                if (ws == null ) {
                    output.addValidationErrorField("waterSystemId", "User Not Authorized for Water System Id.");
                }
                // The entity is kept even when the access check failed; the error check below
                // stops it from being saved.
                entity = wsExisting;
            } else {
                output.addValidationErrorField("waterSystemId", "Invalid Water System Id.");
            }
        }

        // When the address carries no id, addressExisting stays null and the save below sets the
        // water system's address to null.
        if (address.getAddressId() != null) {
            addressExisting = (AddressDTO)addressRepository.findById(address.getAddressId()).orElse(null);
            if (addressExisting == null) {
                output.addValidationErrorField("addressId", "Invalid Address Id");
            }
        }


        // Any of the three errors leaves output as the fresh model with its errors, and nothing is
        // written.
        if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
            entity.setAddress(addressExisting);
            entity.setUpdateUserId(userOrg.getUsername());

            output = (WaterSystem)modelDtoTransformer.transformObject(waterSystemRepository.save(entity), WaterSystem.class);
        }

        return output;
    }


    /**
     * Inserts a new water system contact. No existing contact is loaded, so every call creates a
     * row and all four required keys must be present. Email, phone, address and legal entity ids
     * are resolved through their repositories, and the contact type by category and org state. The
     * saved contact is returned with its three dates rebuilt as strings.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public WsContact saveWsContact(UserOrganization userOrg, WsContact wsContact, WsContact oldWsContact, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
        WsContact output = new WsContact();

        // Validate parameters.
        if (wsContact != null ) wsContact.getValidationErrors().clear();

        // Get existing entity from DB.
        WsContactDTO entity  = null;

        if (entity == null) {
            entity = new WsContactDTO();
            entity.setCreateUserId(userOrg.getUsername());
        }

        //  Validate request required data
        validateWsContactRequiredFields(Arrays.asList("waterSystemId"
                , "legalEntityId"
                , "contactTypeId"
                , "startDt")
                , wsContact, (entity == null || entity.getWsContactId() == null));


        // Validate request optional field data
        validateWsContact(userOrg, wsContact.fields(), wsContact, userRoles);

        // The input model is returned with its errors before any reference is loaded or anything
        // is saved.
        if (wsContact.getValidationErrors() != null && !wsContact.getValidationErrors().isEmpty()) {
            return wsContact;
        }

        Map<String, Object> changedFields = wsContact.fields();
        for (String field : changedFields.keySet()) {
            switch (field) {
                case "waterSystemId":
                    if ((String)changedFields.get("waterSystemId") != null) {
                        // Links the contact to the water system returned by getValidWS, which
                        // validation has already required to be non-null.
                        WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, (String)changedFields.get("waterSystemId"));
                        if (ws != null) {
                            entity.setWaterSystem(ws);
                        }
                    }
                    break;
                case "leEmailUrlId":
                    if ((Integer)changedFields.get("leEmailUrlId") != null) {
                        LeEmailUrlDTO refEntity = (LeEmailUrlDTO)leEmailUrlRepository.findById((Integer)changedFields.get("leEmailUrlId")).orElse(null);
                        if (refEntity != null   ) {
                            entity.setLeEmailUrl(refEntity);
                        }
                    }
                    break;
                case "leAddressId":
                    if ((Integer)changedFields.get("leAddressId") != null) {
                        LeAddressDTO refEntity = (LeAddressDTO)leAddressRepository.findById((Integer)changedFields.get("leAddressId")).orElse(null);
                        if (refEntity != null   ) {
                            entity.setLeAddress(refEntity);
                        }
                    }
                    break;
                case "lePhoneId":
                    if ((Integer)changedFields.get("lePhoneId") != null) {
                        LePhoneDTO refEntity = (LePhoneDTO)lePhoneRepository.findById((Integer)changedFields.get("lePhoneId")).orElse(null);
                        if (refEntity != null   ) {
                            entity.setLePhone(refEntity);
                        }
                    }
                    break;
                case "legalEntityId":
                    if ((Integer)changedFields.get("legalEntityId") != null) {
                        // Validation checked the legal entity with findLEByLEId and the caller's
                        // org state. Here it is loaded by plain id.
                        LegalEntityDTO refEntity = (LegalEntityDTO)leRepository.findById((Integer)changedFields.get("legalEntityId")).orElse(null);
                        if (refEntity != null   ) {
                            entity.setLegalEntity(refEntity);
                        }
                    }
                    break;
                case "contactTypeId":
                    if ((Integer)changedFields.get("contactTypeId") != null) {
                        KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("contactTypeId"), "CONTACT_TYPE", userOrg.getOrgState());
                        if (keyValueRef != null) {
                            entity.setContactType(keyValueRef);
                        }
                    }
                    break;
                case "certificationLevel":
                        // certificationLevel, certificationType and operatorId are assigned even
                        // when null, so sending null clears them.
                        entity.setCertificationLevel((String)changedFields.get("certificationLevel"));
                    break;

                case "certificationDt":
                    if ((String)changedFields.get("certificationDt") != null && DateUtility.getValidDate((String)changedFields.get("certificationDt")) != null ){
                        entity.setCertificationDt(DateUtility.getValidDate((String)changedFields.get("certificationDt")));
                    }
                    break;
                case "certificationType":
                    entity.setCertificationType((String)changedFields.get("certificationType"));
                    break;

                case "operatorId":
                    entity.setOperatorId((String)changedFields.get("operatorId"));
                    break;
                case "startDt":
                    if ((String)changedFields.get("startDt") != null && DateUtility.getValidDate((String)changedFields.get("startDt")) != null) {
                        entity.setStartDt(DateUtility.getValidDate((String)changedFields.get("startDt")));
                    }
                    break;
                case "endDt":
                    if ((String)changedFields.get("endDt") != null && DateUtility.getValidDate((String)changedFields.get("endDt")) != null) {
                        entity.setEndDt(DateUtility.getValidDate((String)changedFields.get("endDt")));
                    }
                    break;
                default:
                    break;

            }
        }

        // output is still empty, so the contact is always saved once validation has passed.
        if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
            entity.setUpdateUserId(userOrg.getUsername());
            output = (WsContact)modelDtoTransformer.transformObject(wsContactRepository.save(entity), WsContact.class);
        }
        // The date fields are rebuilt from the entity's Date values with DateUtility.getDateStr,
        // so the response uses that utility's string format. Dates that were not set are passed to
        // getDateStr as null.
        output.setStartDt(DateUtility.getDateStr(entity.getStartDt()));
        output.setEndDt(DateUtility.getDateStr(entity.getEndDt()));
        output.setCertificationDt(DateUtility.getDateStr(entity.getCertificationDt()));

        return output;

    }

    /**
     * Adds one error per bad field present. Email, address and phone ids must exist. The legal
     * entity must be found by findLEByLEId for the caller's org state, and the contact type must
     * exist in CONTACT_TYPE for that state.
     */
    private WsContact validateWsContact(UserOrganization userOrg, Map<String, Object> changedFields,  WsContact output, List<String> userRoles) {

        for (String field : changedFields.keySet()) {
            switch (field) {
                case "waterSystemId":
                    if ((String)changedFields.get("waterSystemId") != null) {
                        WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, (String)changedFields.get("waterSystemId"));
                        if (ws == null) {
                            output.addValidationErrorField("waterSystemId", "Invalid Water System Id.");
                        }
                    }
                    break;
                case "leEmailUrlId":
                    if ((Integer)changedFields.get("leEmailUrlId") != null) {
                        LeEmailUrlDTO refEntity = (LeEmailUrlDTO)leEmailUrlRepository.findById((Integer)changedFields.get("leEmailUrlId")).orElse(null);
                        if (refEntity ==null   ) {
                           output.addValidationErrorField("leEmailUrlId", "Invalid Email");
                        }
                    }
                    break;
                case "leAddressId":
                    if ((Integer)changedFields.get("leAddressId") != null) {
                        LeAddressDTO refEntity = (LeAddressDTO)leAddressRepository.findById((Integer)changedFields.get("leAddressId")).orElse(null);
                        if (refEntity == null   ) {
                            output.addValidationErrorField("leAddressId", "Invalid Address");
                        }
                    }
                    break;
                case "lePhoneId":
                    if ((Integer)changedFields.get("lePhoneId") != null) {
                        LePhoneDTO refEntity = (LePhoneDTO)lePhoneRepository.findById((Integer)changedFields.get("lePhoneId")).orElse(null);
                        if (refEntity == null   ) {
                            output.addValidationErrorField("lePhoneId", "Invalid Phone");
                        }
                    }
                    break;
                case "legalEntityId":
                    if ((Integer)changedFields.get("legalEntityId") != null) {
                        LegalEntityDTO refEntity = leRepository.findLEByLEId((Integer)changedFields.get("legalEntityId"), userOrg.getOrgState());
                        if (refEntity == null   ) {
                            output.addValidationErrorField("legalEntityId", "Invalid Legal Entity Id.");
                        }
                    }
                    break;
                case "contactTypeId":
                    if ((Integer)changedFields.get("contactTypeId") != null) {
                        KeyValueRefDTO keyValueRef = kvrRepository.findRefByIdAndRefCategoryAndPa((Integer)changedFields.get("contactTypeId"), "CONTACT_TYPE", userOrg.getOrgState());
                        if (keyValueRef == null) {
                         output.addValidationErrorField("contactTypeId", "Invalid Contact Type");
                        }
                    }
                    break;
                case "certificationLevel":
                     // certificationLevel and operatorId may have up to 12 characters and
                     // certificationType up to 50. These checks call Validation.isValidLength even
                     // when the value is null.
                     if (!Validation.isValidLength((String) changedFields.get("certificationLevel"), 12)) {
                         output.addValidationErrorField("certificationLevel", "Invalid number of characters.  The maximum number of characters allowed is  12");
                     }
                    break;

                case "certificationDt":
                    if ((String)changedFields.get("certificationDt") != null && DateUtility.getValidDate((String)changedFields.get("certificationDt")) == null ){
                        output.addValidationErrorField("certificationDt", "Date is not a valid date in the required format.");
                    }
                    break;

                case "certificationType":
                    if (!Validation.isValidLength((String) changedFields.get("certificationType"), 50)) {
                        output.addValidationErrorField("certificationType", "Invalid number of characters.  The maximum number of characters allowed is  50");
                    }
                    break;

                case "operatorId":
                    if (!Validation.isValidLength((String) changedFields.get("operatorId"), 12)) {
                        output.addValidationErrorField("operatorId", "Invalid number of characters.  The maximum number of characters allowed is  12");
                    }
                    break;

                case "startDt":
                    if ((String)changedFields.get("startDt") != null && DateUtility.getValidDate((String)changedFields.get("startDt")) == null) {
                         output.addValidationErrorField("startDt", "Date is not a valid date in the required format.");
                    }
                    break;
                 case "endDt":
                     if ((String)changedFields.get("endDt") != null && DateUtility.getValidDate((String)changedFields.get("endDt")) == null) {
                          output.addValidationErrorField("endDt", "Date is not a valid date in the required format.");
                     }
                     break;
                 default:
                      break;
                 }
           }

        return output;
    }

    private void validateWsContactRequiredFields(List<String> keyFields, WsContact model, boolean isNewRecord){
        Map<String, Object> changedFields = model.fields();

        for (String field : keyFields) {
            if ((changedFields.containsKey(field) && changedFields.get(field) == null) ||
                    (!changedFields.containsKey(field) && isNewRecord)) {
                model.addValidationErrorField(field, field + " is required.");
            }
        }
    }


    /**
     * Inserts a new population served row. No existing row is loaded, so all six keys are
     * required. After copying, empty service period bounds default to 01/01 and 12/31. A client
     * that sends empty strings for both bounds gets the whole year.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public WsPopulationServed saveWsPopulationServed(UserOrganization userOrg, WsPopulationServed wsPopulationServed, WsPopulationServed oldWsPopulationServed, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException {
        WsPopulationServed output = new WsPopulationServed();

        // Validate parameters.
        if (wsPopulationServed != null ) wsPopulationServed.getValidationErrors().clear();

        // Get existing entity from DB.
        WsPopulationServedDTO entity  = null;

        if (entity == null) {
            entity = new WsPopulationServedDTO();
            entity.setCreateUserId(userOrg.getUsername());
        }

        //  Validate request required data
        validateWsPopulationServedRequiredFields(Arrays.asList("waterSystemId"
                , "populationTypeId"
                , "popServicePdBeginDt"   //default 01/01
                , "popServicePdEndDt"  //default 12/31
                , "popEffecBeginDt"  // required
                , "populationCnt")
                , wsPopulationServed, (entity == null || entity.getWsPopulationServedId() == null));


        // Validate request optional field data
        validateWsPopulationServed(userOrg, wsPopulationServed.fields(), wsPopulationServed, userRoles);

        if (wsPopulationServed.getValidationErrors() != null && !wsPopulationServed.getValidationErrors().isEmpty()) {
            // The input model is returned with its errors before anything is saved.
            return wsPopulationServed;
        }

        Map<String, Object> changedFields = wsPopulationServed.fields();
        for (String field : changedFields.keySet()) {
            switch (field) {
                case "waterSystemId":
                    if ((String)changedFields.get("waterSystemId") != null) {
                        WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, (String)changedFields.get("waterSystemId"));
                        if (ws != null) {
                            entity.setWaterSystem(ws);
                        }
                    }
                    break;
                case "populationTypeId":
                    if (!isEmpty((Integer)changedFields.get("populationTypeId"))) {
                        // The population type is looked up by id and POPULATION_TYPE only, without
                        // the org state used for the other reference categories.
                        KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("populationTypeId")).intValue(), "POPULATION_TYPE");
                        if (keyValueRef != null) {
                            entity.setPopulationType(keyValueRef);
                        }
                    }
                    break;
                case "popServicePdBeginDt":
                   if (!isEmpty((String)changedFields.get("popServicePdBeginDt"))) {
                         // Service period bounds are stored as MM/DD text, not parsed into dates;
                         // validation has already checked the format.
                         entity.setPopServicePdBeginDt((String)changedFields.get("popServicePdBeginDt"));
                    }
                    break;
                case "popServicePdEndDt":
                   if (!isEmpty((String)changedFields.get("popServicePdEndDt"))) {
                       entity.setPopServicePdEndDt((String)changedFields.get("popServicePdEndDt"));
                   }
                    break;

                case "populationCnt":
                    if (!isEmpty((Integer)changedFields.get("populationCnt"))) {
                       entity.setPopulationCnt((Integer)changedFields.get("populationCnt"));
                    }
                    break;
                case "popEffecBeginDt":
                    if (!isEmpty((String)changedFields.get("popEffecBeginDt")) && DateUtility.getValidDate((String)changedFields.get("popEffecBeginDt")) != null) {
                        entity.setPopEffecBeginDt(DateUtility.getValidDate((String)changedFields.get("popEffecBeginDt")));
                    }
                    break;
                case "popEffecEndDt":
                    if (!isEmpty((String)changedFields.get("popEffecEndDt")) && DateUtility.getValidDate((String)changedFields.get("popEffecEndDt")) != null) {
                        entity.setPopEffecEndDt(DateUtility.getValidDate((String)changedFields.get("popEffecEndDt")));
                    }
                    break;
                case "comments":
                    if (!isEmpty((String)changedFields.get("comments"))) {
                        // Comments are stored only when non-empty, so, unlike water system
                        // comments, an empty value does not clear them.
                        entity.setComments((String)changedFields.get("comments"));
                    }
                    break;
                default:
                    break;

            }
        }

        // The defaults are applied after the copy loop, so they fill only bounds that are still
        // empty.
        if(isEmpty(entity.getPopServicePdBeginDt())) entity.setPopServicePdBeginDt("01/01");
        if(isEmpty(entity.getPopServicePdEndDt())) entity.setPopServicePdEndDt("12/31");

        // output is still empty, so the row is stamped with the updating user and saved.
        if (output.getValidationErrors() == null || output.getValidationErrors().isEmpty()) {
            entity.setUpdateUserId(userOrg.getUsername());

            output = (WsPopulationServed)modelDtoTransformer.transformObject(wsPopulationServedRepository.save(entity), WsPopulationServed.class);
        }

        return output;
    }

    /**
     * Adds one error per bad field present. The water system must pass getValidWS and the
     * population type must exist. Service period bounds must pass Validation.isValidMMDD when not
     * empty. populationCnt must not be empty per Validation.isEmpty. Effective dates must parse,
     * and comments may have up to 255 characters.
     */
    private WsPopulationServed validateWsPopulationServed(UserOrganization userOrg, Map<String, Object> changedFields,  WsPopulationServed output, List<String> userRoles) {

        for (String field : changedFields.keySet()) {
            switch (field) {
                case "waterSystemId":
                    if ((String)changedFields.get("waterSystemId") != null) {
                        WaterSystemDTO ws = serviceUtil.getValidWS(userOrg, (String)changedFields.get("waterSystemId"));
                        if (ws == null) {
                            output.addValidationErrorField("waterSystemId", "Invalid Water System Id.");
                        }
                    }
                    break;
                case "populationTypeId":
                    if ((Integer)changedFields.get("populationTypeId") != null) {
                        KeyValueRefDTO keyValueRef = kvrRepository.findRefById(((Integer)changedFields.get("populationTypeId")).intValue(), "POPULATION_TYPE");
                        if (keyValueRef == null) {
                            output.addValidationErrorField("populationTypeId", "Invalid Population Type");
                        }
                    }
                    break;

                case "popServicePdBeginDt":
                    if (!isEmpty((String)changedFields.get("popServicePdBeginDt")) && !Validation.isValidMMDD((String)changedFields.get("popServicePdBeginDt"))) {
                        output.addValidationErrorField("popServicePdBeginDt", "Invalid Date in the format MM/DD.");
                    }
                    break;

                case "popServicePdEndDt":
                    if (!isEmpty((String)changedFields.get("popServicePdEndDt")) && !Validation.isValidMMDD((String)changedFields.get("popServicePdEndDt"))) {
                        output.addValidationErrorField("popServicePdEndDt", "Invalid Date in the format MM/DD.");
                    }
                    break;

                case "populationCnt":
                    if (isEmpty((Integer)changedFields.get("populationCnt"))) {
                        output.addValidationErrorField("populationCnt", "populationCnt is required.");
                    }
                    break;

                case "popEffecBeginDt":
                    if ((String)changedFields.get("popEffecBeginDt") != null && DateUtility.getValidDate((String)changedFields.get("popEffecBeginDt")) == null) {
                        output.addValidationErrorField("popEffecBeginDt", "Date is not a valid date in the required format.");
                    }
                    break;
                case "popEffecEndDt":
                    if ((String)changedFields.get("popEffecEndDt") != null &&  DateUtility.getValidDate((String)changedFields.get("popEffecEndDt")) == null) {
                         output.addValidationErrorField("popEffecEndDt", "Date is not a valid date in the required format.");
                    }
                    break;

                case "comments":
                 if (!Validation.isValidLength((String) changedFields.get("comments"), 255)) {
                    output.addValidationErrorField("comments", "Invalid number of characters.  The maximum number of characters allowed is  255");
                 }
                    break;
                 default:
                      break;
                 }
           }

        return output;
    }

    /**
     * Same rule as the other required-field checks: present with null fails, and absent fails only
     * for a new record.
     */
    private void validateWsPopulationServedRequiredFields(List<String> keyFields, WsPopulationServed model, boolean isNewRecord){
        Map<String, Object> changedFields = model.fields();

        for (String field : keyFields) {
            if ((changedFields.containsKey(field) && changedFields.get(field) == null) ||
                    (!changedFields.containsKey(field) && isNewRecord)) {
                model.addValidationErrorField(field, field + " is required.");
            }
        }
    }



    /**
     * Returns the contacts of one water system. When the id is empty or getValidWS gives null for
     * the caller, the result is built from an empty list. The repository receives null as its
     * second argument. findWSByWaterSystemId uses only the first element.
     */
    @Override
    @Transactional(readOnly = true)
    public List<WsContact> findWsContactsByWaterSystemId(UserOrganization userOrg, String waterSystemId) throws CmdpDatabaseException{
        List<WsContactDTO> dbData = new ArrayList<>();

        if (!isEmpty(waterSystemId) && serviceUtil.getValidWS(userOrg, waterSystemId) != null) {
            dbData = wsContactRepository.findByWaterSystemId(waterSystemId,null);
        }

        List<WsContact> output = (List<WsContact>) TransformerUtil.transformList(dbData, WsContact.class, modelDtoTransformer);
        return output;
    }

    /**
     * Same access check as for contacts, but dbData starts as null, so an empty or denied id
     * passes null to TransformerUtil.transformList.
     */
    @Override
    @Transactional(readOnly = true)
    public List<WsPopulationServed> findPopulationServedsByWaterSystemId(UserOrganization userOrg, String waterSystemId) throws CmdpDatabaseException{
        List<WsPopulationServedDTO> dbData = null;

        if (!isEmpty(waterSystemId) && serviceUtil.getValidWS(userOrg, waterSystemId) != null) {
            dbData = wsPopulationServedRepository.findByWaterSystemId(waterSystemId,null);
        }

        List<WsPopulationServed> output = (List<WsPopulationServed>) TransformerUtil.transformList(dbData, WsPopulationServed.class, modelDtoTransformer);
        return output;
    }

    /**
     * Returns all history rows through findAllByWaterSystemId, behind the same id and getValidWS
     * check.
     */
    @Override
    @Transactional(readOnly = true)
    public List<WsActivityStatusHist> findActivityStatusHistsByWaterSystemId(UserOrganization userOrg, String waterSystemId) throws CmdpDatabaseException{
        List<WsActivityStatusHistDTO> dbData = null;

        if (!isEmpty(waterSystemId) && serviceUtil.getValidWS(userOrg, waterSystemId) != null) {
            dbData = wsActivityStatusHistRepository.findAllByWaterSystemId(waterSystemId,null);
        }

        List<WsActivityStatusHist> output = (List<WsActivityStatusHist>) TransformerUtil.transformList(dbData, WsActivityStatusHist.class, modelDtoTransformer);
        return output;
    }

    /**
     * Reads the single current row through findByWaterSystemId with null as the second argument;
     * saveWaterSystem passes the caller's org state to the same method. findWSByWaterSystemId
     * reads the status id, name and start date from this result.
     */
    @Override
    @Transactional(readOnly = true)
    public WsActivityStatusHist findActivityStatusHistCurrentByWaterSystemId(UserOrganization userOrg, String waterSystemId) throws CmdpDatabaseException{
        WsActivityStatusHistDTO dbData = null;

        if (!isEmpty(waterSystemId) && serviceUtil.getValidWS(userOrg, waterSystemId) != null) {
            dbData = wsActivityStatusHistRepository.findByWaterSystemId(waterSystemId,null);
        }

        WsActivityStatusHist output = (WsActivityStatusHist)modelDtoTransformer.transformObject(dbData,  WsActivityStatusHist.class);
        return output;
    }

}

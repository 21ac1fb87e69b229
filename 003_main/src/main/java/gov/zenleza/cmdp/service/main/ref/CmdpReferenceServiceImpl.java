/*
 * Serves reference data for pick lists by reading rows through the injected repositories and
 * reshaping each row into a small map of strings. Most methods follow one pattern: run a single
 * repository query, copy selected fields of each row into a new HashMap, and append it to a
 * LinkedList so the repository's row order is kept. Some methods let the caller choose the map
 * keys through codeFieldName and displayFieldName, while the analyte, method, unit and group
 * lookups always use fixed keys such as "analyteId". Several lookups accept an optional id that
 * takes precedence and returns at most one entry. The service holds no mutable state of its own,
 * only the injected repositories and transformer, so calls can run in any order.
 */
package gov.zenleza.cmdp.service.main.ref;

import gov.zenleza.cmdp.model.rest.ref.UserOrganizationRef;
import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.RuleGroupAnalyteDTO;
import gov.zenleza.cmdp.persist.entity.ref.RuleGroupDTO;
import gov.zenleza.cmdp.persist.entity.security.LaboratoryDTO;
import gov.zenleza.cmdp.persist.entity.security.OrganizationDTO;
import gov.zenleza.cmdp.persist.entity.security.OrganizationRoleDTO;
import gov.zenleza.cmdp.persist.entity.security.UserOrganizationDTO;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteGroupRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.KeyValueRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.RuleGroupAnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.security.LaboratoryRepository;
import gov.zenleza.cmdp.persist.repository.security.OrganizationRepository;
import gov.zenleza.cmdp.persist.repository.security.OrganizationRoleRepository;
import gov.zenleza.cmdp.persist.repository.security.UserOrganizationRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.shared.constants.OrganizationType;
import gov.zenleza.cmdp.transform.Transformer;
import gov.zenleza.cmdp.transform.util.TransformerUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class CmdpReferenceServiceImpl.
 */
@Service("cmdpReferenceService")
public class CmdpReferenceServiceImpl implements CmdpReferenceService {
    /** The modelDtoTransformer */
    @Autowired
    private Transformer modelDtoTransformer;

    /** The organizationRepository repository field. */
    @Autowired
    private OrganizationRepository organizationRepository;

    /** The OrganizationRoleRepository repository field. */
    @Autowired
    private OrganizationRoleRepository organizationRoleRepository;

    /**
     * Used only by findAllLaboratory, which may narrow the query to a single laboratory code.
     */
    @Autowired
    private LaboratoryRepository labRepository;

    /**
     * Shared by both findUserOrganizationsByUserId overloads, which run the same
     * active-organization query and differ only in how they shape the result.
     */
    @Autowired
    private UserOrganizationRepository userOrgRepository;

    /**
     * Backs the key/value lookups: water source and system types, activity and laboratory status,
     * category references, and units of measure.
     */
    @Autowired
    private KeyValueRefRepository keyvalueRefRepository;

    /**
     * Queried by every analyte lookup except the group mapping, which reaches analytes through
     * ruleGroupAnalyteRefRepository instead.
     */
    @Autowired
    private AnalyteRefRepository analyteRefRespository;

    @Autowired
    private MethodCodeRefRepository methodCodeRefRepository;

    /**
     * Returns RuleGroupDTO rows, which findAnalyteGroup turns into the "analyteGroup..." maps.
     */
    @Autowired
    private AnalyteGroupRefRepository analyteGroupRefRepository;

    /**
     * Links a rule group id to its analyte rows; findAnalytesByGroupId reads the analyte from each
     * link.
     */
    @Autowired
    private RuleGroupAnalyteRefRepository ruleGroupAnalyteRefRepository;

    /**
     * Find all primacy agencies.
     * 
     * @param codeFieldName
     *            the code field name
     * @param displayFieldName
     *            the display field name
     * @return the list
     * @throws CmdpDatabaseException
     */
    @Override
    public List<Map<String, String>> findAllPrimacyAgencies(final String codeFieldName, final String displayFieldName)
            throws CmdpDatabaseException {
        // Each active state organization becomes one map; with codeFieldName "code" and
        // displayFieldName "label", a row with org code "S1" and name "Agency" yields {code=S1,
        // label=Agency}.
        List<OrganizationDTO> paList = organizationRepository.findAllActiveStateOrganizations();

        // The result is always a new list, so callers get an empty list rather than null when
        // nothing is found.
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        // A null result from the repository is treated the same as no rows.
        if (paList == null) {
            return data;
        }

        for (OrganizationDTO o : paList) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put(codeFieldName, o.getOrgCode());
            kv.put(displayFieldName, o.getOrgName());
            data.add(kv);
        }

        return data;
    }

    /**
     * Find all organization types.
     * 
     * @param codeFieldName
     *            the code field name
     * @param displayFieldName
     *            the display field name
     * @return the list
     * @throws CmdpDatabaseException
     */
    @Override
    public List<Map<String, String>> findAllOrganizationTypes(final String codeFieldName, final String displayFieldName)
            throws CmdpDatabaseException {
        // Builds the list from the enum constants in declaration order, with no database access.
        OrganizationType[] orgTypeList = OrganizationType.values();

        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (orgTypeList == null) {
            return data;
        }

        // The enum constant name becomes the code and getType() the display text, so the code
        // matches the strings compared against OrganizationType names elsewhere in this class.
        for (OrganizationType o : orgTypeList) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put(codeFieldName, o.name());
            kv.put(displayFieldName, o.getType());
            data.add(kv);
        }

        return data;
    }

    @Override
    public List<Map<String, String>> findAllLaboratory(final String codeFieldName, final String displayFieldName, final String orgState,
            final UserOrganization userOrg) throws CmdpDatabaseException {
        List<LaboratoryDTO> labList = null;
        // userOrg and its org type must be non-null, because equals is called on the type; a
        // laboratory user (type LB) is limited to its own org code, and any other type passes null
        // as the code filter.
        if (userOrg.getOrgType().equals(OrganizationType.LB.name())) {
            labList = labRepository.findAllActiveLaboratory(orgState, userOrg.getOrgCode());
        } else {
            labList = labRepository.findAllActiveLaboratory(orgState, null);
        }
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (labList == null) {
            return data;
        }

        for (LaboratoryDTO o : labList) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put(codeFieldName, o.getOrgCode());
            kv.put(displayFieldName, o.getOrgName());
            data.add(kv);
        }

        return data;
    }

    @Override
    public List<Map<String, String>> findAllWS(final String codeFieldName, final String displayFieldName, final String orgId,
            final String paCode) throws CmdpDatabaseException {
        // The orgId and paCode arguments are passed to the repository unchanged; the rows are
        // mapped with org code as code and org name as display.
        List<OrganizationDTO> paList = organizationRepository.findAllWS(orgId, paCode);

        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (paList == null) {
            return data;
        }

        for (OrganizationDTO o : paList) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put(codeFieldName, o.getOrgCode());
            kv.put(displayFieldName, o.getOrgName());
            data.add(kv);
        }

        return data;
    }

    @Override
    public List<Map<String, String>> findAllRoles(final String codeFieldName, final String displayFieldName, final String orgId)
            throws CmdpDatabaseException {
        // The orgId argument is passed as the organization type of the role query; each role's
        // code and name fill the caller-chosen keys.
        List<OrganizationRoleDTO> paList = organizationRoleRepository.findByOrganizationType(orgId);

        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (paList == null) {
            return data;
        }

        for (OrganizationRoleDTO o : paList) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put(codeFieldName, o.getRoleCode());
            kv.put(displayFieldName, o.getRoleName());
            data.add(kv);
        }

        return data;
    }

    @Override
    @Transactional(readOnly = true)
    public List<UserOrganizationRef> findUserOrganizationsByUserId(final String username) throws CmdpDatabaseException {
        // The query result goes straight to TransformerUtil with no null check here, and the
        // read-only transaction spans both the query and the conversion to UserOrganizationRef.
        List<UserOrganizationDTO> list = userOrgRepository.findUserActiveOrganizations(username);
        List<UserOrganizationRef> userOrgs = TransformerUtil.transformList(list, UserOrganizationRef.class, modelDtoTransformer);

        return userOrgs;
    }

    @Override
    @Transactional(readOnly = true)
    public List<Map<String, String>> findUserOrganizationsByUserId(final String codeFieldName, final String displayFieldName,
            final String username) throws CmdpDatabaseException {
        // Unlike the overload above, this one builds display maps whose code packs four
        // organization fields into one string.
        List<UserOrganizationDTO> list = userOrgRepository.findUserActiveOrganizations(username);
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (list == null) {
            return data;
        }

        for (UserOrganizationDTO o : list) {
            // For example, an organization with id 12, type LB, state AA and code L1 gives the
            // code "12:LB:AA:L1", so a caller splitting on ":" gets the four parts back in that
            // order.
            Map<String, String> kv = new HashMap<String, String>();
            // code value is "id:type:state:code"
            kv.put(codeFieldName, String.valueOf(o.getOrganization().getId()) + ":" + o.getOrganization().getOrgType() + ":"
                    + o.getOrganization().getOrgState() + ":" + o.getOrganization().getOrgCode());

            // State organizations (type ST) show "code - name", such as "S1 - Agency"; every other
            // type adds the state in front, such as "AA - L1 - Lab".
            if (OrganizationType.ST.name().equals(o.getOrganization().getOrgType())) {
                kv.put(displayFieldName, o.getOrganization().getOrgCode() + " - " + o.getOrganization().getOrgName());
            } else {
                kv.put(displayFieldName,
                        o.getOrganization().getOrgState() + " - " + o.getOrganization().getOrgCode() + " - " + o.getOrganization().getOrgName());
            }
            data.add(kv);
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findAllWaterSourceType(final String codeFieldName, final String displayFieldName, final String paCode)
            throws CmdpDatabaseException {
        // Water source types are scoped by the paCode argument; each row's code and name fill the
        // caller-chosen keys.
        List<KeyValueRefDTO> list = keyvalueRefRepository.findAllWaterSourceTypes(paCode);
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (list == null) {
            return data;
        }

        for (KeyValueRefDTO o : list) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put(codeFieldName, o.getCode());
            kv.put(displayFieldName, o.getName());
            data.add(kv);
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findAllWaterSystemTypes(final String codeFieldName, final String displayFieldName, final String paCode)
            throws CmdpDatabaseException {
        // Same shape as findAllWaterSourceType, but reads water system types for the given paCode.
        List<KeyValueRefDTO> list = keyvalueRefRepository.findAllWaterSystemTypes(paCode);
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (list == null) {
            return data;
        }

        for (KeyValueRefDTO o : list) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put(codeFieldName, o.getCode());
            kv.put(displayFieldName, o.getName());
            data.add(kv);
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findActivityStatus(final String codeFieldName, final String displayFieldName,
            final String paCode) throws CmdpDatabaseException {

        // Activity status rows for the paCode are mapped by code and name, like the other
        // key/value lookups.
        List<KeyValueRefDTO> list = keyvalueRefRepository.findActivityStatus(paCode);
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (list == null) {
            return data;
        }

        for (KeyValueRefDTO o : list) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put(codeFieldName, o.getCode());
            kv.put(displayFieldName, o.getName());
            data.add(kv);
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findLaboratoryStatus(final String codeFieldName, final String displayFieldName, final String paCode)
            throws CmdpDatabaseException {

        // Uses the laboratory-specific activity status query, so its entries can differ from
        // findActivityStatus for the same paCode.
        List<KeyValueRefDTO> list = keyvalueRefRepository.findLaboratoryActivityStatus(paCode);
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (list == null) {
            return data;
        }

        for (KeyValueRefDTO o : list) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put(codeFieldName, o.getCode());
            kv.put(displayFieldName, o.getName());
            data.add(kv);
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findRefByRefCategory(final String refCategory, final String codeFieldName, final String displayFieldName,
            final Integer parentId, final Integer uomId) throws CmdpDatabaseException {
        List<KeyValueRefDTO> list = null;
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();
        // A non-null uomId takes precedence: refCategory and parentId are ignored, and the result
        // has one entry, or none if no row has that id.
        if (uomId != null) {
            KeyValueRefDTO dto = keyvalueRefRepository.findRefById(uomId);
            if (dto != null) {
                Map<String, String> kv = new HashMap<String, String>();
                kv.put(codeFieldName, dto.getId().toString());
                kv.put(displayFieldName, dto.getName());
                data.add(kv);
            }
            return data;
        }
        // A parentId narrows the category to the children of that parent; without it, every row of
        // the category is returned.
        if (parentId != null) {
            list = keyvalueRefRepository.findByRefCategoryAndParentId(refCategory, parentId);

        } else {
            list = keyvalueRefRepository.findRefByRefCategory(refCategory);

        }

        if (list == null) {
            return data;
        }

        for (KeyValueRefDTO o : list) {
            Map<String, String> kv = new HashMap<String, String>();
            // Here the code value is the numeric row id as text, not a code string, unlike the
            // water type and status lookups above.
            kv.put(codeFieldName, o.getId().toString());
            kv.put(displayFieldName, o.getName());
            data.add(kv);
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findAnalytes(final String primacyAgency) throws CmdpDatabaseException {
        // analyteName and analyteCodeName both hold "code - name" in this method, while analyteNm
        // holds the bare name; an analyte with code "A1" and name "Lead" gives analyteName "A1 -
        // Lead" and analyteNm "Lead".
        List<AnalyteRefDTO> list = analyteRefRespository.findByPrimacyAgency(primacyAgency);
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (list == null) {
            return data;
        }

        for (AnalyteRefDTO o : list) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put("analyteId", o.getAnalyteRefId().toString());
            kv.put("analyteName", o.getAnalyteCd() + " - " + o.getAnalyteNm());
            kv.put("analyteCode", o.getAnalyteCd());
            kv.put("analyteNm", o.getAnalyteNm());
            kv.put("analyteCodeName", o.getAnalyteCd() + " - " + o.getAnalyteNm());
            data.add(kv);
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findFieldResultAnalytes() throws CmdpDatabaseException {
        // In this method analyteName is the bare name, which differs from findAnalytes, so callers
        // must not assume one meaning for that key across methods.
        List<AnalyteRefDTO> list = analyteRefRespository.findFieldResultAnalytes();
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (list == null) {
            return data;
        }

        for (AnalyteRefDTO o : list) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put("analyteId", o.getAnalyteRefId().toString());
            kv.put("analyteCodeName", o.getAnalyteCd() + " - " + o.getAnalyteNm());
            kv.put("analyteCode", o.getAnalyteCd());
            kv.put("analyteName", o.getAnalyteNm());
            data.add(kv);
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findLCRWQPAnalytes() throws CmdpDatabaseException {
        // Uses the same key layout as findFieldResultAnalytes: analyteName is the bare name and
        // analyteCodeName is "code - name".
        List<AnalyteRefDTO> list = analyteRefRespository.findLCRWQPAnalytes();
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (list == null) {
            return data;
        }

        for (AnalyteRefDTO o : list) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put("analyteId", o.getAnalyteRefId().toString());
            kv.put("analyteName", o.getAnalyteNm());
            kv.put("analyteCode", o.getAnalyteCd());
            kv.put("analyteCodeName", o.getAnalyteCd() + " - " + o.getAnalyteNm());
            data.add(kv);
        }
        return data;
    }

    @Override
    @Transactional(readOnly = true)
    public List<Map<String, String>> findMethods(final String primacyAgency, final Long analyteId, final Long methodId)
            throws CmdpDatabaseException {
        List<MethodCodeRefDTO> list = null;
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        // A non-null methodId takes precedence over the agency and analyte filters; findById
        // returns an Optional, which is unwrapped to null so that a missing id yields an empty
        // list.
        if (methodId != null) {

            MethodCodeRefDTO o = methodCodeRefRepository.findById(methodId).orElse(null);
            if (o != null) {
                Map<String, String> kv = new HashMap<String, String>();
                kv.put("methodId", o.getMethodCodeRefId().toString());
                // methodName joins the method code with the name from the method's name reference,
                // which is read while the read-only transaction is still open.
                kv.put("methodName", o.getMethodCd() + " - " + o.getMethodNameRefId().getMethodNm());
                data.add(kv);
            }
            return data;
        }

        // With an analyteId, only methods linked to that analyte within the agency are listed;
        // otherwise every method for the agency is returned.
        if (analyteId != null) {
            list = methodCodeRefRepository.getMethodListByAnalyteId(primacyAgency, analyteId);

        } else {
            list = methodCodeRefRepository.findByPrimacyAgency(primacyAgency);

        }

        if (list == null) {
            return data;
        }

        for (MethodCodeRefDTO o : list) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put("methodId", o.getMethodCodeRefId().toString());
            kv.put("methodName", o.getMethodCd() + " - " + o.getMethodNameRefId().getMethodNm());

            data.add(kv);
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findUOMByAnalyeId(final Long analyteId, final Integer uomId) throws CmdpDatabaseException {
        final List<Map<String, String>> data = new LinkedList<Map<String, String>>();
        // As in findRefByRefCategory, a non-null uomId returns just that unit, or nothing if the
        // id is not found.
        if (uomId != null) {
            KeyValueRefDTO dto = keyvalueRefRepository.findRefById(uomId);
            if (dto != null) {
                Map<String, String> kv = new HashMap<String, String>();
                kv.put("uomId", dto.getId().toString());
                kv.put("uomName", dto.getName());
                data.add(kv);
            }
            return data;
        }
        List<KeyValueRefDTO> list;
        // The null check must come first, because comparing a null Long with 0l would unbox it and
        // throw; a null or zero analyteId falls back to the SAMPLE_FIELD_RESULT_PARAM_UOM
        // category, and any other id lists the units tied to that analyte.
        if (analyteId == null || analyteId == 0l) {
            list = keyvalueRefRepository.findRefByRefCategory("SAMPLE_FIELD_RESULT_PARAM_UOM");
        } else {
            list = keyvalueRefRepository.findByAnalyteId(analyteId);
        }

        if (list == null) {
            return data;
        }

        for (final KeyValueRefDTO o : list) {
            final Map<String, String> kv = new HashMap<String, String>();
            kv.put("uomId", o.getId().toString());
            kv.put("uomName", o.getName());
            data.add(kv);
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findAnalytesBySampleCategory(final String primacyAgency, final String sampleCategory)
            throws CmdpDatabaseException {

        List<Map<String, String>> data = new LinkedList<Map<String, String>>();
        // A null sampleCategory returns an empty list without querying.
        if (sampleCategory != null) {
            List<AnalyteRefDTO> list = null;
            // Labels are matched ignoring case against four fixed strings; the Cryptosporidium
            // query takes no agency, and any unmatched label returns an empty list.
            if ("Microbial".equalsIgnoreCase(sampleCategory)) {
                list = analyteRefRespository.findMicroAnalytes(primacyAgency);
            } else if ("Chem/Radionuclides".equalsIgnoreCase(sampleCategory)) {
                list = analyteRefRespository.findChemRadAnalytes(primacyAgency);
            } else if ("Cryptosporidium".equalsIgnoreCase(sampleCategory)) {
                list = analyteRefRespository.findCryptoAnalytes();
            } else if ("Parameter".equalsIgnoreCase(sampleCategory)) {
                list = analyteRefRespository.findParameterAnalytes(primacyAgency);

            } else {
                list = null;
            }

            if (list == null) {
                return data;
            }

            for (AnalyteRefDTO o : list) {
                Map<String, String> kv = new HashMap<String, String>();
                kv.put("analyteId", o.getAnalyteRefId().toString());
                kv.put("analyteName", o.getAnalyteNm());
                kv.put("analyteCode", o.getAnalyteCd());
                kv.put("analyteCodeName", o.getAnalyteCd() + " - " + o.getAnalyteNm());
                data.add(kv);
            }
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findRefByCategory(final String primacyAgency, final String category) throws CmdpDatabaseException {

        List<Map<String, String>> data = new LinkedList<Map<String, String>>();
        // A null category returns an empty list without querying.
        if (category != null) {
            List<KeyValueRefDTO> list = null;

            // Rows are filtered by both category and agency, but whatever the category, the map
            // keys are always indFilterEventId and indFilterEventName.
            list = keyvalueRefRepository.findRefByRefCategoryAndPa(category, primacyAgency);

            if (list == null) {
                return data;
            }

            for (KeyValueRefDTO o : list) {
                Map<String, String> kv = new HashMap<String, String>();
                kv.put("indFilterEventId", o.getId().toString());
                kv.put("indFilterEventName", o.getName());
                data.add(kv);
            }
        }
        return data;
    }

    @Override
    public List<Map<String, String>> findAnalyteGroup(final String primacyAgency) throws CmdpDatabaseException {

        // Each group's code and name are exposed separately and also joined, so a group with code
        // "G1" and name "Metals" has analyteGroupCodeName "G1 - Metals".
        List<RuleGroupDTO> list = analyteGroupRefRepository.findByPrimacyAgency(primacyAgency);
        List<Map<String, String>> data = new LinkedList<Map<String, String>>();

        if (list == null) {
            return data;
        }

        for (RuleGroupDTO o : list) {
            Map<String, String> kv = new HashMap<String, String>();
            kv.put("analyteGroupId", o.getId().toString());
            kv.put("analyteGroupCodeName", o.getCode() + " - " + o.getName());
            kv.put("analyteGroupCode", o.getCode());
            kv.put("analyteGroupName", o.getName());
            data.add(kv);
        }
        return data;
    }

    @Override
    @Transactional(readOnly = true)
    public List<Map<String, String>> findAnalytesByGroupId(final String primacyAgency, final String analyteGroupId) throws CmdpDatabaseException {

        List<Map<String, String>> data = new LinkedList<Map<String, String>>();
        // The group id arrives as text; a present id is parsed and resolved through the group
        // mapping, while a null id lists every analyte of the agency.
        if (analyteGroupId != null) {
            Integer analyteGroupIdInt = -1;
            // parseInt accepts only a whole number, so "12" becomes 12 while "abc" or "" throws
            // and makes the method return an empty list instead of failing.
            try {
                analyteGroupIdInt = (analyteGroupId == null) ? (-1) : Integer.parseInt(analyteGroupId);
            } catch (Exception ex) {
                return data;
            }

            // Each mapping row links the group to one analyte, and the agency is passed to the
            // query along with the group id.
            List<RuleGroupAnalyteDTO> mapping = ruleGroupAnalyteRefRepository.findByRuleGroupId(primacyAgency, analyteGroupIdInt);

            // A null or empty mapping leaves data empty, so an unknown group id returns an empty
            // list.
            if ((mapping != null) && (mapping.size() > 0)) {

                for (RuleGroupAnalyteDTO rg : mapping) {

                    // Each mapping row must carry an analyte, since its fields are read with no
                    // null check.
                    AnalyteRefDTO analyteDto = rg.getAnalyte();
                    Map<String, String> kv = new HashMap<String, String>();
                    kv.put("analyteId", analyteDto.getAnalyteRefId().toString());
                    kv.put("analyteCodeName", analyteDto.getAnalyteCd() + " - " + analyteDto.getAnalyteNm());
                    kv.put("analyteCode", analyteDto.getAnalyteCd());
                    kv.put("analyteName", analyteDto.getAnalyteNm());
                    data.add(kv);
                }

            }
        } else {
            // The no-group branch builds maps with the same four keys as the group branch, so
            // callers see the same shape of entry either way.
            List<AnalyteRefDTO> list = analyteRefRespository.findByPrimacyAgency(primacyAgency);
            if (list == null) {
                return data;
            }

            for (AnalyteRefDTO o : list) {
                Map<String, String> kv = new HashMap<String, String>();
                kv.put("analyteId", o.getAnalyteRefId().toString());
                kv.put("analyteCodeName", o.getAnalyteCd() + " - " + o.getAnalyteNm());
                kv.put("analyteCode", o.getAnalyteCd());
                kv.put("analyteName", o.getAnalyteNm());
                data.add(kv);
            }

        }
        return data;
    }
}

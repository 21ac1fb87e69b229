/*
 * Static helpers that fetch analyte and method-code reference rows by id, filtered by the primacy
 * agency taken from the caller's organization state. The caller passes in the repository to use,
 * because no repository is held as a field.
 */
package gov.zenleza.cmdp.service.main.composite;

import gov.zenleza.cmdp.persist.entity.ref.AnalyteRefDTO;
import gov.zenleza.cmdp.persist.entity.ref.MethodCodeRefDTO;
import gov.zenleza.cmdp.persist.repository.ref.AnalyteRefRepository;
import gov.zenleza.cmdp.persist.repository.ref.MethodCodeRefRepository;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import org.springframework.transaction.annotation.Transactional;

public class CompositeServiceUtility {

    @Transactional(readOnly = true)
    public static AnalyteRefDTO getValidAnalyteRef(AnalyteRefRepository analyteRefRepository,
            UserOrganization userOrg, long analyteCodeRefId) {
        AnalyteRefDTO output = null;
        // The organization state goes first as the primacy-agency filter, then the id. The
        // repository result is returned unchanged, with no further check here.
        output = analyteRefRepository.findByIdAndPrimacyAgency(userOrg.getOrgState(), analyteCodeRefId);
        return output;
    }

    @Transactional(readOnly = true)
    public static MethodCodeRefDTO getValidMethodCodeRef(
            MethodCodeRefRepository methodCodeRefRepository, UserOrganization userOrg, long methodCodeRefID) {
        MethodCodeRefDTO output = null;
        // Same pattern as the analyte lookup: the state filters by primacy agency and the
        // repository result is returned as is.
        output = methodCodeRefRepository.findByIdAndPrimacyAgency(userOrg.getOrgState(), methodCodeRefID);
        return output;
    }

}

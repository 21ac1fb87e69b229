/*
 * Declares the API helpers for legal entities: turning reference-code names on a model into ids,
 * and saving a saved entity's addresses, phones and emails.
 */
package gov.zenleza.cmdp.service.main.api;

import gov.zenleza.cmdp.model.rest.state_inventory.LegalEntity;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

public interface ApiLegalEntityService {
    void saveLegalEntityChildren(UserOrganization userOrg, LegalEntity le, LegalEntity output, List<String> userRoles)
            throws CmdpDatabaseException;

    void transformLegalEntityCodeToId(UserOrganization userOrg, LegalEntity model);
}

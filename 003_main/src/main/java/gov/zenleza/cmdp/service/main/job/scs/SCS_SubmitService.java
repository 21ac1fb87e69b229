package gov.zenleza.cmdp.service.main.job.scs;

import gov.zenleza.cmdp.model.rest.security.AuthUser;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.Properties;

import net.veltevio.schema.sharedcromerr._1.StoreCorResponse;

/**
 * Service to get submit a pdf document of a job to SCS/CORE service
 *
 */
public interface SCS_SubmitService {

    /**
     * submit job document submission to SCS/CORE document repository
     *
     * @param userOrg
     * @param jobId
     * @param user
     * @param prop
     * @param dataFlow
     * @throws Exception
     */
    public StoreCorResponse submitJobDocument(UserOrganization userOrg, Integer jobId, AuthUser user, Properties prop,
	    String dataFlow) throws Exception;

}

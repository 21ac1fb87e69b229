/*
 * Declares the composite-sample operations: lookups by job id or sample id, saving and removing
 * chemistry results, and removing samples, each scoped by the caller's UserOrganization.
 */
package gov.zenleza.cmdp.service.main.composite;

import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.CompositeSampleResultChem;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

public interface CompositeService {
	public List<CompositeSample> findCompositeSampleByJobId(UserOrganization userOrg, int jobId) throws CmdpDatabaseException;
	public CompositeSample findCompositeSampleByCompositeSampleId(UserOrganization userOrg, long compositeSampleId) throws CmdpDatabaseException;
	/**
	 * Receives the incoming result, an existingDBObj and a caller-supplied errors list, so
	 * problems can come back through that list as well as through CmdpDatabaseException.
	 */
	public CompositeSampleResultChem saveCompositeSampleResultChem(UserOrganization userOrg, CompositeSampleResultChem compositeSampleResultChem, CompositeSampleResultChem existingDBObj, List<String> errors) throws CmdpDatabaseException ;
    /**
     * The two remove methods declare no checked exception, so the errors list is their only
     * declared way to report problems.
     */
    public CompositeSample removeSample(UserOrganization userOrg, CompositeSample sample, List<String> errors);
    public CompositeSampleResultChem removeCompositeSampleResultChem(UserOrganization userOrg, CompositeSampleResultChem compositeSampleResultChem, List<String> errors);
    public List<CompositeSampleResultChem> findCompositeSampleChemByCompositeSampleId(UserOrganization userOrg, long compositeSampleId) throws CmdpDatabaseException;

}

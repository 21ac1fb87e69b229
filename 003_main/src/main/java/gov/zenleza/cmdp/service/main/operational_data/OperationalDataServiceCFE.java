/*
 * Declares the service contract for CFE operational data. It covers a main record and three
 * related kinds of record: OpDataCfeExceedMaxNtu, OpDataCfe4HrsReading and OpDataCfeGscm. Each
 * kind has a save method that receives the new and the old version together with the caller's role
 * names, a lookup by operational data id, and removal either by a list of ids or by a single
 * record. Every call carries the caller's UserOrganization. Database failures surface as
 * CmdpDatabaseException, and every save and remove method also declares IllegalArgumentException.
 */
package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe4HrsReading;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeExceedMaxNtu;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfeGscm;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

public interface OperationalDataServiceCFE {

    /**
     * Each save method receives the previous version of the record separately from the new one, so
     * an implementation has both the before and after state; the returned object is the record as
     * the implementation hands it back.
     */
    public OpDataCfe saveOpDataCfe(UserOrganization userOrg, OpDataCfe opDataCfe, OpDataCfe oldOpDataCfe, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public OpDataCfeExceedMaxNtu saveOpDataCfeExceedMaxNtu(UserOrganization userOrg, OpDataCfeExceedMaxNtu opDataCfeExceedMaxNtu, OpDataCfeExceedMaxNtu oldOpDataCfeExceedMaxNtu, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public OpDataCfe4HrsReading saveOpDataCfe4HrsReading(UserOrganization userOrg, OpDataCfe4HrsReading opDataCfe4HrsReading, OpDataCfe4HrsReading oldOpDataCfe4HrsReading, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public OpDataCfeGscm saveOpDataCfeGscm(UserOrganization userOrg, OpDataCfeGscm opDataCfeGscm, OpDataCfeGscm oldOpDataCfeGscm, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    /**
     * Only the main CFE record comes back as a single object, while the three related lookups
     * below return lists, so the signatures allow several related rows under one operational data
     * id.
     */
    public OpDataCfe getCfeByOdId(UserOrganization userOrg, long odId) throws CmdpDatabaseException;

    public List<OpDataCfeGscm> getCfeGscmByOdId(UserOrganization userOrg, long odId) throws CmdpDatabaseException;

    public List<OpDataCfe4HrsReading> getCfe4HrsReadingByOdId(UserOrganization userOrg, long odId) throws CmdpDatabaseException;

    public List<OpDataCfeExceedMaxNtu> getCfeExceedMaxNtuByOdId(UserOrganization userOrg, long odId) throws CmdpDatabaseException;

    /**
     * Removal is overloaded. These list forms take several operational data ids at once and return
     * a list, while the single-record forms further down take the record itself and return one
     * object.
     */
    public List<OpDataCfe> removeOpDataCfe(UserOrganization userOrg, List<Long> odIds, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public List<OpDataCfeExceedMaxNtu> removeOpDataCfeExceedMaxNtu(UserOrganization userOrg, List<Long> odIds, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public List<OpDataCfe4HrsReading> removeOpDataCfe4HrsReading(UserOrganization userOrg, List<Long> odIds, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public List<OpDataCfeGscm> removeOpDataCfeGscm(UserOrganization userOrg, List<Long> odIds, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public  OpDataCfeExceedMaxNtu removeOpDataCfeExceedMaxNtu(UserOrganization userOrg, OpDataCfeExceedMaxNtu opDataCfeExceedMaxNtu, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public OpDataCfeGscm removeOpDataCfeGscm(UserOrganization userOrg, OpDataCfeGscm opDataCfeGscm, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public OpDataCfe4HrsReading removeOpDataCfe4HrsReading(UserOrganization userOrg, OpDataCfe4HrsReading opDataCfe4HrsReading, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;

    public OpDataCfe removeOpDataCfe(UserOrganization userOrg, OpDataCfe opDataCfe, List<String> userRoles) throws CmdpDatabaseException, IllegalArgumentException;
}

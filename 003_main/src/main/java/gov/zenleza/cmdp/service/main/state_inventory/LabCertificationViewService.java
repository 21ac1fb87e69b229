package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.LabCertificationViewModel;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * Lab certification views. The primacy agency code is a String in the criteria search and an int
 * in the two id-based lookups. The service id is a String in the criteria search and an Integer in
 * findLabCertificationByLabCertID.
 */
public interface LabCertificationViewService {

  /**
   * Get Laboratory Certification with Other Certifications.
   * 
   * @param labFacilityId
   * @param calYearNo
   * @param labCertServiceId
   * @return
   * @throws CmdpDatabaseException
   */

  public List<LabCertificationViewModel> findLabCertificationByCriteria(UserOrganization userOrg, Integer labFacilityId,
      String primacyAgencyCd, String calYearNo, String labCertServiceId,
      String certificationStatus) throws CmdpDatabaseException;

  /**
   * findLabCertificationByLabId
   * 
   * @param labFacilityId
   * @param primacyAgencyCd
   * @param status
   * @return
   * @throws CmdpDatabaseException
   */

  public List<LabCertificationViewModel> findLabCertificationByLabId(int labFacilityId, int primacyAgencyCd,String status)
      throws CmdpDatabaseException;
  
  /**
   * findLabCertificationByLabCertID
   * @param labFacilityId
   * @param pAgencyCd
   * @param labCertServiceId
   * @return
   * @throws CmdpDatabaseException
   */
  public List<LabCertificationViewModel> findLabCertificationByLabCertID(int labFacilityId, int pAgencyCd,Integer labCertServiceId)
      throws CmdpDatabaseException;


}

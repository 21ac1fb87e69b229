package gov.zenleza.cmdp.service.main.state_inventory;

import gov.zenleza.cmdp.model.rest.state_inventory.Address;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.util.List;

/**
 * Saves an Address by applying its changed fields. Validation problems come back on the returned
 * model rather than as an exception.
 */
public interface AddressService {

  /**
   * Save new or modified Address
   * 
   * @param userOrg
   * @param entryAddress
   * @param oldAddress
   * @param userRole
   * @return
   * @throws CmdpDatabaseException
   * @throws IllegalArgumentException
   */
  Address saveAddress(UserOrganization userOrg, Address entryAddress, Address oldAddress,
      List<String> userRole) throws CmdpDatabaseException, IllegalArgumentException;
}

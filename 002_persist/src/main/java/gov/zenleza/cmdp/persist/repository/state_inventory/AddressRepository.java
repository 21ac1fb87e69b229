package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.AddressDTO;

import org.springframework.data.repository.PagingAndSortingRepository;

/**
 * Repository interface for the AddressDTO class
 */

public interface AddressRepository extends PagingAndSortingRepository<AddressDTO, Long> {

}

package gov.zenleza.cmdp.persist.repository.state_inventory;

import gov.zenleza.cmdp.persist.entity.state_inventory.RaWaterSystemDTO;

import org.springframework.data.repository.CrudRepository;

/**
 * Repository interface for the RaWaterSystemDTO class
 */

public interface RaWaterSystemRepository extends CrudRepository<RaWaterSystemDTO, Integer> {

}

package gov.zenleza.cmdp.persist.repository.ref;

import gov.zenleza.cmdp.persist.entity.ref.PrimacyAgencyRefDTO;

import org.springframework.data.repository.PagingAndSortingRepository;

/**
 * Gives PrimacyAgencyRefDTO rows, keyed by a String, only the inherited paging, sorting and CRUD
 * methods.
 */
public interface PrimacyAgencyRefRepository extends PagingAndSortingRepository<PrimacyAgencyRefDTO, String> {

}

package gov.zenleza.cmdp.persist.repository.ref;

import gov.zenleza.cmdp.persist.entity.ref.MethodNameRefDTO;

import org.springframework.data.repository.PagingAndSortingRepository;

/**
 * Gives MethodNameRefDTO rows, keyed by Integer, only the inherited paging, sorting and CRUD
 * methods.
 */
public interface MethodNameRefRepository extends PagingAndSortingRepository<MethodNameRefDTO, Integer> {

	
}

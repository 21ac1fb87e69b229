package gov.zenleza.cmdp.persist.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.repository.PagingAndSortingRepository;

/**
 * Utility class to provide some helper methods for pagination
 * functionality
 * 
 *
 */
public class PaginationUtil {
	
	
	/**
	 * The loops below treat a page with fewer rows than this as the last page, so page requests
	 * passed to them must use this size.
	 */
	public static final int DEFAULT_DATA_FETCH_PAGE_SIZE = 100;
	
	
	/**
	 * Given the start row, return the page number 
	 * to start with
	 * 
	 * @param startRow - starting row number
	 * @return first page number (zero based)
	 */
	public static int calculateStartPageNumber(Integer startRow) {
		
		if (startRow == null) {
			
			return 0;
		}
		
		// Integer division already truncates; e.g. startRow 250 gives page 2.
		int startPageNumber = new Double(Math.floor(startRow / PaginationUtil.DEFAULT_DATA_FETCH_PAGE_SIZE)).intValue();
		
		return startPageNumber;
	}
	
	
	/**
	 * Given the start row, calculate the starting row in first page
	 * 
	 * @param startRow - beginning row number
	 * @return - calculated first page starting row number
	 */
	public static int calculateFirstPageStartRow(int startRow) {
		
		// Offset within the start page; e.g. 250 gives 50, the rows of page 2 to skip.
		int firstPageStartRow = (startRow % PaginationUtil.DEFAULT_DATA_FETCH_PAGE_SIZE);
		return firstPageStartRow;
	}
	
	
	/**
	 * Given the start and end row, calculate the number
	 * of records to be fetched
	 * 
	 * @param startRow - beginning row number
	 * @param endRow - ending row number
	 * @return - Number of records to be fetched
	 */
	public static int calculateNumRecordsToFetch(int startRow, int endRow) {
		
		// No clamping: e.g. 250 and 300 give 50, and endRow below startRow gives a negative count.
		return (endRow - startRow);
	}
	

	/**
	 * Given a spring Repository and method name, add all the records
	 * to a list till all the records have been covered
	 * 
	 * @param firstPageStartRow - starting row in first page
	 * @param numRecordsToFetch - number of records to be added to the final output list
	 * @param repository - the repository to be used for fetching data
	 * @param methodName - the repository method name that fetches the data
	 * @param pageRequest - the page to be fetched first
	 * @param methodArgsValue - method argument values
	 * @return - list of the collected records
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 */
	public static <T> List<T> fetchAllRecords(int firstPageStartRow, int numRecordsToFetch,
			PagingAndSortingRepository<T, ?> repository, String methodName, Pageable pageRequest,
			Object... methodArgsValue) throws InvocationTargetException, IllegalAccessException {
		
		boolean foundAll = false;
		// If no repository method matches, this is null, and the empty result is returned without
		// further fetches.
		Page<T> dbList = executeRepositoryMethod(repository, methodName, pageRequest, methodArgsValue);
		
		List<T> outputList = new LinkedList<T>();
		
		while(!foundAll) {
			
			foundAll = PaginationUtil.checkAndAddRecordsInOutputList(firstPageStartRow, numRecordsToFetch, dbList, outputList);
			// The skip applies only to the first page; later pages are read from their first row.
			firstPageStartRow = 0;
			
			if (foundAll) {
				
				continue;
			}
			
			// No further page means the data is exhausted, so the list may hold fewer than
			// numRecordsToFetch rows.
			if (dbList.hasNext()) {
				
				pageRequest = dbList.nextPageable();
				dbList = executeRepositoryMethod(repository, methodName, pageRequest, methodArgsValue);
			}
			else {
				
				break;
			}
		}
		
		return outputList;
	}
	
	
	/**
	 * This method checks if the data in current page should be
	 * added to the final output list.  The method adds the data
	 * in the current page and returns true if all total rows have
	 * been retrieved, false otherwise
	 * 
	 * @param startFromRowNumber - starting row number in the page
	 * @param recordsToBeAdded - total number of records to be added
	 * @param dbList - current list of data fetched from db
	 * @param outputList - final output list
	 * @return - true if all records have been covered, else false
	 */
	public static <T> boolean checkAndAddRecordsInOutputList(int startFromRowNumber, int recordsToBeAdded,
			Page<T> dbList, List<T> outputList) {
		
		// A missing or empty page, or a request for zero rows, ends the loop.
		if (dbList == null || dbList.getNumberOfElements() < 1 || recordsToBeAdded == 0) {
			
			return true;
		}
		
		boolean foundAll = false;
		// The counter starts from rows already collected, so recordsToBeAdded is the total across
		// all pages, not per page.
		int outputListSizeCounter = outputList.size();
		Iterator<T> itr = dbList.getContent().iterator();
		
		while(itr.hasNext()) {
			
			if (startFromRowNumber > 0) {
				
				startFromRowNumber--;
				itr.next();
				continue;
			}
			
			outputListSizeCounter++;
			outputList.add(itr.next());
			
			if (outputListSizeCounter == recordsToBeAdded) {
				
				foundAll = true;
				break;
			}
		}
		
		// A page shorter than the page size is the last one, so stop even when short of the
		// target.
		if (!foundAll && dbList.getNumberOfElements() < DEFAULT_DATA_FETCH_PAGE_SIZE) {
			
			foundAll = true;
		}
		
		return foundAll;
	}
	
	
	/**
	 * This is a method which executes a reflection of a method
	 * defined in a spring repositories.  The method needs to have 
	 * the array of arguments specified as Object where the first 
	 * argument must be the PageRequest instance.  The additional
	 * arguments can be passed as they would be done in a normal 
	 * method execution
	 * 
	 * @param repository - Spring repository instance defining
	 * 		the method to be executed
	 * @param methodName - Name of the method to be executed
	 * @param pageRequest - Pagination argument specifying page
	 * 		number and page size
	 * @param methodArgsValue - Additional method argument values
	 * @return - Page object, or null if no matching method is found
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	@SuppressWarnings("unchecked")
	private static <T> Page<T> executeRepositoryMethod(PagingAndSortingRepository<T, ?> repository, 
			String methodName, Pageable pageRequest, Object... methodArgsValue)
			throws InvocationTargetException, IllegalAccessException {
		
		// The Pageable is put in front of the extras, hence the +1. Varargs calls with no extras
		// pass an empty array; null only arrives when passed explicitly.
		int numMethodArgs = (methodArgsValue == null ? 1 : methodArgsValue.length + 1);
		// Looked up on the repository's runtime class, not the interface.
		Method[] methods = repository.getClass().getDeclaredMethods();
		Method foundMethod = null;
		
		for (Method m : methods) {
			
		    if (m.getName().equals(methodName)) {
		    	
		        Class<?>[] args = m.getParameterTypes();
		        
		        // Only the name, the argument count and a Pageable first parameter are checked.
		        // Overloads differing only in later types resolve to the first one found.
		        if (args != null && numMethodArgs == args.length
		        		&& args[0].getName().equals(Pageable.class.getName())) {
		        	
		        	foundMethod = m;
		        	break;
		        }
		    }
		}
		
		if (foundMethod != null) {
			
        	Object[] methodArgsValue1;
        	
        	if (methodArgsValue == null) {
        		
        		methodArgsValue1 = new Object[1];
        	}
        	else {
        		
        		methodArgsValue1 = new Object[methodArgsValue.length + 1];
        	}
        	
        	methodArgsValue1[0] = pageRequest;
        	
        	if (methodArgsValue != null) {
        		
        		for (int i = 0; i < methodArgsValue.length; i++) {
        			
        			methodArgsValue1[i+1] = methodArgsValue[i];
        		}
        	}
			
        	// The unchecked cast holds only if the method returns a Page.
        	return (Page<T>) foundMethod.invoke(repository, methodArgsValue1);
		}
		
		return null;
	}
	
	
	/**
	 * Insert a limited number of records from a source list to 
	 * a target list up to a target limit.
	 * 
	 * @param srcList - source list
	 * @param targetList - target list
	 * @param targetListLimit - target list limit
	 * @return - false if the target list is still below its limit
	 * 		and the source list held a full page, true otherwise
	 */
	public static <T> boolean insertLimitedRecords(List<T> srcList, 
			List<T> targetList, int targetListLimit) {
		
		// An empty source signals that there is nothing more to fetch.
		if (srcList == null || srcList.size() < 1) {
			
			return true;
		}
		
		int targetSize = targetList.size();
		
		for (T t: srcList) {
			
			if (targetSize >= targetListLimit) {
				
				break;
			}
			
			targetList.add(t);
			targetSize++;
		}
		
		// False tells the caller to fetch another page: the target is still under its limit and
		// the source was a full page.
		if (targetSize < targetListLimit &&
				srcList.size() >= DEFAULT_DATA_FETCH_PAGE_SIZE) {
			
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Calculate end row from starting row and list size
	 * 
	 * @param startRow - starting row
	 * @param data - limited fetched data
	 * @return end row of fetched data
	 */
	public static <T> int calculateEndRow(Integer startRow, List<T> data) {
		
		if (startRow == null) {
			
			startRow = 0;
		}
		
		int dataSize = (data == null ? 0 : data.size());
		// Inclusive end: e.g. start 200 with 50 rows gives 249.
		int endRow = startRow + dataSize - 1;
		
		// With no data at start 0 the value would be -1, so empty and single-row results both give
		// 0.
		if (endRow < 0) {
			
			endRow = 0;
		}
		
		return endRow;
	}
	
	
	/**
	 * Calculate total rows from startRow, endRow, and data
	 * 
	 * @param startRow - request startRow
	 * @param endRow - request endRow
	 * @param data - limited fetched data
	 * @param totalRows - total row count returned when the data
	 * 		reaches the requested end row
	 * @return - calculated total rows
	 */
	public static <T> int calculateTotalRows(Integer startRow, Integer endRow,
			List<T> data, long totalRows) {
		
		if (startRow == null) {
			
			startRow = 0;
		}
		
		if (endRow == null) {
			
			endRow = 0;
		}
		
		int dataSize = (data == null ? 0 : data.size());
		
		// If the data ran out before endRow, the last row reached is the total; e.g. start 200, 30
		// rows, endRow 300 gives 230.
		if (startRow + dataSize < endRow) {
			
			return startRow + dataSize;
		}
		
		// Otherwise the caller's count is used; the cast truncates counts beyond the int range.
		return (int)totalRows;
	}
}

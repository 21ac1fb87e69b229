package gov.zenleza.cmdp.service.main.common;

import org.springframework.data.domain.Pageable;

/**
 * Generic wrapper object to attach the result contents with metadata
 * such as the next page and previous page.
 *
 * @param <T>
 */
public class PageResponse<T> {
	
	/**
	 * Contents of the page
	 */
	private T contents;
	
	/**
	 * Previous page
	 */
	private Pageable prevPage;
	
	/**
	 * Next page
	 */
	private Pageable nextPage;
	
	/**
	 * Total number of elements, independent of the number of items on the page
	 */
	private long totalElements;

	/**
	 * Immutable after construction. totalElements counts items across all pages, not only those in
	 * contents.
	 */
	public PageResponse(T contents, Pageable prevPage, Pageable nextPage, long totalElements) {
		this.contents = contents;
		this.prevPage = prevPage;
		this.nextPage = nextPage;
		this.totalElements = totalElements;
	}

	public T getContents() {
		return contents;
	}

	public Pageable getPrevPage() {
		return prevPage;
	}

	public Pageable getNextPage() {
		return nextPage;
	}

	public long getTotalElements() {
		return totalElements;
	}
	
	
}

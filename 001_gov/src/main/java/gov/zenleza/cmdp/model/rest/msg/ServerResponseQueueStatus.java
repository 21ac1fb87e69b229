/*
 * Maps queue outcomes to the int codes put into responses: SUCCESS is 0, FAILED is 1.
 */
package gov.zenleza.cmdp.model.rest.msg;

public enum ServerResponseQueueStatus {
	SUCCESS(0), FAILED(1);
	
	//0 - server success
	//1 - server error
	private int code;
	
	ServerResponseQueueStatus(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
}

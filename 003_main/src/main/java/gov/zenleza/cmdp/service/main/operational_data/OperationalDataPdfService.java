package gov.zenleza.cmdp.service.main.operational_data;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Interface to generate Operational Data PDF.
 */
public interface OperationalDataPdfService {

	/**
	 * Get Operational Data JSON Strings for a job
	 * 
	 * @param jobId
	 *            the job id
	 * @return a list of JSON strings
	 * @throws Exception
	 *             default exception
	 */
	public List<String> findOperationalDataJsonStrings(Integer jobId) throws Exception;

	/**
	 * Get Operational Data XML Strings for a job
	 * 
	 * @param jobId
	 *            the job id
	 * @return a list of XML strings
	 * @throws Exception
	 *             default exception
	 */
	public List<String> findOperationalDataXmlStrings(Integer jobId) throws Exception;

	/**
	 * Get Operational Data JSON Byte Array for a job
	 * 
	 * @param jobId
	 *            the job id
	 * @return a byte array
	 * @throws Exception
	 *             default exception
	 */
	public byte[] findOperationalDataJsonPdfBytes(Integer jobId) throws Exception;
	
	/**
	 * Get Operational Data as one XML String
	 * 
	 * @param jobId the job id
	 * @return an operational data xml string representation
	 * @throws Exception default exception
	 */
	public String findOperationDataXmlString(Integer jobId) throws Exception;

	/**
	 * Get Operational Data XML stuff as one big byte array
	 * 
	 * @param jobId
	 *            the job id
	 * @return a byte array
	 * @throws Exception
	 *             default exception
	 */
	public byte[] findOperationalDataXmlPdfBytes(Integer jobId) throws Exception;

	/**
	 * Get Operational Data JSON Byte Array Stream for a job
	 * 
	 * @param jobId
	 *            the job id
	 * @return an output stream as a byte array
	 * @throws Exception
	 *             default exception
	 */
	public ByteArrayOutputStream findOperationalDataJsonByteArrayOutputStream(Integer jobId) throws Exception;

	/**
	 * Get Operational Data XML Byte Array Stream for a job
	 * 
	 * @param jobId
	 *            the job id
	 * @return an output stream as a byte array
	 * @throws Exception
	 *             default exception
	 */
	public ByteArrayOutputStream findOperationalDataXmlByteArrayOutputStream(Integer jobId) throws Exception;

	/**
	 * Write Operational Data JSON byte array to file on system
	 * 
	 * @param filePath
	 *            the file path
	 * @param jobId
	 *            the job id
	 * @throws Exception
	 *             default exception
	 */
	public void writeOperationalDataJsonPdfBytes(String filePath, Integer jobId) throws Exception;

	/**
	 * Write Operational Data XML byte array to file on system
	 * 
	 * @param filePath
	 *            the file path
	 * @param jobId
	 *            the job id
	 * @throws Exception
	 *             default exception
	 */
	public void writeOperationalDataXmlPdfBytes(String filePath, Integer jobId) throws Exception;

	/**
	 * Write Operational Data JSON output stream to file on system
	 * 
	 * @param filePath
	 *            the file path
	 * @param jobId
	 *            the job id
	 * @throws Exception
	 *             default exception
	 */
	public void writeOperationalDataJsonPdfStream(String filePath, Integer jobId) throws Exception;

	/**
	 * Write Operational Data XML output stream to file on system
	 * 
	 * @param filePath
	 *            the file path
	 * @param jobId
	 *            the job id
	 * @throws Exception
	 *             default exception
	 */
	public void writeOperationalDataXmlPdfStream(String filePath, Integer jobId) throws Exception;

	/**
	 * Write Operational Data XML as String to file on system
	 * @param filePath the file path
	 * @param jobId the job id
	 * @throws Exception default exception
	 */
	public void writeOperationalDataXmlPdfString(String filePath, Integer jobId) throws Exception;

}

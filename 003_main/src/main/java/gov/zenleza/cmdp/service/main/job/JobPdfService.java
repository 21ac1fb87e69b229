/*
 * Declares how a job's samples, operational data and attachments are rendered as XML, JSON or HTML
 * strings, as PDF byte arrays or streams, or written to a file path. The JSON methods take only a
 * job id. The XML, HTML, operational data and attachment methods also take the caller's
 * UserOrganization.
 */
package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.service.main.common.UserOrganization;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Builds XML, JSON, HTML and PDF output for a job's samples.
 */
public interface JobPdfService {

	/**
	 * Returns one JSON string per entry, where findSampleXmlStrings returns the XML equivalent.
	 */
	public List<String> findSampleJsonStrings(Integer jobId) throws Exception;

	public String findJobXmlStrings(Integer jobId) throws Exception;

	/**
	 * Returns a single XML string, where findSampleXmlStrings returns a list.
	 */
	public String findSampleXmlString(UserOrganization userOrg, Integer jobId) throws Exception;

	public String findSampleAndOperationalDataXmlString(UserOrganization userOrg, Integer jobId) throws Exception;

	public String generateJobSampleHtmlAsString(UserOrganization userOrg, Integer jobId) throws Exception;

    public List<String> findSampleXmlStrings(UserOrganization userOrg, Integer jobId) throws Exception;

	/**
	 * These return the PDF as a byte array, while the ByteArrayOutputStream variants below return
	 * it as a stream.
	 */
	public byte[] findSampleJsonPdfBytes(Integer jobId) throws Exception;

	public byte[] findSampleXmlPdfBytes(UserOrganization userOrg, Integer jobId) throws Exception;
	
	public ByteArrayOutputStream findSampleJsonByteArrayOutputStream(Integer jobId) throws Exception;
	
	public ByteArrayOutputStream findSampleXmlByteArrayOutputStream(UserOrganization userOrg, Integer jobId) throws Exception;
	
	/**
	 * These write to filePath instead of returning content, in Bytes and Stream variants matching
	 * the find methods.
	 */
	public void writeSampleJsonPdfBytes(String filePath, Integer jobId) throws Exception; 
	
	public void writeSampleXmlPdfBytes(UserOrganization userOrg, String filePath, Integer jobId) throws Exception;
	
	public void writeSampleJsonPdfStream(String filePath, Integer jobId) throws Exception;
	
	public void writeSampleXmlPdfStream(UserOrganization userOrg, String filePath, Integer jobId) throws Exception;

	public void writeSampleXmlPdfString(UserOrganization userOrg, String filePath, Integer jobId) throws Exception;
	
	public void writeSampleAndOperationalDataXmlString(UserOrganization userOrg, String filePath, Integer jobId) throws Exception;

	/**
	 * Find the attachment PDF bytes of a job.
	 */
	public byte[] findAttachmentXmlPdfBytes(UserOrganization userOrg, Integer jobId) throws Exception;
	
	/**
	 * Find the operational data XML of a job.
	 */
	public String findOperationalDataXmlString(UserOrganization userOrg, Integer jobId) throws Exception;

}

package gov.zenleza.cmdp.service.main.operational_data;

import gov.zenleza.cmdp.model.rest.operational_data.OpData;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloraminePoe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxide;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGenericSampleType;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmHaa5;
import gov.zenleza.cmdp.transform.model_pdf.ModelPdfTransformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.io.FileUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Class to implement OperationalDataPdfService Interface.
 */
@Service("operationalDataPdfService")
public class OperationalDataPdfServiceImpl implements OperationalDataPdfService {

	@Autowired
	private OperationalDataService operationalDataService;

	/**
	 * transformOpData renders a finished list of strings into a PDF. Each field below turns one
	 * record of its type into JSON or XML.
	 */
	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpData> transformOpData;

	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpDataCfe> transformOpDataCfe;

	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpDataIfe> transformOpDataIfe;

	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpDataClDioxide> transformOpDataClDioxide;

	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpDataClChloraminePoe> transformOpDataClChloraminePoe;

	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpDataClChloramineDs> transformOpDataClChloramineDs;

	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpDataToc> transformOpDataToc;

	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpDataGenericSampleType> transformOpDataGenericSampleType;

	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpDataBromate> transformOpDataBromate;

	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpDataTthmHaa5> transformOpDataTthmHaa5;

	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<OpDataLcrWqp> transformOpDataLcrWqp;

	/**
	 * Get Operational Data JSON Strings for a job
	 * 
	 * @param jobId
	 *            the job id
	 * @return a list of JSON strings
	 * @throws Exception
	 *             default exception
	 */
	@Override
	public List<String> findOperationalDataJsonStrings(Integer jobId) throws Exception {
		List<String> output = new ArrayList<String>();
		// A null job id is replaced with -1, so the lookup is always called with a value.
		if (jobId == null) {
			jobId = -1;
		}

		List<Object> operationalDataList = operationalDataService.getOpDataDetailByJobId(jobId);
		// Records keep the order returned by the service. The first matching instanceof wins, so
		// each record is rendered once. Objects of any other type are dropped without error. Keep
		// this branch list matching the XML version so both formats cover the same types.
		for (Object obj : operationalDataList) {

			if (obj instanceof OpDataCfe) {
				OpDataCfe op = (OpDataCfe) obj;
				output.add(transformOpDataCfe.transformToJsonString(op));

			} else if (obj instanceof OpDataIfe) {
				OpDataIfe op = (OpDataIfe) obj;
				output.add(transformOpDataIfe.transformToJsonString(op));

			} else if (obj instanceof OpDataClDioxide) {
				OpDataClDioxide op = (OpDataClDioxide) obj;
				output.add(transformOpDataClDioxide.transformToJsonString(op));

			} else if (obj instanceof OpDataClChloraminePoe) {
				OpDataClChloraminePoe op = (OpDataClChloraminePoe) obj;
				output.add(transformOpDataClChloraminePoe.transformToJsonString(op));

			} else if (obj instanceof OpDataClChloramineDs) {
				OpDataClChloramineDs op = (OpDataClChloramineDs) obj;
				output.add(transformOpDataClChloramineDs.transformToJsonString(op));

			} else if (obj instanceof OpDataToc) {
				OpDataToc op = (OpDataToc) obj;
				output.add(transformOpDataToc.transformToJsonString(op));

			} else if (obj instanceof OpDataGenericSampleType) {
				OpDataGenericSampleType op = (OpDataGenericSampleType) obj;
				output.add(transformOpDataGenericSampleType.transformToJsonString(op));

			} else if (obj instanceof OpDataBromate) {
				OpDataBromate op = (OpDataBromate) obj;
				output.add(transformOpDataBromate.transformToJsonString(op));

			} else if (obj instanceof OpDataTthmHaa5) {
				OpDataTthmHaa5 op = (OpDataTthmHaa5) obj;
				output.add(transformOpDataTthmHaa5.transformToJsonString(op));

			} else if (obj instanceof OpDataLcrWqp) {
				OpDataLcrWqp op = (OpDataLcrWqp) obj;
				output.add(transformOpDataLcrWqp.transformToJsonString(op));

			}
		}

		return output;
	}

	/**
	 * Builds one XML document that wraps every fragment in a single <job> element. A null job id
	 * is handled as in findOperationalDataXmlStrings.
	 */
	@Override
	public String findOperationDataXmlString(Integer jobId) throws Exception {
		List<String> operationalData = findOperationalDataXmlStrings(jobId);

		// The only declaration is written here. An empty list yields the declaration followed by
		// an empty <job></job> pair.
		String output = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String begin = "\n<job>";
		String end = "\n</job>";

		output = output + begin;

		// strip each fragment's own XML declaration before wrapping it in <job>
		for (String opData : operationalData) {
			// A second declaration inside <job> would not be well-formed XML, so every declaration
			// is removed, not only a leading one. For example, <?xml version="1.0"?><cfe/> becomes
			// <cfe/>. Because '.' does not match a newline, a declaration split across lines is
			// left in place.
			opData = opData.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
			output = output + "\n" + opData;
		}

		output = output + end;
		return output;
	}

	/**
	 * Get Operational Data XML Strings for a job
	 * 
	 * @param jobId
	 *            the job id
	 * @return a list of XML strings
	 * @throws Exception
	 *             default exception
	 */
	@Override
	public List<String> findOperationalDataXmlStrings(Integer jobId) throws Exception {
		List<String> output = new ArrayList<String>();
		if (jobId == null) {
			jobId = -1;
		}

		List<Object> operationalDataList = operationalDataService.getOpDataDetailByJobId(jobId);
		for (Object obj : operationalDataList) {

			if (obj instanceof OpDataCfe) {
				OpDataCfe op = (OpDataCfe) obj;
				output.add(transformOpDataCfe.transformToXmlString(op));

			} else if (obj instanceof OpDataIfe) {
				OpDataIfe op = (OpDataIfe) obj;
				output.add(transformOpDataIfe.transformToXmlString(op));

			} else if (obj instanceof OpDataClDioxide) {
				OpDataClDioxide op = (OpDataClDioxide) obj;
				output.add(transformOpDataClDioxide.transformToXmlString(op));

			} else if (obj instanceof OpDataClChloraminePoe) {
				OpDataClChloraminePoe op = (OpDataClChloraminePoe) obj;
				output.add(transformOpDataClChloraminePoe.transformToXmlString(op));

			} else if (obj instanceof OpDataClChloramineDs) {
				OpDataClChloramineDs op = (OpDataClChloramineDs) obj;
				output.add(transformOpDataClChloramineDs.transformToXmlString(op));

			} else if (obj instanceof OpDataToc) {
				OpDataToc op = (OpDataToc) obj;
				output.add(transformOpDataToc.transformToXmlString(op));

			} else if (obj instanceof OpDataGenericSampleType) {
				OpDataGenericSampleType op = (OpDataGenericSampleType) obj;
				output.add(transformOpDataGenericSampleType.transformToXmlString(op));

			} else if (obj instanceof OpDataBromate) {
				OpDataBromate op = (OpDataBromate) obj;
				output.add(transformOpDataBromate.transformToXmlString(op));

			} else if (obj instanceof OpDataTthmHaa5) {
				OpDataTthmHaa5 op = (OpDataTthmHaa5) obj;
				output.add(transformOpDataTthmHaa5.transformToXmlString(op));

			} else if (obj instanceof OpDataLcrWqp) {
				OpDataLcrWqp op = (OpDataLcrWqp) obj;
				output.add(transformOpDataLcrWqp.transformToXmlString(op));

			}
		}

		return output;
	}

	/**
	 * Get Operational Data JSON Byte Array for a job
	 * 
	 * @param jobId
	 *            the job id
	 * @return a byte array
	 * @throws Exception
	 *             default exception
	 */
	@Override
	public byte[] findOperationalDataJsonPdfBytes(Integer jobId) throws Exception {
		List<String> jsonStrings = this.findOperationalDataJsonStrings(jobId);
		// The JSON strings, one per record, form the PDF content. When the job has no records, an
		// empty list is passed.
		return transformOpData.transformToPdfByteArray(jsonStrings);
	}

	/**
	 * Get Operational Data XML stuff as one big byte array
	 * 
	 * @param jobId
	 *            the job id
	 * @return a byte array
	 * @throws Exception
	 *             default exception
	 */
	@Override
	public byte[] findOperationalDataXmlPdfBytes(Integer jobId) throws Exception {
		List<String> xmlStrings = this.findOperationalDataXmlStrings(jobId);
		// XML fragments go through the same transformOpData as JSON, one string per record.
		return transformOpData.transformToPdfByteArray(xmlStrings);
	}

	/**
	 * Get PDF Byte Array Stream for a job containing Operational Data JSON
	 * Strings
	 * 
	 * @param jobId
	 *            the job id
	 * @return a byte array stream
	 * @throws Exception
	 *             default exception
	 */
	@Override
	public ByteArrayOutputStream findOperationalDataJsonByteArrayOutputStream(Integer jobId) throws Exception {
		List<String> jsonStrings = this.findOperationalDataJsonStrings(jobId);
		return transformOpData.transformToPdfByteArrayOutputStream(jsonStrings);
	}

	/**
	 * Get PDF Byte Array Stream for a job containing Operational Data XML
	 * Strings
	 * 
	 * @param jobId
	 *            the job id
	 * @return a byte array stream
	 * @throws Exception
	 *             default exception
	 */
	@Override
	public ByteArrayOutputStream findOperationalDataXmlByteArrayOutputStream(Integer jobId) throws Exception {
		List<String> xmlStrings = this.findOperationalDataXmlStrings(jobId);
		return transformOpData.transformToPdfByteArrayOutputStream(xmlStrings);
	}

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
	@Override
	public void writeOperationalDataJsonPdfBytes(String filePath, Integer jobId) throws Exception {
		byte[] bytes = this.findOperationalDataJsonPdfBytes(jobId);

		if (bytes != null) {
			// TRUNCATE_EXISTING matters when overwriting: without it, a shorter PDF would leave
			// the old file's trailing bytes in place. When bytes are null, nothing is written and
			// any existing file stays as it was.
			Files.write(Paths.get(filePath), bytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		}

	}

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
	@Override
	public void writeOperationalDataXmlPdfBytes(String filePath, Integer jobId) throws Exception {
		byte[] bytes = this.findOperationalDataXmlPdfBytes(jobId);

		if (bytes != null) {
			Files.write(Paths.get(filePath), bytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		}
	}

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
	@Override
	public void writeOperationalDataJsonPdfStream(String filePath, Integer jobId) throws Exception {
		ByteArrayOutputStream byteArrayStream = this.findOperationalDataJsonByteArrayOutputStream(jobId);

		if (byteArrayStream != null) {
			try {
				// FileOutputStream replaces an existing file's contents. An IOException from
				// opening or writing is printed here and not passed to the caller.
				OutputStream outputStream = new FileOutputStream(new File(filePath));
				byteArrayStream.writeTo(outputStream);
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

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
	@Override
	public void writeOperationalDataXmlPdfStream(String filePath, Integer jobId) throws Exception {
		ByteArrayOutputStream byteArrayStream = this.findOperationalDataXmlByteArrayOutputStream(jobId);

		if (byteArrayStream != null) {
			try {
				// This path behaves like the JSON stream writer: the file is overwritten, and an
				// IOException is printed, not thrown.
				OutputStream outputStream = new FileOutputStream(new File(filePath));
				byteArrayStream.writeTo(outputStream);
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes the single wrapped XML document, replacing any existing file. FileUtils creates
	 * missing parent directories.
	 */
	@Override
	public void writeOperationalDataXmlPdfString(String filePath, Integer jobId) throws Exception {
		String operationalData = findOperationDataXmlString(jobId);
		FileUtils.writeStringToFile(new File(filePath), operationalData);
	}

}

/*
 * Assembles one job's samples, composite samples, operational data and job details into XML
 * strings, an HTML page or PDF bytes, and writes some of these to files. Sample, composite and job
 * models pass through injected ModelPdfTransformer instances to become XML or JSON strings, while
 * operational data arrives as ready XML from OperationalDataPdfService. The combined-document
 * methods strip each fragment's XML declaration and wrap the fragments inside a single job
 * element. The order is job details, samples, composite samples, then operational data, and each
 * part appears only in the methods that fetch it. The write methods first build bytes, a stream or
 * a string through the matching find method and then save it to the given path.
 */
package gov.zenleza.cmdp.service.main.job;

import gov.zenleza.cmdp.model.rest.job.Job;
import gov.zenleza.cmdp.model.rest.job.JobFile;
import gov.zenleza.cmdp.model.rest.submission.CompositeSample;
import gov.zenleza.cmdp.model.rest.submission.CompositeSampleResultChem;
import gov.zenleza.cmdp.model.rest.submission.Sample;
import gov.zenleza.cmdp.persist.repository.submission.SampleRepository;
import gov.zenleza.cmdp.service.main.common.CmdpDatabaseException;
import gov.zenleza.cmdp.service.main.common.UserOrganization;
import gov.zenleza.cmdp.service.main.composite.CompositeService;
import gov.zenleza.cmdp.service.main.operational_data.OperationalDataPdfService;
import gov.zenleza.cmdp.service.main.submission.SubmissionService;
import gov.zenleza.cmdp.transform.model_pdf.ModelPdfTransformer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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
 * Registered under the bean name jobPdfService. All collaborators are field-injected, so the
 * methods share no state beyond these injected services.
 */
@Service("jobPdfService")
public class JobPdfServiceImpl implements JobPdfService {

	@Autowired
	private JobService jobService;
	 
	@Autowired
	private SampleRepository sampleRepository; 
	
	@Autowired
	private SubmissionService submissionService;
	
	@Autowired
	private CompositeService compositeService;
	
	@Autowired
	private JobFileService jobFileService;
	
	@Autowired
	private OperationalDataPdfService opDataPdfService;
	
	/**
	 * Renders single samples to XML or JSON, and also turns every string list in this class into
	 * PDF bytes or streams, including the attachment list.
	 */
	@Resource(type = ModelPdfTransformer.class)
    ModelPdfTransformer<Sample> transformModelToPdf; 
	
	@Resource(type = ModelPdfTransformer.class)
    ModelPdfTransformer<CompositeSample> transformcompositToxml;
	
	@Resource(type = ModelPdfTransformer.class)
    ModelPdfTransformer<Job> transformModelJobToPdf;
	
	@Resource(type = ModelPdfTransformer.class)
	ModelPdfTransformer<JobFile> transformJobFileModelToPdf;
	
	/**
	 * Produces one JSON string per sample, in the order submissionService.findSamples returns
	 * them.
	 */
	@Override
	public List<String> findSampleJsonStrings(Integer jobId) throws Exception {
		List<String> output = new ArrayList<>();
		if (null == jobId) {
			jobId = -1; // return empty list
		}
		
		List<Sample> sampleList = submissionService.findSamples(jobId);
		for (Sample sr : sampleList) {
			output.add(transformModelToPdf.transformToJsonString(sr));
		}
        
		return output;
	}

	@Override
	public String findSampleXmlString(UserOrganization userOrg, Integer jobId) throws Exception {
		List<String> samples = findSampleXmlStrings(userOrg, jobId);
		// The declaration is written once here; each appended fragment has its own declaration
		// removed below.
		String output = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		
		String begin = "\n<job>";
		String end = "\n</job>";
		
		output += begin;
		
		for (String sr : samples) {
			// replaceAll removes every <?xml ... ?> declaration found within a line, because only
			// the one at the top may appear in the combined document. trim then drops the line
			// break left behind, so a fragment made of a declaration line followed by <sample/>
			// becomes just <sample/>.
			sr = sr.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim(); // remove the first line of xml
			output += "\n" + sr;
		}
		
		output += end;
        
		return output;
	}
	
	/**
	 * Builds one job document from job details, samples, composite samples and operational data,
	 * with each fragment on its own line. With no data at all, the result is the declaration plus
	 * an empty job element.
	 */
	@Override
	public String findSampleAndOperationalDataXmlString(UserOrganization userOrg, Integer jobId) throws Exception {
		List<String> samples = findSampleXmlStrings(userOrg, jobId);
		List<String> compSamples = findCompositeSamplesXMLByJobId(userOrg, jobId);
		// Operational data gets the raw jobId, while the sample and composite helpers map a null
		// id to -1 themselves.
		List<String> operationalData = opDataPdfService.findOperationalDataXmlStrings(jobId);
		
		String output = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		
		String begin = "\n<job>";
		String end = "\n</job>";
		
		output += begin;
		//add job level details
		output += findJobXmlStrings(jobId);
		
		//add samples
		for (String sr : samples) {
			sr = sr.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim(); // remove the first line of xml
			output += "\n" + sr;
		}
		
		//add composite samples
		for (String compsample : compSamples) {
			compsample = compsample.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim(); // remove the first line of xml
			output += "\n" + compsample;
		}
		
		//add operational data
		for (String opData : operationalData) {
			opData = opData.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim(); // remove the first line of xml
			output += "\n" + opData;
		}
		
		output += end;
        
		return output;
	}
	
	/**
	 * Uses the same envelope as findSampleAndOperationalDataXmlString but holds only job details
	 * and operational data.
	 */
	@Override
	public String findOperationalDataXmlString(UserOrganization userOrg, Integer jobId) throws Exception {
		List<String> operationalData = opDataPdfService.findOperationalDataXmlStrings(jobId);
		
		String output = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		
		String begin = "\n<job>";
		String end = "\n</job>";
		
		output += begin;
		//add job level details
		output += findJobXmlStrings(jobId);
		
		//add operational data
		for (String opData : operationalData) {
			opData = opData.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim(); // remove the first line of xml
			output += "\n" + opData;
		}
		
		output += end;
        
		return output;
	}
	
	@Override
	public String generateJobSampleHtmlAsString(UserOrganization userOrg, Integer jobId) throws Exception {
		List<String> samples = findSampleXmlStrings(userOrg, jobId);
		List<String> compositeList = findCompositeSamplesXMLByJobId(userOrg, jobId);
		List<String> operationalData = opDataPdfService.findOperationalDataXmlStrings(jobId);
		
		String output = "";
        
        String begin = "\n<job>";
		String end = "\n</job>";
		
	     output += begin;
	     //add job information
	     output += findJobXmlStrings(jobId);
	     
	     for (String sr : samples) {
				sr = sr.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim(); // remove the first line of xml
				output += "\n" + sr;
		 }
	    
	     for (String sr : compositeList) {
			sr = sr.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim(); // remove the first line of xml
			output += "\n" + sr;
	     }
	     
	     //add operational data
	    for (String opData : operationalData) {
			opData = opData.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim(); // remove the first line of xml
			output += "\n" + opData;
		}
	    
     output += end;
        
	     output = readFile(output);
		return output;
	}
	
	/**
	 * Converts each composite sample of the job, already filled with its samples and chemistry
	 * results, to an XML string.
	 */
	private List<String> findCompositeSamplesXMLByJobId(UserOrganization userOrg, Integer jobId) throws Exception{

		if (null == jobId) {
			jobId = -1; // return empty list
		}
		
		List<String> output  = new ArrayList<>();
		
		List<CompositeSample> compositeList = findCompositeSampleByJobId(userOrg, jobId);
		
		for (CompositeSample composite : compositeList) {
			output.add(transformcompositToxml.transformToXmlString(composite));
		}
	        
		return output;
		
	}
	
	/**
	 * Loads the job's composite samples and then runs two more lookups per composite id, attaching
	 * its member samples and its chemistry results. This gives the transformer complete models,
	 * and the returned objects are mutated in place. For example, a job with three composites
	 * causes one plus six service calls.
	 */
	private List<CompositeSample> findCompositeSampleByJobId(UserOrganization userOrg, Integer jobId) throws CmdpDatabaseException{
		List<CompositeSample> compositesamples = compositeService.findCompositeSampleByJobId(userOrg, jobId);
		
		//set samples in composite sample
		for (CompositeSample composite : compositesamples) {
			List<Sample> samples = submissionService.findSampleByCompositeSampleId(userOrg, composite.getId());
			composite.setSamples(samples);
			
			List<CompositeSampleResultChem> compResultChem = compositeService.findCompositeSampleChemByCompositeSampleId(userOrg,composite.getId() );
			composite.setCompositeChemsResults(compResultChem);
		}
		
		return compositesamples;
	}
	
	
	/**
	 * Copies the classpath resource JobFile.html line by line, swapping any line that equals
	 * exactly {JOBFILECONTENT}, with no surrounding spaces, for the built job XML. Every line,
	 * including the last and the inserted content, is followed by the system line separator, so
	 * the template's line endings become the platform's.
	 */
	private String readFile(String output) throws IOException {
		ClassLoader classLoader = getClass().getClassLoader();
		InputStream is = classLoader.getResourceAsStream("JobFile.html");
		
    // An InputStreamReader created without a charset decodes the template with the JVM default
    // charset.
    InputStreamReader in = new InputStreamReader(is);
    BufferedReader reader = new BufferedReader(in);
    
    String line = null;
    StringBuilder stringBuilder = new StringBuilder();
    String ls = System.getProperty("line.separator");

    try {
        while((line = reader.readLine()) != null) {
        	if (line.equals("{JOBFILECONTENT}")) {
        		stringBuilder.append(output);
        	}
        	else {
        		stringBuilder.append(line);
        		
        	}
            stringBuilder.append(ls);
        }

        return stringBuilder.toString();
    } finally {
        // Closing the BufferedReader also closes the wrapped reader and resource stream, and the
        // finally block runs whether reading succeeds or throws.
        reader.close();
    }
	}

	@Override
	public String findJobXmlStrings(Integer jobId) throws Exception {
		String output ="";
		if (null == jobId) {
			jobId = -1; // matches no job
		}
		
		//find job model
		Job job = jobService.findJobDetailsByJobId(jobId);
		// When no job is found, output stays empty; replaceAll and trim leave an empty string
		// unchanged, so callers append nothing.
		if(job!=null) {
			output = transformModelJobToPdf.transformToXmlString(job);
		}
		
		output = output.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim(); // remove the first line of xml
		
		return output;
	}

	/**
	 * Produces one XML string per sample, each still carrying its own declaration. The lookup goes
	 * by job id only.
	 */
	@Override
	public List<String> findSampleXmlStrings(UserOrganization userOrg, Integer jobId) throws Exception {
	    
		List<String> output = new ArrayList<>();
		if (null == jobId) {
			jobId = -1; // return empty list
		}
		
		List<Sample> sampleList = submissionService.findSamples(jobId);
		for (Sample sr : sampleList) {
			output.add(transformModelToPdf.transformToXmlString(sr));
		}
        
		return output;
		
	}

	/**
	 * Wraps the single job-file XML in a list so it can be passed to the list-based PDF
	 * conversion.
	 */
	public List<String> findAttachmentXmlStrings(UserOrganization userOrg,Integer jobFileId) throws Exception{
	    
		List<String> output = new ArrayList<>();
		if (null == jobFileId) {
			jobFileId = -1; // matches no job file
		}
		
		JobFile jobFile = jobFileService.findJobFileByFileId(userOrg, jobFileId);
		output.add(transformJobFileModelToPdf.transformToXmlString(jobFile));
		
		return output;
		
	}
	
	
	
	
	/**
	 * Builds the PDF from JSON sample strings; the XML variant below differs only in which string
	 * list it feeds to the transformer.
	 */
	@Override
	public byte[] findSampleJsonPdfBytes(Integer jobId) throws Exception {
		List<String> jsonStrings = findSampleJsonStrings(jobId);
        return transformModelToPdf.transformToPdfByteArray(jsonStrings);
	}

	@Override
	public byte[] findSampleXmlPdfBytes(UserOrganization userOrg, Integer jobId) throws Exception {
		List<String> xmlStrings = findSampleXmlStrings(userOrg, jobId);
        return transformModelToPdf.transformToPdfByteArray(xmlStrings);
	}

	@Override
	public ByteArrayOutputStream findSampleJsonByteArrayOutputStream(Integer jobId) throws Exception {
		List<String> jsonStrings = findSampleJsonStrings(jobId);
        return transformModelToPdf.transformToPdfByteArrayOutputStream(jsonStrings);
	}

	@Override
	public ByteArrayOutputStream findSampleXmlByteArrayOutputStream(UserOrganization userOrg, Integer jobId) throws Exception {
		List<String> xmlStrings = findSampleXmlStrings(userOrg, jobId);
        return transformModelToPdf.transformToPdfByteArrayOutputStream(xmlStrings);
	}
	
	/**
	 * CREATE with TRUNCATE_EXISTING makes a new file or overwrites an existing one from the start.
	 * When the transformer returns null, nothing is written and any existing file stays as it was.
	 */
	@Override
	public void writeSampleJsonPdfBytes(String path, Integer jobId) throws Exception {
		byte[] bytes = findSampleJsonPdfBytes(jobId);
		if (bytes != null) {
			Files.write(Paths.get(path), bytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		}
		
	}

	@Override
	public void writeSampleXmlPdfBytes(UserOrganization userOrg, String path, Integer jobId) throws Exception {
		byte[] bytes = findSampleXmlPdfBytes(userOrg, jobId);
		if (bytes != null) {
			Files.write(Paths.get(path), bytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		}
	}

	/**
	 * FileOutputStream creates or truncates the file at path, and writeTo copies the whole buffer
	 * in one call. A null stream skips the write.
	 */
	@Override
	public void writeSampleJsonPdfStream(String path, Integer jobId) throws Exception {
		ByteArrayOutputStream byteArrayStream = findSampleJsonByteArrayOutputStream(jobId);
		
		if (byteArrayStream != null) {
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(path));
            byteArrayStream.writeTo(outputStream);
            outputStream.close();
        } catch (IOException e) {
            throw e;
        } 
		}
	}

	/**
	 * Works like writeSampleJsonPdfStream, but the buffered PDF comes from the sample XML strings.
	 */
	@Override
	public void writeSampleXmlPdfStream(UserOrganization userOrg, String path, Integer jobId) throws Exception {
		ByteArrayOutputStream byteArrayStream = findSampleXmlByteArrayOutputStream(userOrg, jobId);
		
		if (byteArrayStream != null) {
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(path));
            byteArrayStream.writeTo(outputStream);
            outputStream.close();
        } catch (IOException e) {
            throw e;
        } 
		}
		
	}

	/**
	 * Writes the combined sample XML text with commons-io, replacing any existing file content.
	 * This overload without a charset uses the JVM default charset.
	 */
	@Override
	public void writeSampleXmlPdfString(UserOrganization userOrg, String path, Integer jobId) throws Exception {
		String samples = findSampleXmlString(userOrg, jobId);
		FileUtils.writeStringToFile(new File(path), samples);
	}

	/**
	 * Saves the full job document with job details, samples, composites and operational data,
	 * using the same commons-io write as the sample-only version.
	 */
	@Override
	public void writeSampleAndOperationalDataXmlString(UserOrganization userOrg, String path, Integer jobId)
			throws Exception {
		String output = findSampleAndOperationalDataXmlString(userOrg, jobId);
		FileUtils.writeStringToFile(new File(path), output);
	}
	
	/**
	 * Renders the one-element attachment list to PDF bytes through the sample transformer.
	 */
	@Override
	public byte[] findAttachmentXmlPdfBytes(UserOrganization userOrg, Integer jobFileId) throws Exception {
		List<String> xmlStrings = findAttachmentXmlStrings(userOrg, jobFileId);
        return transformModelToPdf.transformToPdfByteArray(xmlStrings);
	}
	
	

}

package gov.zenleza.cmdp.transform.model_pdf;

import com.fasterxml.jackson.xml.XmlMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import gov.zenleza.cmdp.model.BaseModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.stereotype.Component;

/**
 * The Class ModelPdfTransformer, which is for covert among json, xml and pdf format
 * 
 * @param <S>
 *            the generic type
 */
@Component("modelPdfTransformer")
public class ModelPdfTransformer<S extends BaseModel> {

    
    /**
     * Transform to json string.
     *
     * @param src the src
     * @param arguments the arguments
     * @return the string in json
     * @throws Exception the exception
     */
    public String transformToJsonString(S src, Object ... arguments) throws Exception {
        String prettyJsonString="";
        try {
            ObjectMapper jsonMapper = new ObjectMapper();
            // Jackson does the serialization, so its settings decide which fields appear. Gson
            // only re-indents the resulting tree.
            String jsonString = jsonMapper.writeValueAsString(src);
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(jsonString);
            prettyJsonString = gson.toJson(je);
            
        } catch (JsonGenerationException e) {
            throw e;
        } catch (JsonMappingException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        }
        
        return prettyJsonString;
    }

    
    /**
     * Transform to xml string.
     *
     * @param src the src
     * @param arguments the arguments
     * @return the string in xml
     * @throws Exception the exception
     */
    public String transformToXmlString(S src, Object ... arguments) throws Exception {
        String prettyXmlString="";
        try {
            XmlMapper xmlMapper = new XmlMapper();
            String xlmString = xmlMapper.writeValueAsString(src);
            // Entities are wrapped in CDATA before parsing, so each one reaches the output as
            // literal text rather than being decoded. For example, &amp; becomes
            // <![CDATA[&amp;]]>.
            xlmString=escapeXmlforXsl(xlmString);
            
            Document doc= DocumentHelper.parseText(xlmString);
            
            StringWriter sw = new StringWriter();
            OutputFormat format = OutputFormat.createPrettyPrint();
            XMLWriter xw = new XMLWriter(sw, format);
            xw.write(doc);
            
            prettyXmlString=sw.toString();
            
        } catch (JsonGenerationException e) {
            throw e;
        } catch (JsonMappingException e) {
            throw e;
        } catch (DocumentException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        }
        
        return prettyXmlString;
    }

    
    /**
     * Transform to pdf byte array.
     *
     * @param prettyStrings the pretty strings
     * @return the byte[] in PDF
     * @throws Exception the exception
     */
    public byte[] transformToPdfByteArray(List<String> prettyStrings) throws Exception {
        ByteArrayOutputStream stream= transformToPdfByteArrayOutputStream(prettyStrings);
        // A null stream means the input list was null or empty, and that null is passed through as
        // the result.
        if (stream == null){
            return null;
        }
        return stream.toByteArray();
        
    }
    
    /**
     * Transform to pdf byte array OutputStream.
     *
     * @param prettyStrings the pretty strings
     * @return the PDF as a byte array output stream
     * @throws Exception the exception
     */
    public ByteArrayOutputStream transformToPdfByteArrayOutputStream(List<String> prettyStrings) throws Exception {
        ByteArrayOutputStream byteArrayStream = null;
        
        // A null or empty list returns null, not an empty PDF.
        if ((prettyStrings==null) || (prettyStrings.size()<=0)) {
            return byteArrayStream;
        }
        
        byteArrayStream = new ByteArrayOutputStream();
        try {
            
            
            com.itextpdf.text.Document document = new com.itextpdf.text.Document();
            // The writer has to be attached before open() so that everything written to the
            // document lands in byteArrayStream.
            PdfWriter.getInstance(document, byteArrayStream);
            document.open();
            Chunk chunk = new Chunk("Model:");
            
            chunk.setUnderline(1, -2);
            
            for (String jsonString : prettyStrings) {
                // Each string becomes its own paragraph, preceded by a line break.
                document.add( Chunk.NEWLINE );
                document.add(new Paragraph(jsonString));
            }
            // The PDF bytes are complete only after close() has finished the document.
            document.close();
            
            // Closing a ByteArrayOutputStream has no effect, so callers can still read the
            // returned stream.
            byteArrayStream.close();
            
            
        } catch (Exception e) {
            throw e;
        }
        
        return byteArrayStream;
    }
    
    /**
     * Conver json to object.
     *
     * @param message the message
     * @param toValueType the to value type
     * @return the s
     */
    public S ConverJsonToObject(String message,Class<S> toValueType) {
        
        S object=null;
        
        try {
            //convert json to object
            ObjectMapper mapper = new ObjectMapper();
            
            
            // If reading fails, the stack trace is printed and null is returned, so callers must
            // check for null.
            object =mapper.readValue(message, toValueType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return object;
    }
    
    
    
    
    private String escapeXmlforXsl(String xmlIn) {
        
        // replaceAll takes regular expressions, but these patterns and replacements contain no
        // special characters, so they match and insert literally.
        xmlIn = xmlIn.replaceAll ("&amp;", "<![CDATA[&amp;]]>");
        xmlIn = xmlIn.replaceAll("&quot;", "<![CDATA[&quot;]]>");
        xmlIn = xmlIn.replaceAll("&lt;", "<![CDATA[&lt;]]>");       
        xmlIn = xmlIn.replaceAll("&gt;", "<![CDATA[&gt;]]>");
        xmlIn = xmlIn.replaceAll("&apos;", "<![CDATA[&apos;]]>");
        
        return xmlIn;
        
    }
    
    
}

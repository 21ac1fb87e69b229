package gov.zenleza.cmdp.transform.model_pdf;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.springframework.stereotype.Component;

import us.net.veltevio.EDWR;

/**
 * The Class ModelStateXMLTransformer, which is for convert the state eDWR document to xml
 */
@Component("modelStateXMLTransformer")
public class ModelStateXMLTransformer {

    /**
     * Transform to state xml string.
     *
     * @param edwr the eDWR document
     * @return the string in xml
     * @throws Exception the exception
     */
    public String transformToStateXmlString(EDWR edwr) throws Exception {
        JAXBContext jaxbContext = JAXBContext.newInstance(EDWR.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
        jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        StringWriter writer = new StringWriter();
        jaxbMarshaller.marshal(edwr, writer);
        return writer.toString();
    }

}

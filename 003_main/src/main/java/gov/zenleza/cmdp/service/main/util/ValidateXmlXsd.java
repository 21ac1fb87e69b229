package gov.zenleza.cmdp.service.main.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ValidateXmlXsd {

	/**
	 * Validates the xml against the named schema, loaded from the classpath.
	 * 
	 * @param xml
	 * @param xsdName
	 * @return all the errors found; empty when the xml is valid
	 * @throws IOException when the schema is not on the classpath
	 */
	public static List<SAXParseException> validateXmlXsd(String xml, String xsdName) throws IOException {
		URL xsd = ValidateXmlXsd.class.getClassLoader().getResource(xsdName);
		if (xsd == null) {
			throw new FileNotFoundException("Schema not found on the classpath: " + xsdName);
		}

		Validator validator;
		try {
			Schema schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(xsd);
			validator = schema.newValidator();
		} catch (SAXException e) {
			throw new IllegalStateException("Unable to load the schema " + xsdName, e);
		}

		final List<SAXParseException> exceptions = new ArrayList<SAXParseException>();
		validator.setErrorHandler(new ErrorHandler() {

			@Override
			public void warning(SAXParseException exception) {
			}

			@Override
			public void error(SAXParseException exception) {
				exceptions.add(exception);
			}

			@Override
			public void fatalError(SAXParseException exception) throws SAXException {
				// the xml cannot be read further; collected once below
				throw exception;
			}
		});

		try {
			validator.validate(new StreamSource(new StringReader(xml)));
		} catch (SAXParseException e) {
			exceptions.add(e);
		} catch (SAXException e) {
			exceptions.add(new SAXParseException(e.getMessage(), null, e));
		}
		return exceptions;
	}
}

package gov.zenleza.cmdp.custom.jaxb;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;

/**
 * Stops unmarshalling on errors, so that a malformed file ends in a JAXBException; warnings are ignored.
 */
public class UnmarshallerValidationEventHandler implements ValidationEventHandler {

    @Override
    public boolean handleEvent(ValidationEvent event) {
        return event.getSeverity() == ValidationEvent.WARNING;
    }
}

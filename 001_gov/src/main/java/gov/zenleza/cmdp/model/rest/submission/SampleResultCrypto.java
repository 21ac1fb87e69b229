/*
 * Crypto result that reuses every field and accessor of the microbial result and changes only
 * which properties are listed for validation, under its own XML root element.
 */
package gov.zenleza.cmdp.model.rest.submission;

import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * This class represents one crypto sample result
 */
@XmlRootElement(name = "sampleResultCrypto")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class SampleResultCrypto extends SampleResultMicro {

    /**
     * Replaces rather than extends the inherited list: super is not called, so volumeAssayed is
     * left out and filteredVolExamined is added, while the other three entries match the parent's.
     */
    @Override
    public void assignValidationFields(Map<String, String> validationFields) {
        validationFields.put("analysisStartDt", "Analysis Start Date");
        validationFields.put("analysisStartTime", "Analysis Start Time");
        validationFields.put("filteredVolExamined", " 100% Filtered Volume Examined?");
        validationFields.put("methodId", "Method");
        
    }

}

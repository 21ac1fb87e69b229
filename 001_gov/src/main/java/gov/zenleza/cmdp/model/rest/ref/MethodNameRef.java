package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * Reference data for a method name.
 */
@XmlRootElement(name = "methodNameRef")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class MethodNameRef {

    /** Synthetic */
    private long methodNameRefId;

    /** Method Name */
    private String methodNm;

    /**
     * The getter for property 'methodNameRefId'.
     *
     * @return Value for property 'methodNameRefId'.
     */
    public long getMethodNameRefId() {
        // Primitive long, so it reads 0 until set and cannot show a missing id as null.
        return methodNameRefId;
    }

    /**
     * The setter for property 'methodNameRefId'.
     *
     * @param methodNameRefId
     *            Value to set for property 'methodNameRefId'.
     */
    public void setMethodNameRefId(long methodNameRefId) {
        this.methodNameRefId = methodNameRefId;
    }

    /**
     * The getter for property 'methodNm'.
     *
     * @return Value for property 'methodNm'.
     */
    public String getMethodNm() {
        return methodNm;
    }

    /**
     * The setter for property 'methodNm'.
     *
     * @param methodNm
     *            Value to set for property 'methodNm'.
     */
    public void setMethodNm(String methodNm) {
        // Stored as given, with no trimming, length check or null check. This class does not
        // extend BaseModel and registers no validators.
        this.methodNm = methodNm;
    }

}

package gov.zenleza.cmdp.model.rest.ref;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * Reference data for a method code.
 */
@XmlRootElement(name = "methodCodeRef")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class MethodCodeRef {

    /** Synthetic */
    private long methodCodeRefId;

    /** Method Code */
    private String methodCd;
    
    /**
     * Despite the Id suffix, this holds a whole MethodNameRef, and its numeric id is reached
     * through getMethodNameRefId(). It is serialized as a nested object, not as a number.
     */
    private MethodNameRef methodNameRefId;

    /**
     * The getter for property 'methodCodeRefId'.
     *
     * @return Value for property 'methodCodeRefId'.
     */
    public long getMethodCodeRefId() {
        // Primitive long, so it reads 0 when never set, and an unset id looks the same as id 0.
        return methodCodeRefId;
    }

    /**
     * The setter for property 'methodCodeRefId'.
     *
     * @param methodCodeRefId
     *            Value to set for property 'methodCodeRefId'.
     */
    public void setMethodCodeRefId(long methodCodeRefId) {
        this.methodCodeRefId = methodCodeRefId;
    }

    /**
     * The getter for property 'methodCd'.
     *
     * @return Value for property 'methodCd'.
     */
    public String getMethodCd() {
        return methodCd;
    }

    /**
     * The setter for property 'methodCd'.
     *
     * @param methodCd
     *            Value to set for property 'methodCd'.
     */
    public void setMethodCd(String methodCd) {
        this.methodCd = methodCd;
    }

    /** <p>Getter for the field <code>methodNameRefId</code>.</p> */
    public MethodNameRef getMethodNameRefId() {
        return methodNameRefId;
    }

    /**
     * <p>Setter for the field <code>methodNameRefId</code>.</p>
     *
     * @param methodNameRefId a {@link gov.zenleza.cmdp.model.rest.ref.MethodNameRef} object.
     */
    public void setMethodNameRefId(final MethodNameRef methodNameRefId) {
        // Stores the caller's instance, not a copy. Null is accepted.
        this.methodNameRefId = methodNameRefId;
    }

}

/*
 * Flat, read-only-style summary of a water system, with type, water source, administrative
 * contact, preferred address, phone, email and status each already reduced to a single string.
 * Unlike WaterSystem it does not extend PrimeBaseModel, and its setters only assign, with no
 * setFieldValue call. It is serialized as "waterSystemBasicInfo" through its public getters and
 * setters. Instances are built either with the ten-argument constructor or with the empty
 * constructor followed by setters.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**WaterSystem Basic Info Container*/
@XmlRootElement(name = "waterSystemBasicInfo")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class WsBasicInfo {

    private String wsId;

    private String wsNm;

    private String wsType;

    private String waterSourceType;

    /**
     * A primitive int, so it defaults to 0 and cannot be null; an unknown count and a count of
     * zero look the same in the output.
     */
    private int populationCnt;

    private String administrativeContact;

    private String preferredAddress;

    private String preferredPhone;

    private String preferredEmail;

    private String status;

    /**
     * JAXB needs a no-argument constructor to create the object before filling it through setters.
     */
    public WsBasicInfo() {
    }

    /**
     * Nine of the ten parameters are strings, so swapping two of them still compiles; the order
     * follows the field declarations, for example wsId first and status last.
     */
    public WsBasicInfo(String wsId, String wsNm, String wsType, String waterSourceType, int populationCnt,
                       String administrativeContact, String preferredAddress, String preferredPhone,
                       String preferredEmail, String status) {
        // Assigns the fields directly rather than through the setters, so it has no side effects
        // beyond storing the values.
        this.wsId = wsId;
        this.wsNm = wsNm;
        this.wsType = wsType;
        this.waterSourceType = waterSourceType;
        this.populationCnt = populationCnt;
        this.administrativeContact = administrativeContact;
        this.preferredAddress = preferredAddress;
        this.preferredPhone = preferredPhone;
        this.preferredEmail = preferredEmail;
        this.status = status;
    }

    public String getWsId() {
        return wsId;
    }

    public void setWsId(String wsId) {
        this.wsId = wsId;
    }

    public String getWsNm() {
        return wsNm;
    }

    public void setWsNm(String wsNm) {
        this.wsNm = wsNm;
    }

    public String getWsType() {
        return wsType;
    }

    public void setWsType(String wsType) {
        this.wsType = wsType;
    }

    public String getWaterSourceType() {
        return waterSourceType;
    }

    public void setWaterSourceType(String waterSourceType) {
        this.waterSourceType = waterSourceType;
    }

    public int getPopulationCnt() {
        return populationCnt;
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void setPopulationCnt(int populationCnt) {
        this.populationCnt = populationCnt;
    }

    public String getAdministrativeContact() {
        return administrativeContact;
    }

    public void setAdministrativeContact(String administrativeContact) {
        this.administrativeContact = administrativeContact;
    }

    public String getPreferredAddress() {
        return preferredAddress;
    }

    public void setPreferredAddress(String preferredAddress) {
        this.preferredAddress = preferredAddress;
    }

    public String getPreferredPhone() {
        return preferredPhone;
    }

    public void setPreferredPhone(String preferredPhone) {
        this.preferredPhone = preferredPhone;
    }

    public String getPreferredEmail() {
        return preferredEmail;
    }

    public void setPreferredEmail(String preferredEmail) {
        this.preferredEmail = preferredEmail;
    }

    /**
     * Status is one free string here, whereas WaterSystem keeps a separate activity status id and
     * name.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

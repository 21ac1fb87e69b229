/*
 * Wraps ten lists of operational-data sample types into one XML document with root
 * operationalDatas, one list per type, with each item written under the element name on its
 * getter. It is a plain holder: it does not extend BaseModel, makes no setFieldValue or audit
 * calls, and its setters store the list reference as given. Binding again goes only through public
 * getters and setters, so the JSON property names come from the accessors and not from the fields.
 */
package gov.zenleza.cmdp.model.rest.operational_data;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;

@XmlRootElement(name = "operationalDatas")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY, setterVisibility = JsonAutoDetect.Visibility.PUBLIC_ONLY)
public class OperationalDatasXml {

    /**
     * Any list may be null. JAXB writes no element for a null or empty list, and otherwise writes
     * one element per item.
     */
    private List<OpDataGenericSampleType> opDataGenericSampleType;

    private List<OpDataToc> opDataToc;

    private List<OpDataLcrWqp> opDataLcrWqp;

    private List<OpDataClChloramineDs> opDataClChloramineDs;

    private List<OpDataClChloraminePoe> opDataClChloraminePoe;

    private List<OpDataClDioxide> opDataClDioxide;

    private List<OpDataIfe> opDataIfe;

    private List<OpDataCfe> opDataCfe;

    private List<OpDataBromate> opDataBromate;

    private List<OpDataTthmHaa5> opDataTthmHaa5;

    /**
     * Element names differ from property names: getOpDataGenericSampleType writes genericSample. A
     * document with two generic samples and one toc therefore holds two genericSample elements and
     * one toc element.
     */
    @XmlElement(name = "genericSample")
    public List<OpDataGenericSampleType> getOpDataGenericSampleType() {
        return opDataGenericSampleType;
    }

    public void setOpDataGenericSampleType(List<OpDataGenericSampleType> opDataGenericSampleType) {
        this.opDataGenericSampleType = opDataGenericSampleType;
    }


    @XmlElement(name = "toc")
    public List<OpDataToc> getOpDataToc() {
        return opDataToc;
    }

    public void setOpDataToc(List<OpDataToc> opDataToc) {
        this.opDataToc = opDataToc;
    }

    @XmlElement(name = "lcrWqp")
    public List<OpDataLcrWqp> getOpDataLcrWqp() {
        return opDataLcrWqp;
    }

    public void setOpDataLcrWqp(List<OpDataLcrWqp> opDataLcrWqp) {
        this.opDataLcrWqp = opDataLcrWqp;
    }

    /**
     * The Cl prefix in the property names appears as chlorine in the element names, both here and
     * in the poe and dioxide lists below.
     */
    @XmlElement(name = "chlorineChloramineDs")
    public List<OpDataClChloramineDs> getOpDataClChloramineDs() {
        return opDataClChloramineDs;
    }

    public void setOpDataClChloramineDs(List<OpDataClChloramineDs> opDataClChloramineDs) {
        this.opDataClChloramineDs = opDataClChloramineDs;
    }

    @XmlElement(name = "chlorineChloraminePoe")
    public List<OpDataClChloraminePoe> getOpDataClChloraminePoe() {
        return opDataClChloraminePoe;
    }

    public void setOpDataClChloraminePoe(List<OpDataClChloraminePoe> opDataClChloraminePoe) {
        this.opDataClChloraminePoe = opDataClChloraminePoe;
    }

    @XmlElement(name = "chlorineDioxide")
    public List<OpDataClDioxide> getOpDataClDioxide() {
        return opDataClDioxide;
    }

    public void setOpDataClDioxide(List<OpDataClDioxide> opDataClDioxide) {
        this.opDataClDioxide = opDataClDioxide;
    }


    @XmlElement(name = "ife")
    public List<OpDataIfe> getOpDataIfe() {
        return opDataIfe;
    }

    public void setOpDataIfe(List<OpDataIfe> opDataIfe) {
        this.opDataIfe = opDataIfe;
    }

    /**
     * Each list is read and written only through its own getter and setter pair. Adding a sample
     * type therefore needs a new field, an annotated getter and a setter.
     */
    @XmlElement(name = "cfe")
    public List<OpDataCfe> getOpDataCfe() {
        return opDataCfe;
    }

    public void setOpDataCfe(List<OpDataCfe> opDataCfe) {
        this.opDataCfe = opDataCfe;
    }

    @XmlElement(name = "bromate")
    public List<OpDataBromate> getOpDataBromate() {
        return opDataBromate;
    }

    public void setOpDataBromate(List<OpDataBromate> opDataBromate) {
        this.opDataBromate = opDataBromate;
    }

    /**
     * Each OpDataTthmHaa5 item writes its own nested tthm, haa5, tthmDetail and haa5Detail
     * elements inside its tthmHaa5 element.
     */
    @XmlElement(name = "tthmHaa5")
    public List<OpDataTthmHaa5> getOpDataTthmHaa5() {
        return opDataTthmHaa5;
    }

    public void setOpDataTthmHaa5(List<OpDataTthmHaa5> opDataTthmHaa5) {
        this.opDataTthmHaa5 = opDataTthmHaa5;
    }
}

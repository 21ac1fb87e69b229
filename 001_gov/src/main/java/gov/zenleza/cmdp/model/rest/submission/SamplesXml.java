/*
 * Binds a "samples" XML document to Java lists and back through JAXB, with each list holding one
 * kind of record: regular samples, composite samples, or one of ten operational-data types.
 * Property access means JAXB reads and writes through the getter/setter pairs, and each getter's
 * @XmlElement sets the XML element name. The list items appear as repeated elements directly under
 * the root, with no wrapper element. No list is created up front, so any getter can return null.
 */
package gov.zenleza.cmdp.model.rest.submission;

import gov.zenleza.cmdp.model.rest.operational_data.OpDataBromate;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataCfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloramineDs;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClChloraminePoe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataClDioxide;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataGenericSampleType;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataIfe;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataLcrWqp;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataToc;
import gov.zenleza.cmdp.model.rest.operational_data.OpDataTthmHaa5;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper class for list of sample/composite sample/operational data, used by JAXB
 * 
 * 
 */
@XmlRootElement(name = "samples")
@XmlType(name = "samplesXml")
@XmlAccessorType(XmlAccessType.PROPERTY)
public class SamplesXml {

    private List<Sample> samples;
    private List<CompositeSample> compositeSamples;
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
     * The XML name comes from this annotation, not the method name, so renaming the getter leaves
     * the document format unchanged. The annotation must stay on the getter, because property
     * access ignores it on the field.
     */
    @XmlElement(name = "sample")
    public List<Sample> getSamples() {
	return samples;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this bean.
     */
    public void setSamples(List<Sample> samples) {
	this.samples = samples;
    }

    @XmlElement(name = "compositeSample")
    public List<CompositeSample> getCompositeSamples() {
	return compositeSamples;
    }

    public void setCompositeSamples(List<CompositeSample> compositeSamples) {
	this.compositeSamples = compositeSamples;
    }

    /**
     * The XML name "genericSample" differs from the property name. Matching input elements must
     * use the annotated name.
     */
    @XmlElement(name = "genericSample")
    public List<OpDataGenericSampleType> getOpDataGenericSampleType() {
	return opDataGenericSampleType;
    }

    public void setOpDataGenericSampleType(List<OpDataGenericSampleType> opDataGenericSampleType) {
	this.opDataGenericSampleType = opDataGenericSampleType;
    }

    /**
     * Returns null until a list is set. Callers must check before iterating.
     */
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
     * The XML name spells out "chlorine" where the Java names use "Cl". The distribution-system
     * and point-of-entry variants are separate lists with separate element names.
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

    /**
     * The "ife" and "cfe" elements map to two distinct record types. Each stays in its own list.
     */
    @XmlElement(name = "ife")
    public List<OpDataIfe> getOpDataIfe() {
	return opDataIfe;
    }

    public void setOpDataIfe(List<OpDataIfe> opDataIfe) {
	this.opDataIfe = opDataIfe;
    }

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
     * The last element is handled like the others: null means no list has been set.
     */
    @XmlElement(name = "tthmHaa5")
    public List<OpDataTthmHaa5> getOpDataTthmHaa5() {
	return opDataTthmHaa5;
    }

    public void setOpDataTthmHaa5(List<OpDataTthmHaa5> opDataTthmHaa5) {
	this.opDataTthmHaa5 = opDataTthmHaa5;
    }

}

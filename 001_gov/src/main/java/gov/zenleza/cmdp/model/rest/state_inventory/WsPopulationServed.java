/*
 * Holds one population-served record for a water system, exchanged as XML or JSON through public
 * accessors only. It carries a population type id and name, a count, service-period and effective
 * begin/end values, and free-text comments. Each setter first passes the property name and new
 * value to the inherited setFieldValue, then stores the field. The four assign hooks are
 * overridden with empty bodies, so no key, identifier or validation fields or validators are
 * registered here.
 */
package gov.zenleza.cmdp.model.rest.state_inventory;

import gov.zenleza.cmdp.model.PrimeBaseModel;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;

/**
 * The XML root element is wsPopulationServed. Private fields are hidden from Jackson, so only the
 * getter and setter pairs become properties.
 */
@XmlRootElement(name = "wsPopulationServed")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.PUBLIC_ONLY, setterVisibility = Visibility.PUBLIC_ONLY)
public class WsPopulationServed extends PrimeBaseModel {
	/**
	 * Unlike the Integer type id and count, this id is a Long.
	 */
	private Long wsPopulationServedId;
	private String waterSystemId;
	private Integer populationTypeId;
	private String populationTypeName;
	/**
	 * All four period values are kept as unparsed strings, so this class never checks that a begin
	 * value comes before its end value.
	 */
	private String popServicePdBeginDt;
	private String popServicePdEndDt;
	private Integer populationCnt;
	private String popEffecBeginDt;
	private String popEffecEndDt;
	private String comments;

	/**
	 * This override is empty, so the keyFields list passed in is left unchanged.
	 */
	@Override
	protected void assignKeyFields(List<String> keyFields) {

	}

	@Override
	public void assignIdentifierFields(List<String> identifierFields) {

	}

	@Override
	public void assignValidationFields(Map<String, String> validationFields) {

	}

	@Override
	protected void assignFieldValidators() {

	}

	public Long getWsPopulationServedId() {
		return wsPopulationServedId;
	}

	public void setWsPopulationServedId(Long wsPopulationServedId) {
		setFieldValue("wsPopulationServedId", wsPopulationServedId);
		this.wsPopulationServedId = wsPopulationServedId;
	}

	public String getWaterSystemId() {
		return waterSystemId;
	}

	public void setWaterSystemId(String waterSystemId) {
		setFieldValue("waterSystemId", waterSystemId);
		this.waterSystemId = waterSystemId;
	}

	public Integer getPopulationTypeId() {
		return populationTypeId;
	}

	public void setPopulationTypeId(Integer populationTypeId) {
		setFieldValue("populationTypeId", populationTypeId);
		this.populationTypeId = populationTypeId;
	}

	public String getPopulationTypeName() {
		return populationTypeName;
	}

	public void setPopulationTypeName(String populationTypeName) {
		setFieldValue("populationTypeName", populationTypeName);
		this.populationTypeName = populationTypeName;
	}

	public String getPopServicePdBeginDt() {
		return popServicePdBeginDt;
	}

	public void setPopServicePdBeginDt(String popServicePdBeginDt) {
		setFieldValue("popServicePdBeginDt", popServicePdBeginDt);
		this.popServicePdBeginDt = popServicePdBeginDt;
	}

	public String getPopServicePdEndDt() {
		return popServicePdEndDt;
	}

	public void setPopServicePdEndDt(String popServicePdEndDt) {
		setFieldValue("popServicePdEndDt", popServicePdEndDt);
		this.popServicePdEndDt = popServicePdEndDt;
	}

	public Integer getPopulationCnt() {
		return populationCnt;
	}

	/**
	 * A null count is accepted and stored, and nothing here rejects negative values.
	 */
	public void setPopulationCnt(Integer populationCnt) {
		setFieldValue("populationCnt", populationCnt);
		this.populationCnt = populationCnt;
	}

	public String getPopEffecBeginDt() {
		return popEffecBeginDt;
	}

	public void setPopEffecBeginDt(String popEffecBeginDt) {
		setFieldValue("popEffecBeginDt", popEffecBeginDt);
		this.popEffecBeginDt = popEffecBeginDt;
	}

	public String getPopEffecEndDt() {
		return popEffecEndDt;
	}

	public void setPopEffecEndDt(String popEffecEndDt) {
		setFieldValue("popEffecEndDt", popEffecEndDt);
		this.popEffecEndDt = popEffecEndDt;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		setFieldValue("comments", comments);
		this.comments = comments;
	}

}

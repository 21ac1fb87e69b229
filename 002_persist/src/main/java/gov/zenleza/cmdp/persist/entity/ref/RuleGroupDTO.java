/*
 * JPA entity for one row of RULE_GROUP_REF: a named, coded rule group tied to a primacy agency
 * code. It also holds the group's ordered list of RuleGroupAnalyteDTO links. With dynamicUpdate,
 * Hibernate's UPDATE lists only changed columns. With selectBeforeUpdate, reattaching a detached
 * instance first reads the row to decide whether an update is needed.
 */
package gov.zenleza.cmdp.persist.entity.ref;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;
import org.hibernate.annotations.OrderBy;

/**
 * VO for table RULE_GROUP_REF
 * 
 */
@SuppressWarnings("serial") 
@Entity
@Table(name = "RULE_GROUP_REF")
@org.hibernate.annotations.Entity(dynamicUpdate = true, selectBeforeUpdate = true)
public class RuleGroupDTO extends BaseDTO{

	@Id
    @SequenceGenerator(name = "SEQ_GEN", sequenceName = "RULE_GROUP_REF_SEQ", allocationSize = 1)
    @GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
    @Column(name = "RULE_GROUP_REF_ID")
	private Integer id;
	
	@Column(name = "RULE_GROUP_CD", nullable = false, length = 20)
	private String code;
	
	@Column(name = "RULE_GROUP_NM", nullable = false, length = 200)
	private String name;
	
	/**
	 * The agency is kept as a plain two-character code column, not as a relation to
	 * PrimacyAgencyRefDTO.
	 */
	@Column(name = "PRIMACY_AGENCY_CD", nullable = false, length = 2)
	private String pa;
	
	/**
	 * A primitive int, so a new group has display order 0 until set.
	 */
	@Column(name = "DISPLAY_ORDER")
	private int displayOrder;
	
	/**
	 * One-character display indicator, nullable.
	 */
	@Column(name = "DISPLAY_IND", length = 1)
	private String displayInd;
	
	/**
	 * With mappedBy, this side does not own the link, so each element's ruleGroup decides the
	 * stored group. With cascade ALL, persisting, merging or removing the group does the same to
	 * its entries. The list is loaded lazily by a separate select on first access and sorted by
	 * the SQL clause DISPLAY_ORDER ascending.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "ruleGroup")
    @Fetch(FetchMode.SELECT)
    @OrderBy(clause = " DISPLAY_ORDER ")
	private List<RuleGroupAnalyteDTO> ruleGroupAnalyteMapping;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPa() {
		return pa;
	}

	public void setPa(String pa) {
		this.pa = pa;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public List<RuleGroupAnalyteDTO> getRuleGroupAnalyteMapping() {
		return ruleGroupAnalyteMapping;
	}

	/**
	 * Replaces the collection reference itself; elements added this way still need their ruleGroup
	 * set to be linked in the database.
	 */
	public void setRuleGroupAnalyteMapping(
			List<RuleGroupAnalyteDTO> ruleGroupAnalyteMapping) {
		this.ruleGroupAnalyteMapping = ruleGroupAnalyteMapping;
	}

	public String getDisplayInd() {
		return displayInd;
	}

	public void setDisplayInd(String displayInd) {
		this.displayInd = displayInd;
	}
	
	
}

/*
 * JPA entity for one row of ANALYTE_RULE_GROUP_REF, linking one RuleGroupDTO to one AnalyteRefDTO
 * with a display position. It is the owning side of RuleGroupDTO's analyte list, which is mapped
 * by ruleGroup. RULE_GROUP_REF_ID is therefore written from this object's ruleGroup field.
 */
package gov.zenleza.cmdp.persist.entity.ref;

import gov.zenleza.cmdp.persist.entity.BaseDTO;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * VO for table ANALYTE_RULE_GROUP_REF
 * 
 */
@SuppressWarnings("serial") 
@Entity
@Table(name = "ANALYTE_RULE_GROUP_REF")
public class RuleGroupAnalyteDTO extends BaseDTO{
	
	/**
	 * The key is taken from ANALYTE_RULE_GROUP_REF_SEQ one value per insert (allocationSize 1).
	 */
	@Column(name = "ANALYTE_RULE_GROUP_REF_ID", nullable = false)
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "ANALYTE_RULE_GROUP_REF_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Id
	private Integer id;
	
	/**
	 * Must be set for the row to belong to a group, since the group's collection does not write
	 * this column.
	 */
	@ManyToOne
	@JoinColumn(name = "RULE_GROUP_REF_ID")
	private RuleGroupDTO ruleGroup;
	
	@ManyToOne
	@JoinColumn(name = "ANALYTE_REF_ID")
	private AnalyteRefDTO analyte;
	
	/**
	 * Starts at 0 on new instances, and the owning group's list is sorted by this column.
	 */
	@Column(name = "DISPLAY_ORDER")
	private Integer displayOrder = 0;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public RuleGroupDTO getRuleGroup() {
		return ruleGroup;
	}

	public void setRuleGroup(RuleGroupDTO ruleGroup) {
		this.ruleGroup = ruleGroup;
	}

	public AnalyteRefDTO getAnalyte() {
		return analyte;
	}

	public void setAnalyte(AnalyteRefDTO analyte) {
		this.analyte = analyte;
	}

	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

}

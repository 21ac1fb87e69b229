/*
 * Maps one ANALYTE_METHOD_REF row that links a MethodCodeRefDTO to an AnalyteRefDTO for a primacy
 * agency, with its own display order and flag. Unlike the neighbouring reference entities, it does
 * not extend BaseDTO, and it keeps its key as an Integer.
 */
package gov.zenleza.cmdp.persist.entity.ref;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "ANALYTE_METHOD_REF")
public class MethodAnalyteDTO
{

	/**
	 * Integer key drawn from ANALYTE_METHOD_REF_SEQ, one value per insert.
	 */
	@Column(name = "ANALYTE_METHOD_REF_ID", nullable = false)
	@SequenceGenerator(name = "SEQ_GEN", sequenceName = "ANALYTE_METHOD_REF_SEQ", allocationSize = 1)
	@GeneratedValue(generator = "SEQ_GEN", strategy = GenerationType.SEQUENCE)
	@Id
	private Integer id;
	
	/**
	 * Both links use optional join columns, so a row may lack a method or an analyte.
	 */
	@ManyToOne
	@JoinColumn(name = "METHOD_CODE_REF_ID")
	private MethodCodeRefDTO method;
	
	@ManyToOne
	@JoinColumn(name = "ANALYTE_REF_ID")
	private AnalyteRefDTO analyte;
	
	@Column(name = "PRIMACY_AGENCY_CD", nullable = false, length = 2)
	private String pa;
	
	/**
	 * Primitive int, so a new instance holds 0 and stores 0 rather than NULL when no order is set.
	 */
	@Column(name = "DISPLAY_ORDER")
	private int displayOrder;
	
	/**
	 * This flag is a Boolean, whereas the other reference entities use a one-character flag. How
	 * it maps to DISPLAY_FLG depends on the provider's boolean mapping.
	 */
	@Column(name = "DISPLAY_FLG")
	private Boolean displayFlg;

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	public MethodCodeRefDTO getMethod()
	{
		return method;
	}

	public void setMethod(MethodCodeRefDTO method)
	{
		this.method = method;
	}

	public AnalyteRefDTO getAnalyte()
	{
		return analyte;
	}

	public void setAnalyte(AnalyteRefDTO analyte)
	{
		this.analyte = analyte;
	}

	public String getPa()
	{
		return pa;
	}

	public void setPa(String pa)
	{
		this.pa = pa;
	}

	public int getDisplayOrder()
	{
		return displayOrder;
	}

	public void setDisplayOrder(int displayOrder)
	{
		this.displayOrder = displayOrder;
	}

	public Boolean getDisplayFlg()
	{
		return displayFlg;
	}

	public void setDisplayFlg(Boolean displayFlg)
	{
		this.displayFlg = displayFlg;
	}
	

}

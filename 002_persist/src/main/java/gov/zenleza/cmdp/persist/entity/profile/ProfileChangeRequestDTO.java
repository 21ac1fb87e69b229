/*
 * Persists a request to change a profile under a primacy agency as one row of
 * C_PROFILE_CHANGE_REQUEST, and extends BaseDTO. Its type, module, action and status are each a
 * many-to-one link to a KeyValueRefDTO row. All four links share one target entity and differ only
 * in their join columns, so the type system does not enforce which lookup list a value comes from.
 */
package gov.zenleza.cmdp.persist.entity.profile;

import gov.zenleza.cmdp.persist.entity.BaseDTO;
import gov.zenleza.cmdp.persist.entity.ref.KeyValueRefDTO;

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
@Table(name = "C_PROFILE_CHANGE_REQUEST")
public class ProfileChangeRequestDTO extends BaseDTO
{

	/**
	 * With allocationSize 1, the provider asks C_PROFILE_CHANGE_REQUEST_SEQ for a new value on
	 * each insert instead of reserving a block of values.
	 */
	@Id
    @SequenceGenerator(
            name = "C_PROFILE_CHANGE_REQUEST_SEQ_GEN",
            sequenceName = "C_PROFILE_CHANGE_REQUEST_SEQ",
            allocationSize = 1)
    @GeneratedValue(
            generator = "C_PROFILE_CHANGE_REQUEST_SEQ_GEN",
            strategy = GenerationType.SEQUENCE)
    @Column(name = "C_PROFILE_CHANGE_REQUEST_ID")
	private Long id;
	
	/**
	 * nullable = false here and on module, action and status means each link must be set before
	 * insert wherever the schema enforces the constraint.
	 */
	@ManyToOne
	@JoinColumn(name = "TYPE_ID", nullable = false)
	private KeyValueRefDTO type;
	
	/**
	 * The two-character agency code is stored as a plain string, not as a link to an agency
	 * entity.
	 */
	@Column(name = "PRIMACY_AGENCY_CD", nullable = false, length = 2)
	private String pa;
			
	@Column(name = "PROFILE", nullable = false, length = 200)
	private String profile;
	
	@ManyToOne
	@JoinColumn(name = "MODULE_ID", nullable = false)
	private KeyValueRefDTO module;
	
	@ManyToOne
	@JoinColumn(name = "ACTION_ID", nullable = false)
	private KeyValueRefDTO action;
	
	@ManyToOne
	@JoinColumn(name = "STATUS_ID", nullable = false)
	private KeyValueRefDTO status;
	
	/**
	 * This is the only column here declared nullable; it holds up to 2000 characters.
	 */
	@Column(name = "DESCRIPTION", nullable = true, length = 2000)
	private String description;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public KeyValueRefDTO getType()
	{
		return type;
	}

	public void setType(KeyValueRefDTO type)
	{
		this.type = type;
	}

	public String getPa()
	{
		return pa;
	}

	public void setPa(String pa)
	{
		this.pa = pa;
	}

	public String getProfile()
	{
		return profile;
	}

	public void setProfile(String profile)
	{
		this.profile = profile;
	}

	public KeyValueRefDTO getModule()
	{
		return module;
	}

	public void setModule(KeyValueRefDTO module)
	{
		this.module = module;
	}

	public KeyValueRefDTO getAction()
	{
		return action;
	}

	public void setAction(KeyValueRefDTO action)
	{
		this.action = action;
	}

	public KeyValueRefDTO getStatus()
	{
		return status;
	}

	public void setStatus(KeyValueRefDTO status)
	{
		this.status = status;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}
	
}

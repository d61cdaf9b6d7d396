package studies;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

import json.Expose;
import json.FieldAlias;

/**
 * Describes one slider parameter of a study. The bounds and default are boxed and stay null when
 * their keys are absent.
 */
public final class SeekBarParam implements Serializable
{

	@Expose
	@FieldAlias("identifier")
	public String identifier;

	@Expose
	@FieldAlias("type")
	public String type;

	@Expose
	@FieldAlias("displayname")
	public String displayName;

	@Expose
	@FieldAlias("minvalue")
	public Double minValue;

	@Expose
	@FieldAlias("maxvalue")
	public Double maxValue;

	@Expose
	@FieldAlias("defaultvalue")
	public Double defaultValue;

	/**
	 * Reflection lists all fields, null ones included.
	 */
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}

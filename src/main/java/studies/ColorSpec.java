package studies;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

import json.Expose;
import json.FieldAlias;

/**
 * One colour setting of a study, read from JSON through the aliased keys.
 */
public final class ColorSpec implements Serializable
{
	@Expose
	@FieldAlias("identifier")
	public String identifier;

	@Expose
	@FieldAlias("colorvalue")
	public String colorValue;

	@Expose
	@FieldAlias("defaultColor")
	public String defaultColor;

	@Expose
	@FieldAlias("displayname")
	public String displayName;

	/**
	 * Prints every field by reflection, so added fields show up without changing this method.
	 */
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}

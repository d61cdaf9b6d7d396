package studies;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

import json.Expose;
import json.FieldAlias;

/**
 * One choice of a SpinnerItem; selected is boxed, so an absent key leaves it null and not false.
 */
public final class SpinnerValue implements Serializable
{
	@Expose
	@FieldAlias("value")
	public String	value;

	@Expose
	@FieldAlias("selected")
	public Boolean	selected;

	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}

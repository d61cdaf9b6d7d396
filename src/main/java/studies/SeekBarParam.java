/*
 * Describes one numeric slider setting of a StudyDescriptor as Gson reads it: a range from
 * minvalue to maxvalue and a default value. The bounds are boxed Doubles, so keys missing from the
 * JSON leave them null rather than zero.
 */
package studies;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SeekBarParam implements Serializable
{

	@Expose
	@SerializedName("identifier")
	public String identifier;

	@Expose
	@SerializedName("type")
	public String type;

	@Expose
	@SerializedName("displayname")
	public String displayName;

	@Expose
	@SerializedName("minvalue")
	public Double minValue;

	@Expose
	@SerializedName("maxvalue")
	public Double maxValue;

	@Expose
	@SerializedName("defaultvalue")
	public Double defaultValue;

	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}

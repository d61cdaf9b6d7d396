/*
 * Holds one colour band entry of a StudyDescriptor, read by Gson from the JSON keys named in the
 * annotations; colorvalue and displayname are lowercase keys, while defaultColor keeps its camel
 * case.
 */
package studies;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ColorSpec implements Serializable
{
	@Expose
	@SerializedName("identifier")
	public String identifier;

	@Expose
	@SerializedName("colorvalue")
	public String colorValue;

	@Expose
	@SerializedName("defaultColor")
	public String defaultColor;

	@Expose
	@SerializedName("displayname")
	public String displayName;

	/**
	 * The reflection-based output lists every field with its current value, nulls included.
	 */
	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}

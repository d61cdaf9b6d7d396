/*
 * Describes one drop-down setting of a StudyDescriptor: an identifier, a label and the
 * SpinnerValue options to choose from.
 */
package studies;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SpinnerItem implements Serializable
{
	@Expose
	@SerializedName("identifier")
	public String							identifier;
	@Expose
	@SerializedName("displayname")
	public String							displayName;

	/**
	 * Starts as an empty list, so JSON without a values key leaves an empty list rather than null;
	 * an explicit null in the JSON still replaces it.
	 */
	@Expose
	@SerializedName("values")
	public List<SpinnerValue>	values	= new ArrayList<>();

	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}

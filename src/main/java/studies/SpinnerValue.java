/*
 * One option of a SpinnerItem as Gson reads it; selected is a boxed Boolean, so it stays null when
 * the JSON omits it rather than defaulting to false.
 */
package studies;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SpinnerValue implements Serializable
{
	@Expose
	@SerializedName("value")
	public String	value;

	@Expose
	@SerializedName("selected")
	public Boolean	selected;

	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}

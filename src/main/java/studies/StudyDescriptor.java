/*
 * Describes a study as Gson reads it: its type, its price input, its names, whether it draws in
 * its own chart, and lists of its slider, colour band and drop-down settings.
 */
package studies;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StudyDescriptor implements Serializable
{

	@Expose
	@SerializedName("studytype")
	public String							studyType;
	@Expose
	@SerializedName("pricetype")
	public String							priceType;
	@Expose
	@SerializedName("displayname")
	public String							displayName;
	@Expose
	@SerializedName("studyname")
	public String							studyName;
	/**
	 * A primitive boolean, so a missing isOwnChart key reads as false; StudySpinnerAdapter uses
	 * this flag to choose between a separate chart and the price chart.
	 */
	@Expose
	@SerializedName("isOwnChart")
	public boolean							ownChart;
	@Expose
	@SerializedName("seekbar")
	public List<SeekBarParam>	seekBars;
	@Expose
	@SerializedName("colorband")
	public List<ColorSpec>		colorBands;
	@Expose
	@SerializedName("spinner_list")
	public List<SpinnerItem>		spinnerLists;

	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}

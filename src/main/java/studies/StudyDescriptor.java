package studies;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

import json.Expose;
import json.FieldAlias;

/**
 * Study definition read from JSON: type, price basis, names and its slider, colour and drop-down
 * parameters.
 */
public final class StudyDescriptor implements Serializable
{

	@Expose
	@FieldAlias("studytype")
	public String							studyType;
	@Expose
	@FieldAlias("pricetype")
	public String							priceType;
	@Expose
	@FieldAlias("displayname")
	public String							displayName;
	@Expose
	@FieldAlias("studyname")
	public String							studyName;
	/**
	 * When true the study draws in its own chart rather than over the price chart; the adapter
	 * caps such studies at 5.
	 */
	@Expose
	@FieldAlias("isOwnChart")
	public boolean							ownChart;
	/**
	 * No default here, unlike SpinnerItem.values, so these lists are null when their keys are
	 * missing.
	 */
	@Expose
	@FieldAlias("seekbar")
	public List<SeekBarParam>	seekBars;
	@Expose
	@FieldAlias("colorband")
	public List<ColorSpec>		colorBands;
	@Expose
	@FieldAlias("spinner_list")
	public List<SpinnerItem>		spinnerLists;

	public String toString()
	{
		return ToStringBuilder.reflectionToString(this);
	}

}

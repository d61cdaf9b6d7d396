/*
 * Gson model that wraps the list found under the JSON key "DetailQuoteScripType".
 */
package market.chart;

import com.renbevel.espressomobile.detailquote.model.DetailQuoteScripType;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ScripTypeHolder {

	public ScripTypeHolder() {
	}

	@Expose
	@SerializedName("DetailQuoteScripType")
	public List<DetailQuoteScripType> scripTypes = new ArrayList<DetailQuoteScripType>();

}

package market.chart;

import com.renbevel.espressomobile.detailquote.model.DetailQuoteScripType;

import java.util.ArrayList;
import java.util.List;

import json.Expose;
import json.FieldAlias;

/**
 * Holds the JSON list under the key "DetailQuoteScripType"; the list starts empty, so a missing
 * key never leaves it null.
 */
public final class ScripTypeHolder {

	public ScripTypeHolder() {
	}

	@Expose
	@FieldAlias("DetailQuoteScripType")
	public List<DetailQuoteScripType> scripTypes = new ArrayList<DetailQuoteScripType>();

}

/*
 * Price with precision and label; roundedPrice formats price to four digits through AppUtils and
 * parses the text back.
 */
package app.instrument;

import app.core.AppUtils;

public final class PriceValue {
    public int precision;

    public float price;

    public String label;

    public float roundedPrice() {
        AppUtils appUtils = AppUtils.getInstance();

        return Float.parseFloat(AppUtils.formatFloatDigits(price, 4));
    }
}

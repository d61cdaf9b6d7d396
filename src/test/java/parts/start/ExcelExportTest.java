package parts.start;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.Collections;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import app.model.response.RealisedPlRecord;
import app.ui.ExcelExporter;

/**
 * The rule of the profit/loss sheet: the customer block, a header row and one row a record. The
 * download dialogs offer PDF only (their Excel choice is hidden), so no screen reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcelExportTest {

    @Test
    public void profitLossSheetHoldsCustomerHeaderAndRecordRows() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage, where the media folder lives
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RealisedPlRecord record = new Gson().fromJson("{\"CustomerId\":\"100001\",\"Segment\":\"CASH\","
                + "\"ScripName\":\"INFY\",\"Qty\":\"10\",\"BuyRate\":\"1500\",\"BuyValue\":\"15000\",\"SellRate\":\"1510\","
                + "\"Sellvalue\":\"15100\",\"Brokeragetax\":\"12.5\",\"Unrealisedpl\":\"0\",\"Realisedpl\":87.5}", RealisedPlRecord.class);

        ExcelExporter exporter = ExcelExporter.getInstance();
        exporter.exportProfitLoss(activity, "CASH", "01-01-2024", "31-01-2024", Collections.singletonList(record));

        Workbook book = Workbook.getWorkbook(exporter.outputFile);
        Sheet sheet = book.getSheet(0);
        assertEquals("Equity Profit Loss Report", sheet.getName());
        assertEquals("CUSTOMER ID", sheet.getCell(0, 7).getContents());
        assertEquals("Scrip Name", sheet.getCell(2, 12).getContents());
        assertEquals("INFY", sheet.getCell(2, 13).getContents());
        assertEquals(87.5, ((jxl.NumberCell) sheet.getCell(10, 13)).getValue(), 0.001);
        assertEquals(1, sheet.getMergedCells().length);
        book.close();
    }
}

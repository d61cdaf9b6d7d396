package parts.libs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import odata.ExpandOption;
import odata.FilterClause;
import odata.FilterNode;
import odata.FilterOperator;
import odata.LogicalOperator;
import odata.ODataQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The OData query builder, filled as the account-opening list (UAOApplicationDataSource) fills it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ODataQueryTest {

    @Test
    public void applicationListQueryIsBuiltAndEncoded() {
        ODataQuery query = new ODataQuery("http://127.0.0.1:8080/odata/");
        query.entitySet = "AccountApplication";
        FilterNode search = new FilterNode(LogicalOperator.And,
                new FilterNode(new FilterClause("ReferenceNo", FilterOperator.contains, "AB 1")),
                new FilterNode(LogicalOperator.Or, new FilterClause("UIN", FilterOperator.contains, "AB 1")));
        query.setFilters(new FilterNode(new FilterClause("AgencyUserID", FilterOperator.eq, 7)),
                new FilterNode(LogicalOperator.And, new FilterClause("IsDeleted", FilterOperator.eq, false)),
                search);
        query.top = 20;
        query.skip = 40;
        query.addExpand(new ExpandOption("Customer", new ExpandOption(null, "PartyPerson")));

        assertEquals("http://127.0.0.1:8080/odata/AccountApplication?$filter=AgencyUserID eq 7"
                + " and IsDeleted eq false and (contains(ReferenceNo,'AB 1') or contains(UIN,'AB 1'))"
                + "&$expand=Customer($expand=PartyPerson)&$skip=40&$top=20", query.buildUrl());
        assertEquals(query.buildUrl().replace(" ", "%20"), query.buildEncodedUrl());
    }

    @Test
    public void keyedEntityUrlHasNoQueryPart() {
        ODataQuery query = new ODataQuery("http://127.0.0.1:8080/odata");
        query.entitySet = "AccountApplication";
        query.setKey(42);
        assertEquals("http://127.0.0.1:8080/odata/AccountApplication(42)", query.buildUrl());
    }

    @Test(expected = RuntimeException.class)
    public void entitySetIsRequired() {
        new ODataQuery("http://127.0.0.1:8080/odata/").buildUrl();
    }

    @Test(expected = RuntimeException.class)
    public void expandNeedsAProperty() {
        new ExpandOption((ExpandOption) null);
    }
}

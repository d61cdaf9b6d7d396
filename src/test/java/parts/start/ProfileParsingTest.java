/*
 * Unit tests of ClientProfile.parseProfile and CustomerSession.parseSession on hand-written
 * pipe-separated KEY=VALUE text, run under Robolectric with no server.
 */
package parts.start;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.ClientProfile;
import account.CustomerSession;

/** The rules of the profile and session text that the start and the profile details read. */
@RunWith(RobolectricTestRunner.class)
public class ProfileParsingTest {

    @Test
    public void profileGivesBankAndDpDetailsWithDpPanFirst() {
        ClientProfile profile = ClientProfile.getInstance();
        // The DP entry's PAN_GIR_NO fills panGirNo although TRADING also carries PAN_NO, and the
        // single BANK string holds two accounts split at the comma.
        profile.parseProfile("{\"TRADING\":\"PAN_NO=TRADE1234X|ADDRESS_ONE=1 Main St|CITY=Pune\","
                + "\"DP\":[\"PAN_GIR_NO=DPPAN5678Y|IFSC_CODE=BANK0001|MICR_CODE=411002|BANK_CITY=Pune\"],"
                + "\"BANK\":[\"BANK_AC_NO=12|BANK_BRANCH=Camp,BANK_AC_NO=34\"]}");
        assertEquals("DPPAN5678Y", profile.clientDetails.panGirNo);
        assertEquals("BANK0001", profile.clientDetails.ifscCode);
        assertEquals("411002", profile.clientDetails.micrCode);
        assertEquals("1 Main St", profile.personalDetails.address1);
        assertEquals(2, profile.bankAccounts.accounts.size());
        // The first account is the one before the comma, so it carries the branch Camp.
        assertEquals("Camp", profile.bankAccounts.accounts.get(0).bankBranch);
    }

    @Test
    public void profileWithoutAllThreePartsParsesNothing() {
        ClientProfile profile = ClientProfile.getInstance();
        // With BANK missing and DP empty, nothing is taken, not even the TRADING PAN, so panGirNo
        // stays empty.
        profile.parseProfile("{\"TRADING\":\"PAN_NO=TRADE1234X\",\"DP\":[]}");
        assertEquals("", profile.clientDetails.panGirNo);
    }

    @Test
    public void sessionResetRestoresTheDefaults() {
        CustomerSession session = new CustomerSession();
        // The last field, junk, has no equals sign; parsing still fills every keyed field.
        session.parseSession("CUSTOMER_ID=100001|LOGIN_ID=STANDIN1|DP_NOMINEE_STATUS=N|DEPOSITORY_TYPE=2|junk");
        assertEquals("100001", session.customerId);
        assertEquals("N", session.dpNomineeStatus);
        assertEquals("2", session.depositoryType);
        // Parsing N/A resets the session: customerId and dpNomineeStatus become N/A while loginId
        // becomes 0.
        session.parseSession("N/A");
        assertEquals("N/A", session.customerId);
        assertEquals("0", session.loginId);
        assertEquals("N/A", session.dpNomineeStatus);
    }
}

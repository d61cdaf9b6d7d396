package parts.libs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.proto.AesSivKeyFormat;

import crypto.aessiv.AesSivKeyManager;
import crypto.aessiv.AesSivRegistrar;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.junit.Test;

/** The AES-SIV key manager and keyset wrapper, registered with Tink by AesSivRegistrar. */
public class AesSivTest {

    private static DeterministicAead cipher(int keySize) throws GeneralSecurityException {
        AesSivRegistrar.keyTemplate.getClass(); // loading the class registers manager and wrapper
        byte[] format = AesSivKeyFormat.newBuilder().setKeySize(keySize).build().toByteArray();
        KeyTemplate template = KeyTemplate.create(new AesSivKeyManager().getKeyType(), format,
                KeyTemplate.OutputPrefixType.TINK);
        return KeysetHandle.generateNew(template).getPrimitive(DeterministicAead.class);
    }

    @Test
    public void encryptsDeterministicallyAndDecryptsBack() throws Exception {
        DeterministicAead aead = cipher(64);
        byte[] plain = "PAN ABCDE1234F".getBytes(StandardCharsets.UTF_8);
        byte[] ad = "account".getBytes(StandardCharsets.UTF_8);

        byte[] sealed = aead.encryptDeterministically(plain, ad);
        assertArrayEquals(sealed, aead.encryptDeterministically(plain, ad));
        assertEquals(5 + 16 + plain.length, sealed.length); // key prefix, synthetic IV, text
        assertArrayEquals(plain, aead.decryptDeterministically(sealed, ad));
    }

    @Test
    public void tamperedTextOrOtherDataFailsToDecrypt() throws Exception {
        DeterministicAead aead = cipher(64);
        byte[] sealed = aead.encryptDeterministically(new byte[] {1, 2, 3}, new byte[0]);
        sealed[sealed.length - 1] ^= 1;
        try {
            aead.decryptDeterministically(sealed, new byte[0]);
            fail();
        } catch (GeneralSecurityException expected) {
            assertEquals("decryption failed", expected.getMessage());
        }
    }

    @Test(expected = InvalidAlgorithmParameterException.class)
    public void keysOtherThan64BytesAreRefused() throws Exception {
        cipher(32);
    }
}

/*
 * Registers the AES-SIV key manager and the keyset wrapper with Tink's Registry when the class is
 * first initialized.
 */
package crypto.aessiv;

import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.KeyTemplate;

import java.security.GeneralSecurityException;

public final class AesSivRegistrar {
	@Deprecated
	public static final KeyTemplate keyTemplate;

	@Deprecated
	public static final KeyTemplate rawKeyTemplate;

	static {
		new AesSivKeyManager();
		keyTemplate = KeyTemplate.getDefaultInstance();
		rawKeyTemplate = KeyTemplate.getDefaultInstance();
		try {
			Registry.registerKeyManager(new AesSivKeyManager(), true);
			Registry.registerPrimitiveWrapper(new SivPrimitiveWrapper());
		} catch (GeneralSecurityException e) {
			// A registration failure becomes ExceptionInInitializerError, leaving the class
			// unusable for the rest of the process.
			throw new ExceptionInInitializerError(e);
		}
	}
}

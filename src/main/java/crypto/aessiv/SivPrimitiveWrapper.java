/*
 * Registered with Tink's Registry so that a keyset of DeterministicAead keys is used as one
 * cipher. wrap hands the keyset's PrimitiveSet to PrimitiveSetCipher, which writes the primary
 * key's output prefix ahead of each ciphertext. On decryption it uses that prefix to choose
 * candidate keys and then falls back to raw keys.
 */
package crypto.aessiv;

import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Presents a whole keyset as one DeterministicAead. It encrypts with the primary key and
 * decrypts by trying the matching keys.
 */
public final class SivPrimitiveWrapper implements PrimitiveWrapper {
	public static final Logger logger = Logger.getLogger(SivPrimitiveWrapper.class.getName());

	public static final class PrimitiveSetCipher implements DeterministicAead {

		public PrimitiveSetCipher(PrimitiveSet<DeterministicAead> primitiveSet) {
			this.primitiveSet = primitiveSet;
		}


		@Override
		public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData)
				throws GeneralSecurityException {
			// The output is the primary key's identifier followed by its ciphertext. For a RAW
			// primary the identifier is empty, so the bare ciphertext is returned.
			return Bytes.concat(primitiveSet.getPrimary().getIdentifier(),
					primitiveSet.getPrimary().getPrimitive().encryptDeterministically(plaintext, associatedData));
		}

		@Override
		public byte[] decryptDeterministically(final byte[] ciphertext, final byte[] associatedData)
				throws GeneralSecurityException {
			// non-raw ciphertexts start with a 5-byte key prefix
			if (ciphertext.length > 5) {
				byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
				byte[] ciphertextNoPrefix =
						Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
				// Several keys can share one 5-byte prefix, so each is tried in turn until one
				// decrypts.
				List<PrimitiveSet.Entry<DeterministicAead>> entries = primitiveSet.getPrimitive(prefix);
				for (PrimitiveSet.Entry<DeterministicAead> entry : entries) {
					try {
						return entry.getPrimitive().decryptDeterministically(ciphertextNoPrefix, associatedData);
					} catch (GeneralSecurityException e) {
						logger.info(new StringBuilder("ciphertext prefix matches a key, but cannot decrypt: ").append(e.toString()).toString());
					}
				}
			}
			// If prefix matching fails or the input is too short, every raw key is tried on the
			// full ciphertext, because a raw ciphertext may start with bytes that only look like a
			// prefix.
			List<PrimitiveSet.Entry<DeterministicAead>> rawEntries = primitiveSet.getPrimitive(CryptoFormat.RAW_PREFIX);
			for (PrimitiveSet.Entry<DeterministicAead> rawEntry : rawEntries) {
				try {
					byte[] ret = rawEntry.getPrimitive().decryptDeterministically(ciphertext, associatedData);
					return ret;
				} catch (GeneralSecurityException e) {
					// try the next raw key
				}
			}
			// The message does not say which keys were tried, and neither fallback failure is
			// included.
			throw new GeneralSecurityException("decryption failed");
		}


		/**
		 * Read on every call for the primary key and for the entries grouped by prefix.
		 */
		public PrimitiveSet<DeterministicAead> primitiveSet;
	}
	@Override
	public Class<DeterministicAead> getPrimitiveClass() {
		return DeterministicAead.class;
	}

	@Override
	public Class<DeterministicAead> getInputPrimitiveClass() {
		return DeterministicAead.class;
	}

	/**
	 * The keyset passed in is kept, not copied, so the returned cipher works on that same set.
	 */
	@Override
	public DeterministicAead wrap(final PrimitiveSet primitives)
			throws GeneralSecurityException {
		return new PrimitiveSetCipher(primitives);
	}
}

package crypto.aessiv;

import subtle.ByteArrays;

import ipo.ui.StringHelper;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import primitives.CryptoFormat;
import primitives.DeterministicCipher;
import primitives.PrimitiveSet;
import primitives.PrimitiveWrapper;

/**
 * Presents a whole keyset as one DeterministicCipher. It encrypts with the primary key and
 * decrypts by trying the matching keys.
 */
public final class SivPrimitiveWrapper implements PrimitiveWrapper {
	public static final Logger logger = Logger.getLogger(SivPrimitiveWrapper.class.getName());

	public static final class PrimitiveSetCipher implements DeterministicCipher {

		public PrimitiveSetCipher(PrimitiveSet<DeterministicCipher> primitiveSet) {
			this.primitiveSet = primitiveSet;
		}


		@Override
		public byte[] encrypt(byte[] plaintext, byte[] associatedData)
				throws GeneralSecurityException {
			// The output is the primary key's identifier followed by that key's ciphertext.
			return ByteArrays.concat(primitiveSet.primary.getIdentifier(),
					primitiveSet.primary.primitive.encrypt(plaintext, associatedData));
		}

		@Override
		public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
				throws GeneralSecurityException {
			// non-raw ciphertexts start with a 5-byte key prefix
			if (ciphertext.length > 5) {
				// Keys whose prefix matches are tried first. A failure is logged and the next key
				// is tried.
				byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
				byte[] ciphertextNoPrefix =
						Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
				List<PrimitiveSet.Entry<DeterministicCipher>> entries = primitiveSet.getEntriesForPrefix(prefix);
				for (PrimitiveSet.Entry<DeterministicCipher> entry : entries) {
					try {
						return entry.primitive.decrypt(ciphertextNoPrefix, associatedData);
					} catch (GeneralSecurityException e) {
						logger.info(StringHelper.newStringBuilder("ciphertext prefix matches a key, but cannot decrypt: ").append(e.toString()).toString());
					}
				}
			}
			// Reached when no prefixed key succeeds or the ciphertext is 5 bytes or fewer. The
			// whole ciphertext, prefix included, is then tried against raw keys.
			List<PrimitiveSet.Entry<DeterministicCipher>> rawEntries = primitiveSet.getEntriesForPrefix(CryptoFormat.RAW_PREFIX);
			for (PrimitiveSet.Entry<DeterministicCipher> rawEntry : rawEntries) {
				try {
					byte[] ret = rawEntry.primitive.decrypt(ciphertext, associatedData);
					return ret;
				} catch (GeneralSecurityException e) {
					// try the next raw key
				}
			}
			// The message does not say which keys were tried.
			throw new GeneralSecurityException("decryption failed");
		}


		public PrimitiveSet<DeterministicCipher> primitiveSet;
	}
	@Override
	public Class<DeterministicCipher> getPrimitiveClass() {
		return DeterministicCipher.class;
	}

	@Override
	public DeterministicCipher wrap(final PrimitiveSet primitives)
			throws GeneralSecurityException {
		return new PrimitiveSetCipher(primitives);
	}
}

/*
 * Tink key manager for AES-SIV keys. It validates, parses and randomly creates 64-byte keys, and
 * it turns a stored key into a DeterministicAead backed by AesSiv. The Registry calls keyFactory
 * when new keys are generated from a format, and it calls parseKey, validateKey and the primitive
 * factory when a keyset is loaded.
 */
package crypto.aessiv;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

public final class AesSivKeyManager extends KeyTypeManager<AesSivKey> {

  public AesSivKeyManager() {
    super(AesSivKey.class,
          new PrimitiveFactory<DeterministicAead, AesSivKey>(DeterministicAead.class) {
            @Override
            public DeterministicAead getPrimitive(AesSivKey key)
                throws GeneralSecurityException {
              // The primitive is built straight from the raw key bytes; validateKey has already
              // enforced the 64-byte length.
              return new AesSiv(key.getKeyValue().toByteArray());
            }
          });
  }

  @Override
  public String getKeyType() {
    // This type URL must equal the one recorded in keysets, or the Registry will not route those
    // keys to this manager.
    return "type.googleapis.com/google.crypto.tink.AesSivKey";
  }

  @Override
  public int getVersion() {
    return 0;
  }

  @Override
  public void validateKey(AesSivKey key) throws GeneralSecurityException {
    // Keys whose version is newer than this manager's version 0 are rejected.
    Validators.validateVersion(key.getVersion(), getVersion());
    // AES-SIV with 64 bytes uses two 256-bit AES keys, one for the S2V/CMAC step and one for CTR
    // encryption; every other length, including 32, is rejected.
    if (key.getKeyValue().size() != 64) {
      throw new InvalidKeyException(
          new StringBuilder("invalid key size: ").append(key.getKeyValue().size())
              .append(". Valid keys must have 64 bytes.")
              .toString());
    }
  }

  @Override
  public AesSivKey parseKey(ByteString byteString)
      throws InvalidProtocolBufferException {
    return AesSivKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public KeyData.KeyMaterialType keyMaterialType() {
    return KeyData.KeyMaterialType.SYMMETRIC;
  }

  @Override
  public KeyFactory<AesSivKeyFormat, AesSivKey> keyFactory() {
    return new KeyFactory<AesSivKeyFormat, AesSivKey>(AesSivKeyFormat.class) {
      @Override
      public void validateKeyFormat(AesSivKeyFormat format) throws GeneralSecurityException {
        // This matches the check in validateKey, so every key createKey builds from an accepted
        // format also passes key validation.
        if (format.getKeySize() != 64) {
          throw new InvalidAlgorithmParameterException(
              new StringBuilder("invalid key size: ").append(format.getKeySize())
                  .append(". Valid keys must have 64 bytes.")
                  .toString());
        }
      }

      @Override
      public AesSivKeyFormat parseKeyFormat(ByteString byteString)
          throws InvalidProtocolBufferException {
        return AesSivKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
      }

      @Override
      public AesSivKey createKey(AesSivKeyFormat format) throws GeneralSecurityException {
        AesSivKey.Builder aesSivKey = AesSivKey.newBuilder();
        // The key length comes from the format, which validateKeyFormat has restricted to 64
        // bytes.
        byte[] keyBytes = Random.randBytes(format.getKeySize());
        aesSivKey.setKeyValue(ByteString.copyFrom(keyBytes, 0, keyBytes.length));
        aesSivKey.setVersion(0);
        return aesSivKey.build();
      }
    };
  }
}

package crypto.aessiv;

import proto.AesSivKey;
import proto.AesSivKeyFormat;
import proto.KeyTypeInfo;

import protobuf.ByteString;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import subtle.AesSivCipher;
import subtle.AesSivValidator;
import subtle.RandomBytes;

import ipo.ui.StringHelper;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import primitives.DeterministicCipher;
import primitives.KeyManagerBase;

/**
 * Manages AES-SIV keys and turns their raw key bytes into DeterministicCipher primitives.
 */
public final class AesSivKeyManager extends KeyManagerBase<AesSivKey> {

  public AesSivKeyManager() {
    super(AesSivKey.class,
          new PrimitiveFactory<DeterministicCipher, AesSivKey>(DeterministicCipher.class) {
            @Override
            public DeterministicCipher getPrimitive(AesSivKey key)
                throws GeneralSecurityException {
              return new AesSivCipher(key.getKeyValue().toByteArray());
            }
          });
  }

  @Override
  public String getKeyType() {
    // Keysets name their keys by this type URL. Changing it would stop stored keys from matching
    // this manager.
    return "type.googleapis.com/google.crypto.tink.AesSivKey";
  }

  @Override
  public void validateKey(AesSivKey key) throws GeneralSecurityException {
    AesSivValidator.validateParams(key.getParams());
    // AES-SIV uses 64 bytes here: two 256-bit AES keys, one for the synthetic IV and one for
    // encryption.
    if (key.getKeyValue().size() != 64) {
      throw new InvalidKeyException(
          StringHelper.newStringBuilder("invalid key size: ").append(key.getKeyValue().size())
              .append(". Valid keys must have 64 bytes.")
              .toString());
    }
  }

  @Override
  public AesSivKey parseKey(ByteString byteString)
      throws InvalidProtocolBufferException {
    // An empty extension registry means no proto extensions are parsed.
    return AesSivKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public KeyTypeInfo.KeyMaterialType keyMaterialType() {
    return KeyTypeInfo.KeyMaterialType.SYMMETRIC;
  }

  @Override
  public KeyFactory<AesSivKeyFormat, AesSivKey> keyFactory() {
    return new KeyFactory<AesSivKeyFormat, AesSivKey>(AesSivKeyFormat.class) {
      @Override
      public void validateKeyFormat(AesSivKeyFormat format) throws GeneralSecurityException {
        // Uses the same 64-byte rule as validateKey, so keys made from an accepted format pass key
        // validation.
        if (format.getKeySize() != 64) {
          throw new InvalidAlgorithmParameterException(
              StringHelper.newStringBuilder("invalid key size: ").append(format.getKeySize())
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
        // createKey does not check the size itself. It draws exactly format.getKeySize() random
        // bytes.
        byte[] keyBytes = RandomBytes.generate(format.getKeySize());
        aesSivKey.setKeyValue(ByteString.copyFrom(0, keyBytes.length, keyBytes));
        // Version 0 is the only version this manager writes.
        aesSivKey.setVersion(0);
        return (AesSivKey) aesSivKey.build();
      }
    };
  }
}

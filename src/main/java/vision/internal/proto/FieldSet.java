/*
 * Stores extension values keyed by field descriptor in a SmallSortedMap, and every walk here
 * visits the map's array entries and then its overflow entries. setField checks each value's Java
 * type against the descriptor before storing it and records whether a lazily parsed message was
 * stored, which decides the iterator kind. mergeFrom folds an incoming entry into the stored one,
 * merging nested messages through their builders. The static size helpers turn descriptor type,
 * number and value into encoded byte counts for getSerializedSize and for message-set items. A set
 * made by the int constructor, such as emptyFieldSet, is frozen from the start.
 */
package vision.internal.proto;

import com.google.android.gms.internal.vision.zzfe;
import com.google.android.gms.internal.vision.zzin;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public final class FieldSet<FieldDescriptorType extends ErrorCode<FieldDescriptorType>> {
    /**
     * A shared empty instance built by the int constructor, so it is flagged immutable from
     * creation.
     */
    public static final FieldSet emptyFieldSet = new FieldSet(0);
    public final SmallSortedMap fields;
    /**
     * Set once any EodScripFragment value is stored, and never cleared by the code here even if
     * that value is later replaced; iterator checks it.
     */
    public boolean hasMessageValues = false;
    public boolean isImmutable;

    public FieldSet() {
        int marker = SortedMapSupport.constructor;
        // Passes 16 to SmallSortedMap and leaves the set writable; clone builds its copies this
        // way.
        this.fields = new SmallSortedMap(16);
    }

    /**
     * Adds the tag size from zzfe.n to the value's own size. For a group that tag size is doubled,
     * matching the start and end tags a group carries in the wire format, while computeElementSize
     * adds only the body.
     */
    public static int computeElementSizeWithTag(FieldType type, int number, Object value) {
        int size = zzfe.n(number);
        if (type == FieldType.GROUP) {
            MessageLite defaultInstance = (MessageLite) value;
            Charset charset = Internal.UTF_8;
            size <<= 1;
        }
        return size + computeElementSize(type, value);
    }

    /**
     * Throws NullPointerException for null and IllegalArgumentException when the value's class
     * does not fit the descriptor's Java type. BYTE_STRING also accepts a byte[], ENUM a raw
     * Integer, and MESSAGE a lazily parsed EodScripFragment.
     */
    public static void verifyType(FieldType type, Object value) {
        boolean isValid;
        Charset charset = Internal.UTF_8;
        if (value == null) {
            throw new NullPointerException();
        }
        switch (type.getJavaType()) {
            case INT:
                isValid = value instanceof Integer;
                break;
            case LONG:
                isValid = value instanceof Long;
                break;
            case FLOAT:
                isValid = value instanceof Float;
                break;
            case DOUBLE:
                isValid = value instanceof Double;
                break;
            case BOOLEAN:
                isValid = value instanceof Boolean;
                break;
            case STRING:
                isValid = value instanceof String;
                break;
            case BYTE_STRING:
                isValid = (value instanceof ByteString) || (value instanceof byte[]);
                break;
            case ENUM:
                isValid = (value instanceof Integer) || (value instanceof EnumLite);
                break;
            case MESSAGE:
                isValid = (value instanceof MessageLite) || (value instanceof EodScripFragment);
                break;
            default:
                isValid = false;
                break;
        }
        if (!isValid) {
            throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
        }
    }

    /**
     * Returns the encoded size of a value without its tag. Fixed-width types give a constant 8, 4
     * or 1 whatever the value, though their casts still throw ClassCastException on a wrongly
     * boxed value.
     */
    public static int computeElementSize(FieldType type, Object obj) {
        switch (type) {
            case DOUBLE:
                ((Double) obj).doubleValue();
                Logger logger = zzfe.b;
                return 8;
            case FLOAT:
                ((Float) obj).floatValue();
                Logger logger2 = zzfe.b;
                return 4;
            case INT64:
                return zzfe.O(((Long) obj).longValue());
            case UINT64:
                return zzfe.O(((Long) obj).longValue());
            case INT32:
                return zzfe.o(((Integer) obj).intValue());
            case FIXED64:
                ((Long) obj).longValue();
                Logger logger3 = zzfe.b;
                return 8;
            case FIXED32:
                ((Integer) obj).intValue();
                Logger logger4 = zzfe.b;
                return 4;
            case BOOL:
                ((Boolean) obj).booleanValue();
                Logger logger5 = zzfe.b;
                return 1;
            case GROUP:
                // A group is counted by body size only, with no length prefix, because its end tag
                // marks where it stops.
                MessageLite messageLite = (MessageLite) obj;
                Logger logger6 = zzfe.b;
                return messageLite.computeSize();
            case MESSAGE:
                if (obj instanceof EodScripFragment) {
                    return zzfe.d((EodScripFragment) obj);
                }
                MessageLite messageLite2 = (MessageLite) obj;
                Logger logger7 = zzfe.b;
                // A parsed message counts as its body length plus the value zzfe.p gives for that
                // length; lazy fragments were sized through zzfe.d above.
                int serializedSize = messageLite2.computeSize();
                return zzfe.p(serializedSize) + serializedSize;
            case STRING:
                // A STRING value may already be a ByteString, which is sized the same way as
                // BYTES; a String goes to zzfe.U.
                if (obj instanceof ByteString) {
                    ByteString byteString = (ByteString) obj;
                    Logger logger8 = zzfe.b;
                    int size = byteString.size();
                    return zzfe.p(size) + size;
                }
                return zzfe.U((String) obj);
            case BYTES:
                if (obj instanceof ByteString) {
                    ByteString byteString2 = (ByteString) obj;
                    Logger logger9 = zzfe.b;
                    int size2 = byteString2.size();
                    return zzfe.p(size2) + size2;
                }
                byte[] bArr = (byte[]) obj;
                Logger logger10 = zzfe.b;
                int length = bArr.length;
                return zzfe.p(length) + length;
            case UINT32:
                return zzfe.p(((Integer) obj).intValue());
            case SFIXED32:
                ((Integer) obj).intValue();
                Logger logger11 = zzfe.b;
                return 4;
            case SFIXED64:
                ((Long) obj).longValue();
                Logger logger12 = zzfe.b;
                return 8;
            case SINT32:
                int intValue = ((Integer) obj).intValue();
                // Zigzag form maps signed values to small unsigned ones before sizing: -1 becomes
                // (-1) ^ (-2) = 1 and 1 becomes 0 ^ 2 = 2, so small negative numbers stay short.
                return zzfe.p((intValue >> 31) ^ (intValue << 1));
            case SINT64:
                long longValue = ((Long) obj).longValue();
                return zzfe.O((longValue >> 63) ^ (longValue << 1));
            case ENUM:
                // An enum may be stored as its EnumLite or as a bare Integer; both are sized by
                // the number.
                if (obj instanceof EnumLite) {
                    return zzfe.o(((EnumLite) obj).getNumber());
                }
                return zzfe.o(((Integer) obj).intValue());
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
    }

    public final boolean isEmpty() {
        return this.fields.isEmpty();
    }

    /**
     * Only message-typed entries are checked. A parsed message must report itself initialized, a
     * lazy EodScripFragment passes unchecked, and any other object throws
     * IllegalArgumentException.
     */
    public static boolean isEntryInitialized(Map.Entry entry) {
        ErrorCode key = (ErrorCode) entry.getKey();
        if (key.getLiteJavaType() == JavaType.MESSAGE) {
            key.isRepeated();
            Object value = entry.getValue();
            if (value instanceof MessageLite) {
                if (!((MessageLite) value).isInitialized()) {
                    return false;
                }
            } else if (!(value instanceof EodScripFragment)) {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
        }
        return true;
    }

    /**
     * Checks array entries first, then overflow entries, and stops at the first uninitialized one;
     * an empty set counts as initialized.
     */
    public final boolean isInitialized() {
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < this.fields.getArrayEntryCount()) {
                if (!isEntryInitialized(this.fields.getArrayEntryAt(i2))) {
                    return false;
                }
                i = i2 + 1;
            } else {
                Iterator<Map.Entry> it = ((Iterable<Map.Entry>) this.fields.getOverflowEntries()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return true;
                    }
                    if (!isEntryInitialized(it.next())) {
                        return false;
                    }
                }
            }
        }
    }

    public final Iterator<Map.Entry<FieldDescriptorType, Object>> iterator() {
        // Entries are wrapped in LazyIterator only after a lazy value was stored; otherwise the
        // map's own entry iterator is returned.
        return this.hasMessageValues ? new LazyIterator<>(this.fields.entrySet().iterator()) : this.fields.entrySet().iterator();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        FieldSet fieldSet = new FieldSet();
        for (int i = 0; i < this.fields.getArrayEntryCount(); i++) {
            Map.Entry arrayEntryAt = this.fields.getArrayEntryAt(i);
            fieldSet.setField((ErrorCode) arrayEntryAt.getKey(), arrayEntryAt.getValue());
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) this.fields.getOverflowEntries()) {
            fieldSet.setField((ErrorCode) entry.getKey(), entry.getValue());
        }
        ((FieldSet) fieldSet).hasMessageValues = this.hasMessageValues;
        return fieldSet;
    }

    /**
     * Copies the two mutable value kinds before they are shared: a LazyField through its copy
     * method and a byte[] element by element. Every other value is returned as is.
     */
    public static Object cloneIfMutable(Object value) {
        if (value instanceof LazyField) {
            return ((LazyField) value).copy();
        }
        if (!(value instanceof byte[])) {
            return value;
        }
        byte[] bArr = (byte[]) value;
        byte[] bArr2 = new byte[bArr.length];
        System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
        return bArr2;
    }

    /**
     * verifyType runs before the put, so a wrongly typed value throws and leaves the map
     * unchanged.
     */
    public final void setField(FieldDescriptorType descriptor, Object value) {
        descriptor.isRepeated();
        verifyType(descriptor.getLiteType(), value);
        if (value instanceof EodScripFragment) {
            this.hasMessageValues = true;
        }
        this.fields.put(descriptor, value);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldSet)) {
            return false;
        }
        FieldSet fieldSet = (FieldSet) o;
        return this.fields.equals(fieldSet.fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    public final void mergeFrom(Map.Entry<FieldDescriptorType, Object> entry) {
        Object eodScripFragment;
        FieldDescriptorType key = entry.getKey();
        Object value = entry.getValue();
        if (value instanceof EodScripFragment) {
            int i = EodScripFragment.initMarker;
            throw new NoSuchMethodError();
        }
        key.isRepeated();
        // Non-message values replace the stored one after cloneIfMutable; message values are
        // merged into any existing message.
        if (key.getLiteJavaType() == JavaType.MESSAGE) {
            Object obj = this.fields.get(key);
            if (obj instanceof EodScripFragment) {
                int i2 = EodScripFragment.initMarker;
                throw new NoSuchMethodError();
            } else if (obj == null) {
                this.fields.put(key, cloneIfMutable(value));
                return;
            } else {
                if (obj instanceof LazyField) {
                    LazyField existing = (LazyField) obj;
                    LazyField incoming = (LazyField) value;
                    eodScripFragment = key.mergeMutable();
                } else {
                    // The stored message is turned into a builder, the descriptor merges the
                    // incoming message into it, and the rebuilt result is a new object that
                    // replaces the old one in the map.
                    MutableMessage build = key.mergeFrom(((MessageLite) obj).toBuilder(), (MessageLite) value).build();
                    boolean booleanValue = Boolean.TRUE.booleanValue();
                    // 1 means initialized, 0 means not; anything else asks the schema.
                    byte byteValue = ((Byte) build.dynamicMethod(1)).byteValue();
                    if (byteValue != 1) {
                        if (byteValue == 0) {
                            booleanValue = false;
                        } else {
                            booleanValue = SchemaRegistry.INSTANCE.schemaFor(build.getClass()).isInitialized(build);
                            build.dynamicMethod(2);
                        }
                    }
                    // A merged message that fails its initialization check throws zzin, and the
                    // map keeps the old value.
                    if (!booleanValue) {
                        throw new zzin();
                    }
                    eodScripFragment = build;
                }
            }
        } else {
            eodScripFragment = cloneIfMutable(value);
        }
        this.fields.put(key, eodScripFragment);
    }

    /**
     * Sums computeFieldSize over the array entries and the overflow entries separately, then adds
     * the two totals; an empty set gives 0.
     */
    public final int getSerializedSize() {
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < this.fields.getArrayEntryCount(); i3++) {
            Map.Entry arrayEntryAt = this.fields.getArrayEntryAt(i3);
            i2 += computeFieldSize((ErrorCode) arrayEntryAt.getKey(), arrayEntryAt.getValue());
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) this.fields.getOverflowEntries()) {
            i += computeFieldSize((ErrorCode) entry.getKey(), entry.getValue());
        }
        return i2 + i;
    }

    public static int computeFieldSize(ErrorCode<?> descriptor, Object value) {
        descriptor.isRepeated();
        return computeElementSizeWithTag(descriptor.getLiteType(), descriptor.getNumber(), value);
    }

    /**
     * Builds a set that is frozen from construction. The map is made immutable and isImmutable is
     * set, and because the flag starts false this always happens.
     */
    public FieldSet(int arraySize) {
        int marker = SortedMapSupport.constructor;
        this.fields = new SmallSortedMap(0);
        if (!this.isImmutable) {
            this.fields.makeImmutable();
            this.isImmutable = true;
        }
    }

    /**
     * Non-message entries are sized as ordinary fields. A message entry is sized as a message-set
     * item: zzfe.n(1) counted twice for the item's opening and closing group tags, zzfe.P(2,
     * number) for the type id carrying the extension number, zzfe.n(3) for the message tag, then
     * the zzfe.p length prefix plus the body.
     */
    public static int computeMessageSetItemSize(Map.Entry entry) {
        ErrorCode key = (ErrorCode) entry.getKey();
        Object value = entry.getValue();
        if (key.getLiteJavaType() != JavaType.MESSAGE) {
            return computeFieldSize(key, value);
        }
        key.isRepeated();
        key.isPacked();
        if (value instanceof EodScripFragment) {
            ((ErrorCode) entry.getKey()).getNumber();
            LazyMessage lazyMessage = (EodScripFragment) value;
            int groupTagsSize = zzfe.n(1) << 1;
            int headerSize = zzfe.P(2, key.getNumber()) + groupTagsSize;
            int messageTagSize = zzfe.n(3);
            // A lazy value is sized through getSerializedSize and a parsed one through
            // computeSize; the rest of the sum is the same for both.
            int serializedSize = lazyMessage.getSerializedSize();
            return zzfe.p(serializedSize) + serializedSize + messageTagSize + headerSize;
        }
        ((ErrorCode) entry.getKey()).getNumber();
        MessageLite messageLite = (MessageLite) value;
        int groupTagsSize = zzfe.n(1) << 1;
        int headerSize = zzfe.P(2, key.getNumber()) + groupTagsSize;
        int messageTagSize = zzfe.n(3);
        int serializedSize2 = messageLite.computeSize();
        return zzfe.p(serializedSize2) + serializedSize2 + messageTagSize + headerSize;
    }
}

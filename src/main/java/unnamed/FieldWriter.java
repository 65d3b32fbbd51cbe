package unnamed;

import com.google.android.gms.internal.ads.zzbah;

import java.io.IOException;
import java.util.List;

/**
 * Writes one field of a message, each call keyed by its field number as the first argument. The
 * list variants take a trailing flag that selects how the repeated values are written; the same
 * flag is passed for every element of one list.
 */
public interface FieldWriter {
    void writeBool(int intValue, boolean booleanValue) throws IOException;

    /**
     * The flag chooses the list encoding; callers pass the same value for a field every time it is
     * written.
     */
    void writeBoolList(int intValue, List<Boolean> list, boolean booleanValue) throws IOException;

    /**
     * Writes a field whose value is a byte sequence held in a zzbah.
     */
    void writeBytes(int intValue, zzbah bytes) throws IOException;

    void writeBytesList(int intValue, List<zzbah> list) throws IOException;

    void writeDouble(int intValue, double doubleValue) throws IOException;

    void writeDoubleList(int intValue, List<Double> list, boolean booleanValue) throws IOException;

    /**
     * Enum values are passed as their int number, not as an enum constant.
     */
    void writeEnum(int intValue, int intValue2) throws IOException;

    void writeEnumList(int intValue, List<Integer> list, boolean booleanValue) throws IOException;

    void writeFixed32(int intValue, int intValue2) throws IOException;

    void writeFixed32List(int intValue, List<Integer> list, boolean booleanValue) throws IOException;

    void writeFixed64(int intValue, long longValue) throws IOException;

    void writeFixed64List(int intValue, List<Long> list, boolean booleanValue) throws IOException;

    void writeFloat(int intValue, float floatValue) throws IOException;

    void writeFloatList(int intValue, List<Float> list, boolean booleanValue) throws IOException;

    /**
     * Groups must be bracketed: writeGroupStart, the group body, then writeGroupEnd with the same
     * field number.
     */
    @Deprecated
    void writeGroup(int intValue, Object obj, Schema fieldSchema) throws IOException;

    @Deprecated
    void writeGroupEnd(int intValue) throws IOException;

    @Deprecated
    void writeGroupList(int intValue, List<?> list, Schema fieldSchema) throws IOException;

    @Deprecated
    void writeGroupStart(int intValue) throws IOException;

    void writeInt32(int intValue, int intValue2) throws IOException;

    void writeInt32List(int intValue, List<Integer> list, boolean booleanValue) throws IOException;

    void writeInt64(int intValue, long longValue) throws IOException;

    void writeInt64List(int intValue, List<Long> list, boolean booleanValue) throws IOException;

    /**
     * The FieldSchema argument writes the nested message's own fields.
     */
    void writeMessageField(int intValue, Object obj, Schema fieldSchema) throws IOException;

    void writeMessageList(int intValue, List<?> list, Schema fieldSchema) throws IOException;

    /**
     * Writes a field whose kind is taken from the runtime type of the object.
     */
    void writeObject(int intValue, Object obj) throws IOException;

    void writeSFixed32(int intValue, int intValue2) throws IOException;

    void writeSFixed32List(int intValue, List<Integer> list, boolean booleanValue) throws IOException;

    void writeSFixed64(int intValue, long longValue) throws IOException;

    void writeSFixed64List(int intValue, List<Long> list, boolean booleanValue) throws IOException;

    /**
     * The SInt variants take signed values, while the UInt variants take raw bits to be read as
     * unsigned.
     */
    void writeSInt32(int intValue, int intValue2) throws IOException;

    void writeSInt32List(int intValue, List<Integer> list, boolean booleanValue) throws IOException;

    void writeSInt64(int intValue, long longValue) throws IOException;

    void writeSInt64List(int intValue, List<Long> list, boolean booleanValue) throws IOException;

    void writeString(int intValue, String str) throws IOException;

    void writeStringList(int intValue, List<String> list) throws IOException;

    void writeUInt32(int intValue, int intValue2) throws IOException;

    void writeUInt32List(int intValue, List<Integer> list, boolean booleanValue) throws IOException;

    void writeUInt64(int intValue, long longValue) throws IOException;

    void writeUInt64List(int intValue, List<Long> list, boolean booleanValue) throws IOException;

    /**
     * Returns the field number this writer is currently bound to.
     */
    int getFieldNumber();
}

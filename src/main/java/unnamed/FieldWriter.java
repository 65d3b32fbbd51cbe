/*
 * Declares the calls a message serializer makes to write one field at a time, each keyed by a
 * field number and able to throw IOException. Most value kinds get both a single-value method and
 * a list method; nested messages and groups take a Schema that writes their inner fields, and
 * every group method is deprecated. The interface fixes only which encoding is requested, while
 * each implementation decides the bytes produced.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbah;

import java.io.IOException;
import java.util.List;

public interface FieldWriter {
    void writeBool(int fieldNumber, boolean value) throws IOException;

    /**
     * Each list method takes the field number once for the whole list; where a packed flag exists
     * it chooses between the two list layouts, while the bytes, string, message and group list
     * methods have no such flag.
     */
    void writeBoolList(int fieldNumber, List<Boolean> list, boolean packed) throws IOException;

    /**
     * Byte payloads arrive as zzbah values rather than as Java arrays.
     */
    void writeBytes(int fieldNumber, zzbah bytes) throws IOException;

    void writeBytesList(int fieldNumber, List<zzbah> list) throws IOException;

    void writeDouble(int fieldNumber, double value) throws IOException;

    void writeDoubleList(int fieldNumber, List<Double> list, boolean packed) throws IOException;

    /**
     * writeEnum, writeInt32, writeSInt32, writeUInt32, writeFixed32 and writeSFixed32 all take a
     * plain int, so the method called, not the Java type, decides how the value is encoded.
     */
    void writeEnum(int fieldNumber, int value) throws IOException;

    void writeEnumList(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    void writeFixed32(int fieldNumber, int value) throws IOException;

    void writeFixed32List(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    void writeFixed64(int fieldNumber, long value) throws IOException;

    void writeFixed64List(int fieldNumber, List<Long> list, boolean packed) throws IOException;

    void writeFloat(int fieldNumber, float value) throws IOException;

    void writeFloatList(int fieldNumber, List<Float> list, boolean packed) throws IOException;

    @Deprecated
    void writeGroup(int fieldNumber, Object value, Schema fieldSchema) throws IOException;

    /**
     * writeGroupStart and writeGroupEnd each take the field number and bracket a group whose
     * fields are written one by one, whereas writeGroup does the same in a single call through a
     * Schema.
     */
    @Deprecated
    void writeGroupEnd(int fieldNumber) throws IOException;

    @Deprecated
    void writeGroupList(int fieldNumber, List<?> list, Schema fieldSchema) throws IOException;

    @Deprecated
    void writeGroupStart(int fieldNumber) throws IOException;

    void writeInt32(int fieldNumber, int value) throws IOException;

    void writeInt32List(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    void writeInt64(int fieldNumber, long value) throws IOException;

    void writeInt64List(int fieldNumber, List<Long> list, boolean packed) throws IOException;

    /**
     * The fieldSchema argument writes the nested message's own fields.
     */
    void writeMessageField(int fieldNumber, Object value, Schema fieldSchema) throws IOException;

    void writeMessageList(int fieldNumber, List<?> list, Schema fieldSchema) throws IOException;

    void writeObject(int fieldNumber, Object value) throws IOException;

    void writeSFixed32(int fieldNumber, int value) throws IOException;

    void writeSFixed32List(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    void writeSFixed64(int fieldNumber, long value) throws IOException;

    void writeSFixed64List(int fieldNumber, List<Long> list, boolean packed) throws IOException;

    void writeSInt32(int fieldNumber, int value) throws IOException;

    void writeSInt32List(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    void writeSInt64(int fieldNumber, long value) throws IOException;

    void writeSInt64List(int fieldNumber, List<Long> list, boolean packed) throws IOException;

    void writeString(int fieldNumber, String value) throws IOException;

    void writeStringList(int fieldNumber, List<String> list) throws IOException;

    void writeUInt32(int fieldNumber, int value) throws IOException;

    void writeUInt32List(int fieldNumber, List<Integer> list, boolean packed) throws IOException;

    void writeUInt64(int fieldNumber, long value) throws IOException;

    void writeUInt64List(int fieldNumber, List<Long> list, boolean packed) throws IOException;

    int getFieldNumber();
}

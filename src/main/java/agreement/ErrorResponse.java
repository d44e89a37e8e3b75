/*
 * Holds one required element, a list serialized under the key "errors", and converts it to and
 * from any kotlinx.serialization format. Encoding goes through the nested serializer. It opens a
 * structure, calls writeSelf to emit the list with the shared list serializer, then closes the
 * structure. Decoding reads the element either in one sequential pass or index by index, records
 * in a bit mask whether it arrived, and hands that mask to the constructor, which throws when the
 * list is absent. The companion returns the single serializer instance, and equality, hash and
 * text form depend only on the list.
 */
package agreement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class ErrorResponse {
    /**
     * Entry point for callers that need the serializer; it is built through the marker
     * constructor, whose argument is ignored.
     */
    public static final ErrorResponseCompanion Companion = new ErrorResponseCompanion(null);

    /**
     * Element serializers by index. Slot 0 reads and writes the errors as an ArrayList whose items
     * go through ErrorDetail2's serializer. writeSelf and deserialize both read this slot, so the
     * two directions always agree on the list format.
     */
    private static final KSerializer[] childSerializers = {new ArrayListSerializer(ErrorDetail2.ErrorDetailSerializer.INSTANCE)};

    private final List errors;

    /**
     * Used by the deserializer; the marker argument is ignored and only sets this signature apart.
     * Example: input without an "errors" key leaves seen at 0. Since 0 & 1 = 0, the constructor
     * throws a missing-field exception built from the descriptor.
     */
    public ErrorResponse(int seen, List errors, SerializationConstructorMarker serializationConstructorMarker) {
        // each bit of seen marks a decoded field; every field is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ErrorResponseSerializer.INSTANCE.getDescriptor());
        }
        this.errors = errors;
    }

    public static final KSerializer[] getSerializers() {
        return childSerializers;
    }

    /**
     * Writes the only element at index 0. The index must match the position of "errors" in the
     * descriptor, because formats look up the element name by that index.
     */
    public static final void writeSelf(ErrorResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, childSerializers[0], self.errors);
    }

    public final List getErrors() {
        return this.errors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse errorResponse = (ErrorResponse) other;
        if (!Intrinsics.areEqual(this.errors, errorResponse.errors)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the list directly, in step with equals, which compares the same list.
        return this.errors.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorResponse(errors=" + this.errors + ")";
    }

    /**
     * Singleton serializer. The static block creates the instance before the descriptor because
     * the descriptor constructor takes the serializer as an argument.
     */
    public static final class ErrorResponseSerializer implements GeneratedSerializer {
        public static final ErrorResponseSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            ErrorResponseSerializer serializerClass = new ErrorResponseSerializer();
            INSTANCE = serializerClass;
            // Descriptor with a serial name and an element count of 1; its element order fixes the
            // indices used in writeSelf and deserialize.
            PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.ErrorResponse", serializerClass, 1);
            // false marks "errors" as not optional, which matches the bit check in the
            // constructor.
            plugin.addElement("errors", false);
            descriptor = plugin;
        }

        private ErrorResponseSerializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Returns a fresh one-element array on each call, wrapping the same shared list
            // serializer.
            return new KSerializer[]{ErrorResponse.getSerializers()[0]};
        }

        @Override
        public final ErrorResponse deserialize(Decoder decoder) {
            List list;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = ErrorResponse.getSerializers();
            // In sequential mode the format promises every element in declaration order, so the
            // list is read straight from index 0 and the mask is set to full without checking.
            if (input.decodeSequentially()) {
                list = (List) input.decodeSerializableElement(serialDesc, 0, serializers[0], null);
                seen = 1;
            } else {
                List decodedList = null;
                int seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // -1 means the end of the object; any index other than 0 is an element the
                    // descriptor does not define and aborts decoding.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // Passing the earlier value lets the list serializer build on it if the
                        // key repeats. The mask is assigned rather than ORed because bit 0 is the
                        // only bit.
                        decodedList = (List) input.decodeSerializableElement(serialDesc, 0, serializers[0], decodedList);
                        seenMask = 1;
                    }
                }
                list = decodedList;
                seen = seenMask;
            }
            // Closes the structure before construction; the constructor then validates the mask.
            input.endStructure(serialDesc);
            return new ErrorResponse(seen, list, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // a ClassCastException.
            serialize(encoder, (ErrorResponse) value);
        }

        public final void serialize(Encoder encoder, ErrorResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            ErrorResponse.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class ErrorResponseCompanion {
        private ErrorResponseCompanion() {
        }

        public ErrorResponseCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return ErrorResponseSerializer.INSTANCE;
        }
    }
}

/*
 * Wraps a single required list under the wire name "data" and converts it with
 * kotlinx.serialization. The list's element handling comes from one static ArrayListSerializer
 * built around Data.DataSerializer.INSTANCE, and childSerializers, deserialize and write all read
 * it from the same array slot. Decoding fills a one-bit mask that the constructor checks, so input
 * without "data" throws. Encoding opens a structure, writes element 0 and closes it.
 */
package agreement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@kotlinx.serialization.Serializable
public final class AgreementResult {
    public static final Companion Companion = new Companion(null);
    // Serializer for the "data" list.
    private static final kotlinx.serialization.KSerializer[] serializers = {new kotlinx.serialization.internal.ArrayListSerializer(Data.DataSerializer.INSTANCE)};

    /**
     * A raw List; the types of its items are set only by the serializer in serializers[0].
     */
    private final List data;

    /**
     * Exposes the shared array so that the nested Serializer can reach it.
     */
    public static final kotlinx.serialization.KSerializer[] getSerializers() {
        return serializers;
    }

    public static final class Companion {
        private Companion() {
        }

      /**
       * Returns the single Serializer instance.
       */
      public kotlinx.serialization.KSerializer serializer() {
        return Serializer.INSTANCE;
      }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * For example, input with no "data" key leaves seen at 0; 0 & 1 = 0, which is not 1, so the
     * exception names the missing element.
     */
    public AgreementResult(int seen, List list, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.data = list;
    }

    public static final void write(AgreementResult self, kotlinx.serialization.encoding.CompositeEncoder brojbac, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        // Uses the non-nullable encode call with serializers[0] for element 0.
        brojbac.encodeSerializableElement(descriptor, 0, serializers[0], self.data);
    }

    public final List getData() {
        return this.data;
    }

    public static final class Serializer implements GeneratedSerializer {
        public final static Serializer INSTANCE;
        private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The count 1 matches the single "data" element added below.
            PluginGeneratedSerialDescriptor i0_2 = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.AgreementResult", serializer, 1);
            i0_2.addElement("data", false);
            descriptor = i0_2;
        }

      private Serializer() {
      }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            writeResult(encoder, (AgreementResult) value);
        }

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
          return descriptor;
        }

        @Override
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
          return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public kotlinx.serialization.KSerializer[] childSerializers() {
          // Returns the same list serializer that encode and decode use, so all three agree on the
          // element type.
          return new kotlinx.serialization.KSerializer[]{AgreementResult.getSerializers()[0]};
        }

        @Override
        public AgreementResult deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Object list;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
            // The array is read once here and reused on both decoding paths.
            kotlinx.serialization.KSerializer[] serializers2 = AgreementResult.getSerializers();
            if (composite.decodeSequentially()) {
                // In sequential mode the one element is read directly, and the mask becomes 1.
                list = composite.decodeSerializableElement(descriptor, 0, serializers2[0], null);
                seen = 1;
            } else {
                boolean reading = true;
                int seenInLoop = 0;
                Object readList = null;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else {
                        // Index 0 is the only valid element; any other non-end index is rejected.
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // Passing the list read so far lets the decoder merge it with a repeated
                        // "data" key.
                        readList = composite.decodeSerializableElement(descriptor, 0, serializers2[0], readList);
                        seenInLoop |= 1;
                    }
                }
                list = readList;
                seen = seenInLoop;
            }

            composite.endStructure(descriptor);
            // The decoded value is cast to List; the mask check in the constructor runs after
            // endStructure.
            return new AgreementResult(seen, (List) list, null);
        }

        /**
         * Places the element write inside beginStructure and endStructure on this descriptor.
         */
        public final void writeResult(kotlinx.serialization.encoding.Encoder encoder, AgreementResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
            AgreementResult.write(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}

/*
 * Holds an agreement's text plus two optional AgreementFields objects, and converts it to and from
 * kotlinx.serialization encoders and decoders. Serializer.deserialize reads the three elements
 * either in fixed order or by index, and records each one it sees as a bit in a mask. It passes
 * that mask to the constructor, which throws unless all three bits are set. Encoding goes the
 * other way: writeAgreement opens a structure, the static write emits elements 0 to 2 in
 * descriptor order, and then the structure is closed. Companion.serializer returns the single
 * Serializer instance, whose static descriptor both directions share.
 */
package agreement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class Agreement {
    /**
     * Shared entry point that callers use to look up this class's serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Read and written with the plain string element calls, so a decoded value comes from
     * decodeStringElement.
     */
    private final String content;
    /**
     * Encoded as a nullable nested object, so this and templateFields may be null after decoding.
     */
    private final AgreementFields fields;
    private final AgreementFields templateFields;

    /**
     * Converts Agreement to and from kotlinx.serialization formats, using one static instance and
     * one static descriptor.
     */
    public static final class Serializer implements GeneratedSerializer {
        public final static Serializer INSTANCE;
        private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            // INSTANCE is set before the descriptor is built because the descriptor constructor
            // takes the serializer itself.
            INSTANCE = serializer;
            // The count 3 must equal the number of addElement calls; the element indices 0, 1 and
            // 2 follow the order of those calls.
            PluginGeneratedSerialDescriptor i0_2 = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.Agreement", serializer, 3);
            // Passing false marks the element as not optional, which matches the constructor's
            // demand that every bit of the mask be set.
            i0_2.addElement("content", false);
            i0_2.addElement("fields", false);
            // The wire name differs from the Java field name, so renaming the string here changes
            // the format that is read and written.
            i0_2.addElement("template_fields", false);
            descriptor = i0_2;
        }

      private Serializer() {
      }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            // A value that is not an Agreement fails with ClassCastException before anything is
            // written.
            writeAgreement(encoder, (Agreement) value);
        }

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
          return descriptor;
        }

        @Override
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
          // Agreement has no type parameters, so this defers to the library default.
          return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public kotlinx.serialization.KSerializer[] childSerializers() {
            AgreementFields.Serializer serializer = AgreementFields.Serializer.INSTANCE;
            // Array positions must line up with the element indices: 0 is a string, and 1 and 2
            // are nullable AgreementFields.
            return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer)};
        }

        @Override
        public Agreement deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            AgreementFields fields;
            AgreementFields templateFields;
            String content;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
            // When the decoder reports sequential mode, every element arrives once and in index
            // order, so the mask is set straight to 7 (binary 111).
            if (composite.decodeSequentially()) {
                content = composite.decodeStringElement(descriptor, 0);
                AgreementFields.Serializer serializer = AgreementFields.Serializer.INSTANCE;
                // The previous value is null here because each element is read only once, so there
                // is nothing to merge with.
                fields = (AgreementFields) composite.decodeNullableSerializableElement(descriptor, 1, serializer, null);
                templateFields = (AgreementFields) composite.decodeNullableSerializableElement(descriptor, 2, serializer, null);
                seen = 7;
            } else {
                boolean reading = true;
                int seenInLoop = 0;
                content = null;
                AgreementFields readFields = null;
                AgreementFields readTemplateFields = null;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor);
                    // The value -1 is the library's end-of-structure signal, which ends the loop.
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        content = composite.decodeStringElement(descriptor, 0);
                        // Each index sets its own bit (0 sets 1, 1 sets 2, 2 sets 4); for example,
                        // input holding only content and fields leaves the mask at 3.
                        seenInLoop |= 1;
                    } else if (index == 1) {
                        // Passing the value read so far lets the decoder combine it with a
                        // repeated occurrence of the same key.
                        readFields = (AgreementFields) composite.decodeNullableSerializableElement(descriptor, 1, AgreementFields.Serializer.INSTANCE, readFields);
                        seenInLoop |= 2;
                    } else if (index == 2) {
                        readTemplateFields = (AgreementFields) composite.decodeNullableSerializableElement(descriptor, 2, AgreementFields.Serializer.INSTANCE, readTemplateFields);
                        seenInLoop |= 4;
                    } else {
                        // Any index other than -1, 0, 1 or 2 is rejected.
                        throw new UnknownFieldException(index);
                    }
                }
                fields = readFields;
                templateFields = readTemplateFields;
                seen = seenInLoop;
            }
            // The structure is closed only after every element has been read, and before the
            // object is built.
            composite.endStructure(descriptor);
            // The constructor that takes the marker is the one that checks the mask.
            return new Agreement(seen, content, fields, templateFields, null);
        }

        /**
         * Wraps the static write in beginStructure and endStructure so that the element calls
         * always sit inside an open structure.
         */
        public final void writeAgreement(kotlinx.serialization.encoding.Encoder encoder, Agreement value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
            Agreement.write(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

      public kotlinx.serialization.KSerializer serializer() {
        return Serializer.INSTANCE;
      }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * For example, seen = 5 (content and template_fields present) gives 5 & 7 = 5, not 7, so the
     * missing-field exception names the absent fields from the descriptor.
     */
    public Agreement(int seen, String content, AgreementFields fields, AgreementFields templateFields, SerializationConstructorMarker serializationConstructorMarker) {
        // All three properties are required.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.INSTANCE.getDescriptor());
        }
        this.content = content;
        this.fields = fields;
        this.templateFields = templateFields;
    }

    /**
     * Writes the elements in index order through the composite encoder brojbac, using the
     * descriptor passed in rather than looking one up.
     */
    public static final void write(Agreement self, kotlinx.serialization.encoding.CompositeEncoder brojbac, kotlinx.serialization.descriptors.SerialDescriptor descriptor2) {
        brojbac.encodeStringElement(descriptor2, 0, self.content);
        // The nullable encode call accepts a null fields value, which mirrors the nullable child
        // serializers.
        brojbac.encodeNullableSerializableElement(descriptor2, 1, AgreementFields.Serializer.INSTANCE
            , self.fields);
        brojbac.encodeNullableSerializableElement(descriptor2, 2, AgreementFields.Serializer.INSTANCE
            , self.templateFields);
    }

    public final String getContent() {
        return this.content;
    }

    public final AgreementFields getFields() {
        return this.fields;
    }

    public final AgreementFields getTemplateFields() {
        return this.templateFields;
    }
}

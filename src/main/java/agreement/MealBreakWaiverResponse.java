/*
 * Maps a three-level object to and from kotlinx.serialization formats. The outer object holds
 * "data". The data level holds a "type" string and "attributes". The attributes level holds two
 * long ids, two nullable strings and an agreement object. Each level has a singleton serializer
 * whose descriptor lists element names in index order. Serializing opens a structure, lets
 * writeSelf write each element at its index, and closes the structure. Deserializing sets one mask
 * bit per element received, and the level's constructor throws when a required bit is clear. Outer
 * serializers call the nested ones, so decoding descends from data to attributes to the agreement
 * serializer.
 */
package agreement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MealBreakWaiverResponse {
    /**
     * Returns the outer serializer; built through the marker constructor, whose argument is
     * ignored.
     */
    public static final MealBreakWaiverResponseCompanion Companion = new MealBreakWaiverResponseCompanion(null);

    /**
     * Only element of the outer object, assigned once in the constructor.
     */
    private final MealBreakWaiverResponseData data;

    /**
     * Used by the outer deserializer with a one-bit mask; the marker argument is ignored.
     */
    public MealBreakWaiverResponse(int seen, MealBreakWaiverResponseData data, SerializationConstructorMarker serializationConstructorMarker) {
        // each bit of seen marks a decoded field; every field is required
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, MealBreakWaiverResponseSerializer.INSTANCE.getDescriptor());
        }
        this.data = data;
    }

    /**
     * Writes data at index 0 through the data-level serializer, which in turn runs its own
     * writeSelf inside a nested structure.
     */
    public static final void writeSelf(MealBreakWaiverResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, MealBreakWaiverResponseData.MealBreakWaiverResponseDataSerializer.INSTANCE, self.data);
    }

    public final MealBreakWaiverResponseData getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MealBreakWaiverResponse)) {
            return false;
        }
        MealBreakWaiverResponse mealBreakWaiverResponse = (MealBreakWaiverResponse) other;
        if (!Intrinsics.areEqual(this.data, mealBreakWaiverResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes data directly, matching equals, which compares only data.
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "MealBreakWaiverResponse(data=" + this.data + ")";
    }

    @Serializable
    public static final class MealBreakWaiverResponseData {
        public static final MealBreakWaiverResponseDataCompanion Companion = new MealBreakWaiverResponseDataCompanion(null);

        private final String type;

        private final MealBreakWaiverResponseDataAttributes attributes;

        public MealBreakWaiverResponseData(int seen, String type, MealBreakWaiverResponseDataAttributes attributes, SerializationConstructorMarker serializationConstructorMarker) {
            // Mask 3 is binary 11: bit 0 for type and bit 1 for attributes. Example: input with
            // only "type" gives seen 1. Since 1 & 3 = 1, which is not 3, the check throws and
            // reports attributes as missing.
            if (3 != (seen & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, MealBreakWaiverResponseDataSerializer.INSTANCE.getDescriptor());
            }
            this.type = type;
            this.attributes = attributes;
        }

        public static final void writeSelf(MealBreakWaiverResponseData self, CompositeEncoder output, SerialDescriptor serialDesc) {
            // Writes in descriptor index order. type uses the primitive string element call;
            // attributes goes through its own serializer.
            output.encodeStringElement(serialDesc, 0, self.type);
            output.encodeSerializableElement(serialDesc, 1, MealBreakWaiverResponseDataAttributes.MealBreakWaiverResponseDataAttributesSerializer.INSTANCE, self.attributes);
        }

        public final MealBreakWaiverResponseDataAttributes getAttributes() {
            return this.attributes;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MealBreakWaiverResponseData)) {
                return false;
            }
            MealBreakWaiverResponseData mealBreakWaiverResponseData = (MealBreakWaiverResponseData) other;
            if (!Intrinsics.areEqual(this.type, mealBreakWaiverResponseData.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.attributes, mealBreakWaiverResponseData.attributes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with the multiplier 31. Example: if type hashes to 2 and
            // attributes to 5, the result is 2 × 31 + 5 = 67.
            return (this.type.hashCode() * 31) + this.attributes.hashCode();
        }

        @Override
        public String toString() {
            return "MealBreakWaiverResponseData(type=" + this.type + ", attributes=" + this.attributes + ")";
        }

        /**
         * Serializer singleton for the data level; its descriptor has two required elements.
         */
        public static final class MealBreakWaiverResponseDataSerializer implements GeneratedSerializer {
            public static final MealBreakWaiverResponseDataSerializer INSTANCE;
            private static final SerialDescriptor descriptor;

            static {
                MealBreakWaiverResponseDataSerializer serializerClass = new MealBreakWaiverResponseDataSerializer();
                INSTANCE = serializerClass;
                PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.MealBreakWaiverResponse.MealBreakWaiverResponseData", serializerClass, 2);
                plugin.addElement("type", false);
                plugin.addElement("attributes", false);
                descriptor = plugin;
            }

            private MealBreakWaiverResponseDataSerializer() {
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final KSerializer[] childSerializers() {
                // Child serializers in index order: a string serializer for type, then the
                // attributes serializer. They must line up with the addElement order in the static
                // block.
                return new KSerializer[]{StringSerializer.INSTANCE, MealBreakWaiverResponseDataAttributes.MealBreakWaiverResponseDataAttributesSerializer.INSTANCE};
            }

            @Override
            public final MealBreakWaiverResponseData deserialize(Decoder decoder) {
                String type;
                MealBreakWaiverResponseDataAttributes attributes;
                int seen;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDesc = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                // In sequential mode both elements are read in index order and the mask is set to
                // 3 outright, because the format guarantees that every element is present.
                if (input.decodeSequentially()) {
                    type = input.decodeStringElement(serialDesc, 0);
                    attributes = (MealBreakWaiverResponseDataAttributes) input.decodeSerializableElement(serialDesc, 1, MealBreakWaiverResponseDataAttributes.MealBreakWaiverResponseDataAttributesSerializer.INSTANCE, null);
                    seen = 3;
                } else {
                    String decodedType = null;
                    int seenMask = 0;
                    MealBreakWaiverResponseDataAttributes decodedAttributes = null;
                    boolean reading = true;
                    while (reading) {
                        // Each decoded index ORs its own bit into the mask, so the elements may
                        // arrive in any order. -1 ends the loop.
                        int index = input.decodeElementIndex(serialDesc);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            decodedType = input.decodeStringElement(serialDesc, 0);
                            // ORing keeps bits already set by earlier elements; a plain assignment
                            // would lose them.
                            seenMask |= 1;
                        } else {
                            // Any index other than -1, 0 or 1 is undefined for this descriptor and
                            // aborts decoding.
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            // The earlier attributes value is passed as the previous value in case
                            // the key repeats.
                            decodedAttributes = (MealBreakWaiverResponseDataAttributes) input.decodeSerializableElement(serialDesc, 1, MealBreakWaiverResponseDataAttributes.MealBreakWaiverResponseDataAttributesSerializer.INSTANCE, decodedAttributes);
                            seenMask |= 2;
                        }
                    }
                    type = decodedType;
                    attributes = decodedAttributes;
                    seen = seenMask;
                }
                input.endStructure(serialDesc);
                // A field left null by the loop reaches here only with its bit clear, so the
                // constructor throws before the null is stored.
                return new MealBreakWaiverResponseData(seen, type, attributes, null);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (MealBreakWaiverResponseData) value);
            }

            public final void serialize(Encoder encoder, MealBreakWaiverResponseData value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                MealBreakWaiverResponseData.writeSelf(value, output, serialDesc);
                output.endStructure(serialDesc);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }

        /**
         * Companion for the data level; returns its serializer singleton.
         */
        public static final class MealBreakWaiverResponseDataCompanion {
            private MealBreakWaiverResponseDataCompanion() {
            }

            public MealBreakWaiverResponseDataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final KSerializer serializer() {
                return MealBreakWaiverResponseDataSerializer.INSTANCE;
            }
        }

        @Serializable
        public static final class MealBreakWaiverResponseDataAttributes {
            public static final MealBreakWaiverResponseDataAttributesCompanion Companion = new MealBreakWaiverResponseDataAttributesCompanion(null);

            /**
             * Wire name punch_id. There is no getter, so it is read only by writeSelf, equals,
             * hashCode and toString.
             */
            private final long punchId;

            private final long templateId;

            /**
             * May be null; it is written and read through the nullable string path.
             */
            private final String status;

            private final String breakNumber;

            /**
             * Required and non-null; it is encoded through the serializer nested in Agreement.
             */
            private final Agreement agreement;

            public MealBreakWaiverResponseDataAttributes(int seen, long punchId, long templateId, String status, String breakNumber, Agreement agreement, SerializationConstructorMarker serializationConstructorMarker) {
                // 31 is binary 11111, one bit per element. Example: seen 5 (binary 00101) means
                // only punch_id and status arrived. Since 5 & 31 = 5, which is not 31, the check
                // throws and reports the other three elements as missing. A status key read with a
                // null value still sets its bit.
                if (31 != (seen & 31)) {
                    PluginExceptionsKt.throwMissingFieldException(seen, 31, MealBreakWaiverResponseDataAttributesSerializer.INSTANCE.getDescriptor());
                }
                this.punchId = punchId;
                this.templateId = templateId;
                this.status = status;
                this.breakNumber = breakNumber;
                this.agreement = agreement;
            }

            public static final void writeSelf(MealBreakWaiverResponseDataAttributes self, CompositeEncoder output, SerialDescriptor serialDesc) {
                // Writes in index order. The two strings go through
                // encodeNullableSerializableElement so that null values are accepted, while
                // agreement uses the non-null element call.
                output.encodeLongElement(serialDesc, 0, self.punchId);
                output.encodeLongElement(serialDesc, 1, self.templateId);
                // One local reference, reused for both nullable string elements.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, self.status);
                output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, self.breakNumber);
                output.encodeSerializableElement(serialDesc, 4, Agreement.Serializer.INSTANCE, self.agreement);
            }

            public final Agreement getAgreement() {
                return this.agreement;
            }

            public final String getBreakNumber() {
                return this.breakNumber;
            }

            public final String getStatus() {
                return this.status;
            }

            public final long getTemplateId() {
                return this.templateId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof MealBreakWaiverResponseDataAttributes)) {
                    return false;
                }
                MealBreakWaiverResponseDataAttributes mealBreakWaiverResponseDataAttributes = (MealBreakWaiverResponseDataAttributes) other;
                if (this.punchId != mealBreakWaiverResponseDataAttributes.punchId) {
                    return false;
                }
                if (this.templateId != mealBreakWaiverResponseDataAttributes.templateId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.status, mealBreakWaiverResponseDataAttributes.status)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.breakNumber, mealBreakWaiverResponseDataAttributes.breakNumber)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.agreement, mealBreakWaiverResponseDataAttributes.agreement)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Folds the fields with the multiplier 31. Example: punchId 1 and templateId 2
                // hash to 1 and 2, so result is (1 × 31 + 2) × 31 = 1023.
                int result = ((Long.hashCode(this.punchId) * 31) + Long.hashCode(this.templateId)) * 31;
                String status = this.status;
                int resultWithStatus = (result + (status == null ? 0 : status.hashCode())) * 31;
                String breakNumber = this.breakNumber;
                // A null status or breakNumber adds 0 instead of calling hashCode. Continuing the
                // example with both null gives 1023 × 31 = 31713, then 31713 × 31 = 983103, plus
                // the agreement hash.
                return ((resultWithStatus + (breakNumber != null ? breakNumber.hashCode() : 0)) * 31) + this.agreement.hashCode();
            }

            @Override
            public String toString() {
                return "MealBreakWaiverResponseDataAttributes(punchId=" + this.punchId + ", templateId=" + this.templateId + ", status=" + this.status + ", breakNumber=" + this.breakNumber + ", agreement=" + this.agreement + ")";
            }

            /**
             * Serializer singleton for the innermost level; the outer serializers reach it through
             * the data serializer.
             */
            public static final class MealBreakWaiverResponseDataAttributesSerializer implements GeneratedSerializer {
                public static final MealBreakWaiverResponseDataAttributesSerializer INSTANCE;
                private static final SerialDescriptor descriptor;

                static {
                    MealBreakWaiverResponseDataAttributesSerializer serializerClass = new MealBreakWaiverResponseDataAttributesSerializer();
                    INSTANCE = serializerClass;
                    // Five elements; the count must match the number of addElement calls below.
                    PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.MealBreakWaiverResponse.MealBreakWaiverResponseData.MealBreakWaiverResponseDataAttributes", serializerClass, 5);
                    // Every element is marked not optional, so the status and break_number keys
                    // must appear in the input even though their values may be null.
                    plugin.addElement("punch_id", false);
                    plugin.addElement("meal_break_waiver_template_id", false);
                    plugin.addElement("status", false);
                    plugin.addElement("break_number", false);
                    plugin.addElement("agreement", false);
                    descriptor = plugin;
                }

                private MealBreakWaiverResponseDataAttributesSerializer() {
                }

                @Override
                public final SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public final KSerializer[] childSerializers() {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // getNullable wraps the string serializer so that elements 2 and 3 accept
                    // null. The array order must match the element indices.
                    return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), Agreement.Serializer.INSTANCE};
                }

                @Override
                public final MealBreakWaiverResponseDataAttributes deserialize(Decoder decoder) {
                    long punchId;
                    long templateId;
                    String status;
                    Agreement agreement;
                    int seen;
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor serialDesc = descriptor;
                    CompositeDecoder input = decoder.beginStructure(serialDesc);
                    boolean sequential = input.decodeSequentially();
                    // Declared before the branch because both paths fill it. The sequential path
                    // assigns it directly, and the loop passes its current value back as the
                    // previous value.
                    String breakNumber = null;
                    // The sequential path reads all five elements in index order and sets the full
                    // mask 31 without checking.
                    if (sequential) {
                        long decodedPunchId = input.decodeLongElement(serialDesc, 0);
                        long decodedTemplateId = input.decodeLongElement(serialDesc, 1);
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        String decodedStatus = (String) input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null);
                        breakNumber = (String) input.decodeNullableSerializableElement(serialDesc, 3, stringSerializer, null);
                        templateId = decodedTemplateId;
                        status = decodedStatus;
                        agreement = (Agreement) input.decodeSerializableElement(serialDesc, 4, Agreement.Serializer.INSTANCE, null);
                        seen = 31;
                        punchId = decodedPunchId;
                    } else {
                        String decodedStatus = null;
                        // Both ids start at 0 only as placeholders. If either is never decoded,
                        // its bit stays clear and the constructor throws, so a 0 from here never
                        // ends up in a built object.
                        punchId = 0;
                        templateId = 0;
                        Agreement decodedAgreement = null;
                        int seenMask = 0;
                        boolean reading = true;
                        while (reading) {
                            int index = input.decodeElementIndex(serialDesc);
                            // Each case ORs the bit for its index (1, 2, 4, 8 or 16, which equals
                            // 1 shifted left by the index); -1 ends the loop.
                            switch (index) {
                                case -1:
                                    reading = false;
                                    break;
                                case 0:
                                    punchId = input.decodeLongElement(serialDesc, 0);
                                    seenMask |= 1;
                                    break;
                                case 1:
                                    templateId = input.decodeLongElement(serialDesc, 1);
                                    seenMask |= 2;
                                    break;
                                case 2:
                                    // The earlier value is passed as the previous value, so a
                                    // repeated key is decoded again with the prior result
                                    // available.
                                    decodedStatus = (String) input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, decodedStatus);
                                    seenMask |= 4;
                                    break;
                                case 3:
                                    breakNumber = (String) input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, breakNumber);
                                    seenMask |= 8;
                                    break;
                                case 4:
                                    // Descends into the agreement serializer, which reads its own
                                    // nested structure.
                                    decodedAgreement = (Agreement) input.decodeSerializableElement(serialDesc, 4, Agreement.Serializer.INSTANCE, decodedAgreement);
                                    seenMask |= 16;
                                    break;
                                default:
                                    // Any index outside 0 to 4 that is not -1 is undefined for
                                    // this descriptor and aborts decoding.
                                    throw new UnknownFieldException(index);
                            }
                        }
                        status = decodedStatus;
                        agreement = decodedAgreement;
                        seen = seenMask;
                    }
                    // Closes the structure before construction; the constructor then compares the
                    // mask with 31.
                    input.endStructure(serialDesc);
                    return new MealBreakWaiverResponseDataAttributes(seen, punchId, templateId, status, breakNumber, agreement, null);
                }

                @Override
                public void serialize(Encoder encoder, Object value) {
                    serialize(encoder, (MealBreakWaiverResponseDataAttributes) value);
                }

                public final void serialize(Encoder encoder, MealBreakWaiverResponseDataAttributes value) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor serialDesc = descriptor;
                    CompositeEncoder output = encoder.beginStructure(serialDesc);
                    MealBreakWaiverResponseDataAttributes.writeSelf(value, output, serialDesc);
                    output.endStructure(serialDesc);
                }

                @Override
                public KSerializer[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }
            }

            /**
             * Companion for the innermost level; returns its serializer singleton.
             */
            public static final class MealBreakWaiverResponseDataAttributesCompanion {
                private MealBreakWaiverResponseDataAttributesCompanion() {
                }

                public MealBreakWaiverResponseDataAttributesCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }

                public final KSerializer serializer() {
                    return MealBreakWaiverResponseDataAttributesSerializer.INSTANCE;
                }
            }
        }
    }

    /**
     * Serializer for the outer object; it is the one returned by the outer companion.
     */
    public static final class MealBreakWaiverResponseSerializer implements GeneratedSerializer {
        public static final MealBreakWaiverResponseSerializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            MealBreakWaiverResponseSerializer serializerClass = new MealBreakWaiverResponseSerializer();
            INSTANCE = serializerClass;
            // One element named "data"; the count 1 must match the single addElement call.
            PluginGeneratedSerialDescriptor plugin = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.MealBreakWaiverResponse", serializerClass, 1);
            // Required, which matches the one-bit check in the outer constructor.
            plugin.addElement("data", false);
            descriptor = plugin;
        }

        private MealBreakWaiverResponseSerializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Fresh array on each call, holding the data-level serializer for index 0.
            return new KSerializer[]{MealBreakWaiverResponseData.MealBreakWaiverResponseDataSerializer.INSTANCE};
        }

        @Override
        public final MealBreakWaiverResponse deserialize(Decoder decoder) {
            MealBreakWaiverResponseData data;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Sequential mode: reads data at index 0 and marks it present without a loop.
            if (input.decodeSequentially()) {
                data = (MealBreakWaiverResponseData) input.decodeSerializableElement(serialDesc, 0, MealBreakWaiverResponseData.MealBreakWaiverResponseDataSerializer.INSTANCE, null);
                seen = 1;
            } else {
                MealBreakWaiverResponseData decodedData = null;
                int seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // -1 ends the loop; any index other than 0 is undefined here and aborts
                    // decoding.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        decodedData = (MealBreakWaiverResponseData) input.decodeSerializableElement(serialDesc, 0, MealBreakWaiverResponseData.MealBreakWaiverResponseDataSerializer.INSTANCE, decodedData);
                        // Assigned rather than ORed, because bit 0 is the only bit in this mask.
                        seenMask = 1;
                    }
                }
                data = decodedData;
                seen = seenMask;
            }
            // Closes the outer structure after the nested data structure has already been closed
            // by its own serializer.
            input.endStructure(serialDesc);
            return new MealBreakWaiverResponse(seen, data, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // a ClassCastException.
            serialize(encoder, (MealBreakWaiverResponse) value);
        }

        public final void serialize(Encoder encoder, MealBreakWaiverResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Delegates to writeSelf, which writes data through the nested serializer between this
            // begin and end pair.
            MealBreakWaiverResponse.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class MealBreakWaiverResponseCompanion {
        private MealBreakWaiverResponseCompanion() {
        }

        public MealBreakWaiverResponseCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return MealBreakWaiverResponseSerializer.INSTANCE;
        }
    }
}

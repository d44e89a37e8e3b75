/*
 * Models the request body for creating a meal break waiver as three nested immutable values. An
 * outer wrapper holds one data element, which holds a type string and an attribute record with
 * punch and template ids, two optional initials, a break date, an employee name and a department
 * name. Each level has a Companion whose serializer() returns a singleton serializer, and that
 * serializer's descriptor lists the wire names in the same index order used by the class's write
 * method and by the deserialize loop. Encoding runs from the outside in: a serializer opens a
 * structure, the static write emits each element by index, and the nested element is handed to the
 * next serializer down. Decoding collects the values plus one bit per element, then passes both to
 * a marker constructor that throws when a required bit is missing.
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
import kotlinx.serialization.internal.LongSerializer;

/**
 * Outer wrapper with a single required element named data. The public constructor rejects a null
 * data value through the Kotlin parameter check. The decoding constructor throws when the data key
 * never appeared in the input.
 */
@kotlinx.serialization.Serializable
public final class CreateMealWaiverBody {
   /**
    * Shared holder whose serializer() returns CreateMealWaiverBodySerializer.INSTANCE. The
    * DefaultConstructorMarker argument only selects this public constructor.
    */
   public static final CreateMealWaiverBody.Companion Companion = new CreateMealWaiverBody.Companion((DefaultConstructorMarker)null);
   /**
    * Required. The public constructor guards it with a null check, and the decoding constructor
    * guards it by demanding bit 0 of the seen mask.
    */
   private final CreateMealWaiverBodyData data;

   public CreateMealWaiverBody(CreateMealWaiverBodyData data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
   }

   // Used by the generated serializer; each bit of seenFields marks a decoded property.
   public CreateMealWaiverBody(int seenFields, CreateMealWaiverBodyData data, SerializationConstructorMarker marker) {
      // Bit 0 stands for data. When the input had no data key, the mask is 0, 0 & 1 = 0, and this
      // call throws a missing-field exception built from the descriptor, so the assignment below
      // is not reached.
      if (1 != (seenFields & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 1, CreateMealWaiverBody.CreateMealWaiverBodySerializer.INSTANCE.getDescriptor());
      }

      this.data = data;
   }

   /**
    * Emits data as element 0 through the data serializer, which opens its own nested structure.
    * The caller must already have opened this structure with the same descriptor and must close it
    * afterwards, as serialize does.
    */
   public static final void write(CreateMealWaiverBody value, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
      output.encodeSerializableElement(descriptor, 0, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataSerializer.INSTANCE, value.data);
   }

   /**
    * Value equality on data alone. areEqual tolerates nulls, so two wrappers are equal exactly
    * when their data values are equal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CreateMealWaiverBody)) {
         return false;
      }
      CreateMealWaiverBody body = (CreateMealWaiverBody)other;
      if (!Intrinsics.areEqual(this.data, body.data)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Delegates to data's hash so that the result agrees with equals. Both constructors keep
      // data set, so there is no null branch.
      return this.data.hashCode();
   }

   @Override
   public String toString() {
      // Appending data calls its own toString, so the output nests, for example
      // CreateMealWaiverBody(data=CreateMealWaiverBodyData(type=t,
      // attributes=CreateMealWaiverBodyDataAttributes(punchId=1, ...))).
      StringBuilder builder = new StringBuilder();
      builder.append("CreateMealWaiverBody(data=");
      builder.append(this.data);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Middle layer that pairs a type string (element 0) with the attribute record (element 1). Both
    * are required on the wire, and neither may be null through the public constructor.
    */
   @kotlinx.serialization.Serializable
   public static final class CreateMealWaiverBodyData {
      /**
       * Its serializer() returns CreateMealWaiverBodyDataSerializer.INSTANCE, which is the same
       * instance the outer write and deserialize use for element 0.
       */
      public static final CreateMealWaiverBody.CreateMealWaiverBodyData.Companion Companion = new CreateMealWaiverBody.CreateMealWaiverBodyData.Companion((DefaultConstructorMarker)null);
      private final CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes attributes;
      private final String type;

      /**
       * The argument order, type then attributes, matches descriptor indices 0 and 1. Both
       * arguments are null-checked before either field is set.
       */
      public CreateMealWaiverBodyData(String type, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes attributes) {
         Intrinsics.checkNotNullParameter(type, "type");
         Intrinsics.checkNotNullParameter(attributes, "attributes");
         this.type = type;
         this.attributes = attributes;
      }

      // Used by the generated serializer; each bit of seenFields marks a decoded property.
      public CreateMealWaiverBodyData(int seenFields, String type, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes attributes, SerializationConstructorMarker marker) {
         // The mask 3 covers bit 0 (type) and bit 1 (attributes). Input carrying only type gives
         // seenFields 1, and 1 & 3 = 1, which is not 3, so this throws before any field is
         // assigned.
         if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataSerializer.INSTANCE.getDescriptor());
         }

         this.type = type;
         this.attributes = attributes;
      }

      /**
       * Writes type as a plain string at index 0, then writes attributes at index 1 through the
       * attribute serializer, which frames a nested structure of its own.
       */
      public static final void write(CreateMealWaiverBody.CreateMealWaiverBodyData value, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
         output.encodeStringElement(descriptor, 0, value.type);
         output.encodeSerializableElement(descriptor, 1, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.CreateMealWaiverBodyDataAttributesSerializer.INSTANCE, value.attributes);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         // Rejects any object that is not this exact nested type, then compares type and
         // attributes in turn using null-tolerant areEqual.
         if (!(other instanceof CreateMealWaiverBody.CreateMealWaiverBodyData)) {
            return false;
         }
         CreateMealWaiverBody.CreateMealWaiverBodyData bodyData = (CreateMealWaiverBody.CreateMealWaiverBodyData)other;
         if (!Intrinsics.areEqual(this.type, bodyData.type)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.attributes, bodyData.attributes)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Standard 31-multiplier combination that agrees with equals. For example, a type hash of
         // 1 and an attribute hash of 2 give 1 * 31 + 2 = 33. Both fields are non-null, so there
         // is no null handling.
         return this.type.hashCode() * 31 + this.attributes.hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         // The output shows the raw type string and then the attribute record's own toString, for
         // example CreateMealWaiverBodyData(type=t,
         // attributes=CreateMealWaiverBodyDataAttributes(...)).
         builder.append("CreateMealWaiverBodyData(type=");
         builder.append(this.type);
         builder.append(", attributes=");
         builder.append(this.attributes);
         builder.append(')');
         return builder.toString();
      }

      /**
       * Companion whose private constructor is reached only through the marker overload.
       * serializer() hands out the shared data serializer.
       */
      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         public final kotlinx.serialization.KSerializer serializer() {
            return CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataSerializer.INSTANCE;
         }
      }

      /**
       * Attribute record for one waiver request. The two ids, the break date, the employee name
       * and the department name are required. The two initials may be null and may also be missing
       * from the input.
       */
      @kotlinx.serialization.Serializable
      public static final class CreateMealWaiverBodyDataAttributes {
         /**
          * Its serializer() returns CreateMealWaiverBodyDataAttributesSerializer.INSTANCE, which
          * is the same instance the data serializer uses for element 1.
          */
         public static final CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.Companion Companion = new CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.Companion((DefaultConstructorMarker)null);
         /**
          * Kept as an unparsed string. No date format is checked anywhere in this class.
          */
         private final String breakDate;
         private final String departmentName;
         private final String employeeName;
         /**
          * Nullable. Set to null when the value was omitted or given as an explicit null, and
          * written only under the optional-element rule in write.
          */
         private final String firstInitials;
         private final String secondInitials;
         /**
          * Primitive longs, so they cannot hold null. The decoder's starting value of 0 never
          * survives, because bits 0 and 1 are required by the mask check.
          */
         private final long templateId;
         private final long punchId;

         /**
          * Only the three required strings are null-checked. Both initials may be passed as null.
          * The parameter order puts punchId and templateId first, matching descriptor indices 0
          * and 1.
          */
         public CreateMealWaiverBodyDataAttributes(long punchId, long templateId, String firstInitials, String secondInitials, String breakDate, String employeeName, String departmentName) {
            Intrinsics.checkNotNullParameter(breakDate, "breakDate");
            Intrinsics.checkNotNullParameter(employeeName, "employeeName");
            Intrinsics.checkNotNullParameter(departmentName, "departmentName");
            this.punchId = punchId;
            this.templateId = templateId;
            this.firstInitials = firstInitials;
            this.secondInitials = secondInitials;
            this.breakDate = breakDate;
            this.employeeName = employeeName;
            this.departmentName = departmentName;
         }

         // Used by the generated serializer; each bit of seenFields marks a decoded property.
         public CreateMealWaiverBodyDataAttributes(int seenFields, long punchId, long templateId, String firstInitials, String secondInitials, String breakDate, String employeeName, String departmentName, SerializationConstructorMarker marker) {
            // 115 is bits 0, 1, 4, 5 and 6: the two ids, the break date, the employee name and the
            // department name. Bits 2 and 3 (the initials) are left out because those elements are
            // optional. For example, a mask of 19 (bits 0, 1 and 4) gives 19 & 115 = 19, not 115,
            // so construction fails.
            if (115 != (seenFields & 115)) {
               PluginExceptionsKt.throwMissingFieldException(seenFields, 115, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.CreateMealWaiverBodyDataAttributesSerializer.INSTANCE.getDescriptor());
            }

            this.punchId = punchId;
            this.templateId = templateId;
            // The argument is used only when bit 2 is set, and null is stored otherwise. As a
            // result, a missing key and an explicit null both end as a null field.
            if ((seenFields & 4) == 0) {
               this.firstInitials = null;
            } else {
               this.firstInitials = firstInitials;
            }

            // Same rule as for the first initials, using bit 3.
            if ((seenFields & 8) == 0) {
               this.secondInitials = null;
            } else {
               this.secondInitials = secondInitials;
            }

            // No per-field check is needed for these three, because the mask test above already
            // ensured their bits were set.
            this.breakDate = breakDate;
            this.employeeName = employeeName;
            this.departmentName = departmentName;
         }

         /**
          * Emits the seven elements in index order 0 to 6. The ids use primitive long encoding and
          * the required strings use plain string encoding. The caller supplies the already opened
          * structure and closes it afterwards.
          */
         public static final void write(CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes value, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
            output.encodeLongElement(descriptor, 0, value.punchId);
            output.encodeLongElement(descriptor, 1, value.templateId);
            // Optional initials are only written when present or when defaults are encoded.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.firstInitials != null) {
               // When the format asks for defaults, a null initial is written as an explicit null
               // through the nullable string serializer rather than being skipped.
               output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.firstInitials);
            }

            // Same rule for the second initials at index 3.
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.secondInitials != null) {
               output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.secondInitials);
            }

            // The required strings are written unconditionally. The constructors keep them
            // non-null, so plain string encoding is enough.
            output.encodeStringElement(descriptor, 4, value.breakDate);
            output.encodeStringElement(descriptor, 5, value.employeeName);
            output.encodeStringElement(descriptor, 6, value.departmentName);
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            }
            if (!(other instanceof CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes)) {
               return false;
            }
            CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes attributes = (CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes)other;
            // The primitive ids are compared directly first. The strings then go through
            // null-tolerant areEqual, so two records whose initials are both null are equal when
            // everything else matches.
            if (this.punchId != attributes.punchId) {
               return false;
            }
            if (this.templateId != attributes.templateId) {
               return false;
            }
            if (!Intrinsics.areEqual(this.firstInitials, attributes.firstInitials)) {
               return false;
            }
            if (!Intrinsics.areEqual(this.secondInitials, attributes.secondInitials)) {
               return false;
            }
            if (!Intrinsics.areEqual(this.breakDate, attributes.breakDate)) {
               return false;
            }
            if (!Intrinsics.areEqual(this.employeeName, attributes.employeeName)) {
               return false;
            }
            if (!Intrinsics.areEqual(this.departmentName, attributes.departmentName)) {
               return false;
            }
            return true;
         }

         @Override
         public int hashCode() {
            // Folds the fields in descriptor order with multiplier 31, counting a null initial as
            // 0. For example, punchId 1 and templateId 2 have Long.hashCode values 1 and 2, so the
            // running value is (1 * 31 + 2) * 31 = 1023 before the first initials are added.
            int result = (Long.hashCode(this.punchId) * 31 + Long.hashCode(this.templateId)) * 31;
            int secondHash = 0;
            String initials = this.firstInitials;
            int firstHash;
            if (initials == null) {
               firstHash = 0;
            } else {
               firstHash = initials.hashCode();
            }

            result = (result + firstHash) * 31;
            initials = this.secondInitials;
            if (initials != null) {
               secondHash = initials.hashCode();
            }

            // The three required strings are non-null and are folded in without null checks. The
            // department name is added last, with no final multiply.
            return ((((result + secondHash) * 31 + this.breakDate.hashCode()) * 31 + this.employeeName.hashCode()) * 31) + this.departmentName.hashCode();
         }

         @Override
         public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("CreateMealWaiverBodyDataAttributes(punchId=");
            builder.append(this.punchId);
            builder.append(", templateId=");
            builder.append(this.templateId);
            builder.append(", firstInitials=");
            // A null initial prints as the text null, because StringBuilder.append writes null
            // that way.
            builder.append(this.firstInitials);
            builder.append(", secondInitials=");
            builder.append(this.secondInitials);
            builder.append(", breakDate=");
            builder.append(this.breakDate);
            builder.append(", employeeName=");
            builder.append(this.employeeName);
            builder.append(", departmentName=");
            builder.append(this.departmentName);
            builder.append(')');
            return builder.toString();
         }

         /**
          * Companion holding the attribute serializer accessor. Its DefaultConstructorMarker
          * overload only delegates to the private constructor.
          */
         public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
               this();
            }

            public final kotlinx.serialization.KSerializer serializer() {
               return CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.CreateMealWaiverBodyDataAttributesSerializer.INSTANCE;
            }
         }

         /**
          * Singleton serializer for the attribute record. Its descriptor fixes both the element
          * names that write emits and the indices that deserialize expects.
          */
         public static final class CreateMealWaiverBodyDataAttributesSerializer implements GeneratedSerializer {
            public static final CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.CreateMealWaiverBodyDataAttributesSerializer INSTANCE;
            private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

            static {
               // Runs once when the class is loaded. It creates the single instance and builds a
               // seven-element descriptor whose element order fixes indices 0 to 6.
               CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.CreateMealWaiverBodyDataAttributesSerializer serializer = new CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.CreateMealWaiverBodyDataAttributesSerializer();
               INSTANCE = serializer;
               PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes", serializer, 7);
               // The boolean marks an element as optional. Only the two initials pass true,
               // matching the bits that are left out of the required mask 115.
               serialDescriptor.addElement("punch_id", false);
               serialDescriptor.addElement("meal_break_waiver_template_id", false);
               serialDescriptor.addElement("first_meal_break_initials", true);
               serialDescriptor.addElement("second_meal_break_initials", true);
               serialDescriptor.addElement("break_date", false);
               serialDescriptor.addElement("employee_name", false);
               serialDescriptor.addElement("department_name", false);
               descriptor = serialDescriptor;
            }

            private CreateMealWaiverBodyDataAttributesSerializer() {
            }

            @Override
            public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
               return descriptor;
            }

            @Override
            public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
               // Bridge for the untyped interface method. A value of any other type fails at this
               // cast with ClassCastException.
               this.serialize(encoder, (CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes)value);
            }

            @Override
            public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
               // Uses the interface's default implementation, since the record has no type
               // parameters.
               return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public final kotlinx.serialization.KSerializer[] childSerializers() {
               // One serializer per element, in index order. The initials use nullable wrappers
               // around the string serializer, matching their nullable fields.
               StringSerializer stringSerializer = StringSerializer.INSTANCE;
               return new kotlinx.serialization.KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, stringSerializer};
            }

            @Override
            public final CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes deserialize(kotlinx.serialization.encoding.Decoder decoder) {
               Intrinsics.checkNotNullParameter(decoder, "decoder");
               kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
               kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
               // Chooses between two modes. Sequential formats deliver every element in index
               // order, while the loop below accepts keys in any order.
               boolean sequential = input.decodeSequentially();
               String firstInitials = null;
               String secondInitials;
               String departmentName;
               String employeeName;
               String breakDate;
               int seenFields;
               long templateId;
               long punchId;
               if (sequential) {
                  punchId = input.decodeLongElement(descriptor, 0);
                  templateId = input.decodeLongElement(descriptor, 1);
                  StringSerializer stringSerializer = StringSerializer.INSTANCE;
                  firstInitials = (String)input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                  secondInitials = (String)input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                  breakDate = input.decodeStringElement(descriptor, 4);
                  employeeName = input.decodeStringElement(descriptor, 5);
                  departmentName = input.decodeStringElement(descriptor, 6);
                  // In sequential mode all seven elements are read, so all seven bits (127) are
                  // reported as seen and the constructor's mask check passes.
                  seenFields = 127;
               } else {
                  // Each local starts at 0 or null, so the constructor always receives a defined
                  // value for an element that never arrives. Its mask check then decides whether
                  // that absence is allowed.
                  templateId = 0L;
                  boolean reading = true;
                  seenFields = 0;
                  secondInitials = null;
                  breakDate = null;
                  employeeName = null;
                  departmentName = null;
                  punchId = 0L;
                  while (reading) {
                     // -1 is the decoder's end-of-structure signal. Indices 0 to 6 select a
                     // descriptor element, and any other value reaches the default branch and
                     // throws UnknownFieldException.
                     int index = input.decodeElementIndex(descriptor);
                     switch (index) {
                        case -1:
                           reading = false;
                           break;
                        case 0:
                           punchId = input.decodeLongElement(descriptor, 0);
                           seenFields |= 1;
                           break;
                        case 1:
                           templateId = input.decodeLongElement(descriptor, 1);
                           seenFields |= 2;
                           break;
                        case 2:
                           // The current value is passed as the previous value. For a repeated
                           // key, the string is decoded again and replaces the earlier one.
                           firstInitials = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, firstInitials);
                           // Using OR keeps a repeated key harmless to the mask, because setting
                           // bit 2 twice still leaves one bit set.
                           seenFields |= 4;
                           break;
                        case 3:
                           secondInitials = (String)input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, secondInitials);
                           seenFields |= 8;
                           break;
                        case 4:
                           breakDate = input.decodeStringElement(descriptor, 4);
                           seenFields |= 16;
                           break;
                        case 5:
                           employeeName = input.decodeStringElement(descriptor, 5);
                           seenFields |= 32;
                           break;
                        case 6:
                           departmentName = input.decodeStringElement(descriptor, 6);
                           seenFields |= 64;
                           break;
                        default:
                           throw new UnknownFieldException(index);
                     }
                  }
               }

               // Closes the structure after every read and before construction. Missing required
               // elements are detected only afterwards, in the constructor.
               input.endStructure(descriptor);
               // The null marker only selects the decoding constructor over the public one.
               return new CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes(seenFields, punchId, templateId, firstInitials, secondInitials, breakDate, employeeName, departmentName, (SerializationConstructorMarker)null);
            }

            /**
             * Opens a structure for this descriptor, lets the record's static write emit the
             * elements, and then closes the structure. write depends on this framing and opens or
             * closes nothing itself.
             */
            public final void serialize(kotlinx.serialization.encoding.Encoder encoder, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes value) {
               Intrinsics.checkNotNullParameter(encoder, "encoder");
               Intrinsics.checkNotNullParameter(value, "value");
               kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
               kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
               CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.write(value, output, descriptor);
               output.endStructure(descriptor);
            }
         }
      }

      /**
       * Serializer for the middle layer, with two required elements named type and attributes.
       */
      public static final class CreateMealWaiverBodyDataSerializer implements GeneratedSerializer {
         public static final CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataSerializer INSTANCE;
         private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

         static {
            // Builds the single instance and a two-element descriptor once, when the class is
            // loaded.
            CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataSerializer serializer = new CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataSerializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.CreateMealWaiverBody.CreateMealWaiverBodyData", serializer, 2);
            // Both elements are marked non-optional, which matches the required mask 3 in the
            // decoding constructor.
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("attributes", false);
            descriptor = serialDescriptor;
         }

         private CreateMealWaiverBodyDataSerializer() {
         }

         @Override
         public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
         }

         @Override
         public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            this.serialize(encoder, (CreateMealWaiverBody.CreateMealWaiverBodyData)value);
         }

         @Override
         public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         }

         @Override
         public final kotlinx.serialization.KSerializer[] childSerializers() {
            // Index order here matches the descriptor: a string serializer for type, then the
            // attribute serializer for attributes.
            return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.CreateMealWaiverBodyDataAttributesSerializer.INSTANCE};
         }

         @Override
         public final CreateMealWaiverBody.CreateMealWaiverBodyData deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            String type;
            CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes attributes;
            int seenFields;
            // Sequential formats read type and then attributes in order, and report both bits with
            // the value 3.
            if (input.decodeSequentially()) {
               type = input.decodeStringElement(descriptor, 0);
               // The previous value is null because nothing has been decoded yet, so the attribute
               // serializer builds a fresh record.
               attributes = (CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes)input.decodeSerializableElement(descriptor, 1, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.CreateMealWaiverBodyDataAttributesSerializer.INSTANCE, null);
               seenFields = 3;
            } else {
               boolean reading = true;
               seenFields = 0;
               type = null;
               attributes = null;
               while (reading) {
                  // Reads keys until -1 arrives. Index 0 fills type, index 1 fills attributes, and
                  // each sets its own bit.
                  int index = input.decodeElementIndex(descriptor);
                  if (index == -1) {
                     reading = false;
                  } else if (index == 0) {
                     type = input.decodeStringElement(descriptor, 0);
                     seenFields |= 1;
                  } else {
                     // After -1 and 0 are handled, index 1 is the only valid value left. Anything
                     // else throws UnknownFieldException.
                     if (index != 1) {
                        throw new UnknownFieldException(index);
                     }

                     // The attribute serializer's deserialize takes no previous value, so a
                     // repeated attributes key is decoded again from scratch.
                     attributes = (CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes)input.decodeSerializableElement(descriptor, 1, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataAttributes.CreateMealWaiverBodyDataAttributesSerializer.INSTANCE, attributes);
                     seenFields |= 2;
                  }
               }
            }

            input.endStructure(descriptor);
            // The decoding constructor checks the mask against 3 before keeping type and
            // attributes.
            return new CreateMealWaiverBody.CreateMealWaiverBodyData(seenFields, type, attributes, (SerializationConstructorMarker)null);
         }

         /**
          * Frames the structure and delegates the element writes to the data class's static write,
          * in the same way as the other two serializers.
          */
         public final void serialize(kotlinx.serialization.encoding.Encoder encoder, CreateMealWaiverBody.CreateMealWaiverBodyData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
            CreateMealWaiverBody.CreateMealWaiverBodyData.write(value, output, descriptor);
            output.endStructure(descriptor);
         }
      }
   }

   /**
    * Outer companion. serializer() is the entry point that returns the wrapper serializer.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final kotlinx.serialization.KSerializer serializer() {
         return CreateMealWaiverBody.CreateMealWaiverBodySerializer.INSTANCE;
      }
   }

   /**
    * Serializer for the outer wrapper, whose only element is data.
    */
   public static final class CreateMealWaiverBodySerializer implements GeneratedSerializer {
      public static final CreateMealWaiverBody.CreateMealWaiverBodySerializer INSTANCE;
      private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

      static {
         CreateMealWaiverBody.CreateMealWaiverBodySerializer serializer = new CreateMealWaiverBody.CreateMealWaiverBodySerializer();
         INSTANCE = serializer;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.CreateMealWaiverBody", serializer, 1);
         // The single required element data sits at index 0, the only index that write and
         // deserialize accept.
         serialDescriptor.addElement("data", false);
         descriptor = serialDescriptor;
      }

      private CreateMealWaiverBodySerializer() {
      }

      @Override
      public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
         this.serialize(encoder, (CreateMealWaiverBody)value);
      }

      @Override
      public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public final kotlinx.serialization.KSerializer[] childSerializers() {
         // Exactly one child, the data serializer, for element 0.
         return new kotlinx.serialization.KSerializer[]{CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataSerializer.INSTANCE};
      }

      @Override
      public final CreateMealWaiverBody deserialize(kotlinx.serialization.encoding.Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
         kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
         boolean sequential = input.decodeSequentially();
         // Starts at 1 because sequential decoding always reads data. The non-sequential branch
         // resets it to 0 until the key appears.
         int seenFields = 1;
         CreateMealWaiverBody.CreateMealWaiverBodyData data;
         if (sequential) {
            data = (CreateMealWaiverBody.CreateMealWaiverBodyData)input.decodeSerializableElement(descriptor, 0, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataSerializer.INSTANCE, null);
         } else {
            boolean reading = true;
            seenFields = 0;
            data = null;
            while (reading) {
               int index = input.decodeElementIndex(descriptor);
               if (index == -1) {
                  reading = false;
               } else {
                  if (index != 0) {
                     throw new UnknownFieldException(index);
                  }

                  // Passes the data decoded so far as the previous value. The data serializer's
                  // deserialize takes no previous value, so a repeated key is decoded from
                  // scratch.
                  data = (CreateMealWaiverBody.CreateMealWaiverBodyData)input.decodeSerializableElement(descriptor, 0, CreateMealWaiverBody.CreateMealWaiverBodyData.CreateMealWaiverBodyDataSerializer.INSTANCE, data);
                  // Plain assignment is enough instead of OR, because bit 0 is the only bit this
                  // structure uses.
                  seenFields = 1;
               }
            }
         }

         input.endStructure(descriptor);
         // An input with no data key reaches the constructor with mask 0 and fails there.
         return new CreateMealWaiverBody(seenFields, data, (SerializationConstructorMarker)null);
      }

      /**
       * Opens the outer structure, lets the static write emit data (which recurses into the inner
       * serializers), and then closes the structure.
       */
      public final void serialize(kotlinx.serialization.encoding.Encoder encoder, CreateMealWaiverBody value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
         kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
         CreateMealWaiverBody.write(value, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}

/*
 * Describes one error entry made of four optional strings: detail, title, code and status. Each
 * may be absent or null in the input, and the field is then null. The descriptor marks all four
 * elements optional, so decoding never throws for a missing key; the decoding constructor maps
 * each unset bit to null instead. Encoding skips null entries unless the format asks for defaults,
 * and equals, hashCode and toString cover all four fields. Only detail and title have getters.
 */
package agreement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class ErrorDetail2 {
   public static final ErrorDetail2.Companion Companion = new ErrorDetail2.Companion((DefaultConstructorMarker)null);
   /**
    * All four fields are nullable. Each ends up null when its key was absent or explicitly null.
    */
   private final String code;
   private final String detail;
   private final String status;
   private final String title;

   // Used by the generated serializer; each bit of seenFields marks a decoded property.
   public ErrorDetail2(int seenFields, String detail, String title, String code, String status, SerializationConstructorMarker marker) {
      // There is no required-field check. With every element optional, a mask of 0 (an empty
      // object) yields an instance whose four fields are all null.
      if ((seenFields & 1) == 0) {
         this.detail = null;
      } else {
         this.detail = detail;
      }

      // Each remaining field follows the same pattern, using its own bit: 2 for title, 4 for code
      // and 8 for status.
      if ((seenFields & 2) == 0) {
         this.title = null;
      } else {
         this.title = title;
      }

      if ((seenFields & 4) == 0) {
         this.code = null;
      } else {
         this.code = code;
      }

      if ((seenFields & 8) == 0) {
         this.status = null;
      } else {
         this.status = status;
      }

   }

   public static final void write(ErrorDetail2 value, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
      // Each optional property is only written when present or when defaults are encoded.
      if (output.shouldEncodeElementDefault(descriptor, 0) || value.detail != null) {
         // When the format asks for defaults, a null value is written as an explicit null through
         // the nullable string serializer rather than being skipped.
         output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.detail);
      }

      if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
         output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.title);
      }

      if (output.shouldEncodeElementDefault(descriptor, 2) || value.code != null) {
         output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.code);
      }

      if (output.shouldEncodeElementDefault(descriptor, 3) || value.status != null) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.status);
      }
   }

   /**
    * Returns null both when the input had no detail key and when it carried an explicit null.
    */
   public final String getDetail() {
      return this.detail;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * Compares all four fields with null-tolerant areEqual, so two entries that are both completely
    * empty are equal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ErrorDetail2)) {
         return false;
      }
      ErrorDetail2 errorDetail = (ErrorDetail2)other;
      if (!Intrinsics.areEqual(this.detail, errorDetail.detail)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, errorDetail.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.code, errorDetail.code)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.status, errorDetail.status)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Combines the fields with multiplier 31 and counts null as 0. An all-null entry hashes to
      // 0. An entry with only detail "a" gives 97 * 31 * 31 * 31 = 2889727, and one with only
      // status "a" gives 97.
      int statusHash = 0;
      String value = this.detail;
      int detailHash;
      if (value == null) {
         detailHash = 0;
      } else {
         detailHash = value.hashCode();
      }

      value = this.title;
      int titleHash;
      if (value == null) {
         titleHash = 0;
      } else {
         titleHash = value.hashCode();
      }

      value = this.code;
      int codeHash;
      if (value == null) {
         codeHash = 0;
      } else {
         codeHash = value.hashCode();
      }

      value = this.status;
      if (value != null) {
         statusHash = value.hashCode();
      }

      // Equal to ((detail * 31 + title) * 31 + code) * 31 + status. Status is added last and is
      // not multiplied.
      return statusHash + (((detailHash * 31 + titleHash) * 31 + codeHash) * 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Null fields print as the text null, because StringBuilder.append writes null that way.
      builder.append("ErrorDetail(detail=");
      builder.append(this.detail);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", code=");
      builder.append(this.code);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(')');
      return builder.toString();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final kotlinx.serialization.KSerializer serializer() {
         return ErrorDetail2.ErrorDetailSerializer.INSTANCE;
      }
   }

   /**
    * Singleton serializer whose four-element descriptor fixes detail, title, code and status at
    * indices 0 to 3.
    */
   public static final class ErrorDetailSerializer implements GeneratedSerializer {
      public static final ErrorDetail2.ErrorDetailSerializer INSTANCE;
      private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

      static {
         ErrorDetail2.ErrorDetailSerializer serializer = new ErrorDetail2.ErrorDetailSerializer();
         INSTANCE = serializer;
         // Every element is registered as optional (true), which is why deserialize accepts any
         // subset of the four keys.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.ErrorDetail", serializer, 4);
         serialDescriptor.addElement("detail", true);
         serialDescriptor.addElement("title", true);
         serialDescriptor.addElement("code", true);
         serialDescriptor.addElement("status", true);
         descriptor = serialDescriptor;
      }

      private ErrorDetailSerializer() {
      }

      @Override
      public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
         this.serialize(encoder, (ErrorDetail2)value);
      }

      @Override
      public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public final kotlinx.serialization.KSerializer[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // Four nullable string serializers, one for each element in index order.
         return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
      }

      @Override
      public final ErrorDetail2 deserialize(kotlinx.serialization.encoding.Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
         kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
         // Sequential formats deliver all four elements in order. Otherwise the loop accepts keys
         // in any order.
         boolean sequential = input.decodeSequentially();
         String detail = null;
         String status;
         int seenFields;
         String code;
         String title;
         if (sequential) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            detail = (String)input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
            title = (String)input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
            code = (String)input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
            status = (String)input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
            // Sequential decoding reads all four elements, so all four bits (15) are set and every
            // field keeps its decoded value.
            seenFields = 15;
         } else {
            boolean reading = true;
            seenFields = 0;
            title = null;
            code = null;
            status = null;
            while (reading) {
               // -1 ends the loop. Each index from 0 to 3 decodes its element and sets its bit,
               // and a repeated key decodes again and replaces the earlier string.
               int index = input.decodeElementIndex(descriptor);
               if (index == -1) {
                  reading = false;
               } else if (index == 0) {
                  detail = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, detail);
                  seenFields |= 1;
               } else if (index == 1) {
                  title = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, title);
                  seenFields |= 2;
               } else if (index == 2) {
                  code = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, code);
                  seenFields |= 4;
               } else {
                  // Indices 0 to 3 are the only valid ones. Any other index throws
                  // UnknownFieldException.
                  if (index != 3) {
                     throw new UnknownFieldException(index);
                  }

                  status = (String)input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, status);
                  seenFields |= 8;
               }
            }
         }

         input.endStructure(descriptor);
         // The constructor turns every unset bit into a null field. It has no mask check, so this
         // call does not throw for missing keys.
         return new ErrorDetail2(seenFields, detail, title, code, status, (SerializationConstructorMarker)null);
      }

      /**
       * Opens a structure for the descriptor, lets the static write emit whichever fields qualify,
       * and then closes the structure.
       */
      public final void serialize(kotlinx.serialization.encoding.Encoder encoder, ErrorDetail2 value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
         kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
         ErrorDetail2.write(value, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}

/*
 * Holds a long identifier and an Agreement value, read from or written to a structure with the
 * required elements id and attributes. Its one constructor takes a seen-bit mask and is called by
 * DataSerializer.deserialize. That method gathers both values plus the mask, and the constructor
 * rejects input that is missing either element. Encoding goes through serialize, which frames the
 * structure around the static write.
 */
package agreement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.LongSerializer;

@kotlinx.serialization.Serializable
public final class Data {
   public static final Data.Companion Companion = new Data.Companion((DefaultConstructorMarker)null);
   /**
    * Encoded and decoded at index 1 through Agreement.Serializer.
    */
   private final Agreement attributes;
   private final long id;

   // Used by the generated serializer; each bit of seenFields marks a decoded property.
   public Data(int seenFields, long id, Agreement attributes, SerializationConstructorMarker marker) {
      // The mask 3 covers id (bit 0) and attributes (bit 1). Input carrying only id gives 1 & 3 =
      // 1, which is not 3, so this throws a missing-field exception.
      if (3 != (seenFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, Data.DataSerializer.INSTANCE.getDescriptor());
      }

      this.id = id;
      this.attributes = attributes;
   }

   /**
    * Writes id as a primitive long at index 0, then writes attributes at index 1. The caller opens
    * and closes the surrounding structure.
    */
   public static final void write(Data value, kotlinx.serialization.encoding.CompositeEncoder output, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
      output.encodeLongElement(descriptor, 0, value.id);
      output.encodeSerializableElement(descriptor, 1, Agreement.Serializer.INSTANCE, value.attributes);
   }

   public final Agreement getAttributes() {
      return this.attributes;
   }

   public final long getId() {
      return this.id;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final kotlinx.serialization.KSerializer serializer() {
         return Data.DataSerializer.INSTANCE;
      }
   }

   public static final class DataSerializer implements GeneratedSerializer {
      public static final Data.DataSerializer INSTANCE;
      private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

      static {
         Data.DataSerializer serializer = new Data.DataSerializer();
         INSTANCE = serializer;
         // The descriptor is built once with two elements. The order registered here is the index
         // order that write and deserialize rely on.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.Data", serializer, 2);
         // false marks id as required, matching bit 0 in the constructor's mask.
         serialDescriptor.addElement("id", false);
         serialDescriptor.addElement("attributes", false);
         descriptor = serialDescriptor;
      }

      private DataSerializer() {
      }

      @Override
      public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
         this.serialize(encoder, (Data)value);
      }

      @Override
      public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public final kotlinx.serialization.KSerializer[] childSerializers() {
         return new kotlinx.serialization.KSerializer[]{LongSerializer.INSTANCE, Agreement.Serializer.INSTANCE};
      }

      @Override
      public final Data deserialize(kotlinx.serialization.encoding.Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
         kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
         boolean sequential = input.decodeSequentially();
         Agreement attributes = null;
         long id;
         int seenFields;
         // Sequential formats read both elements in order, so the mask is set to 3 directly.
         if (sequential) {
            id = input.decodeLongElement(descriptor, 0);
            attributes = (Agreement)input.decodeSerializableElement(descriptor, 1, Agreement.Serializer.INSTANCE, null);
            seenFields = 3;
         } else {
            // id starts at 0 and attributes at null, and both are filled as keys arrive. The
            // constructor's mask check rejects the result if either key never came.
            id = 0L;
            boolean reading = true;
            seenFields = 0;
            while (reading) {
               int index = input.decodeElementIndex(descriptor);
               if (index == -1) {
                  reading = false;
               } else if (index == 0) {
                  id = input.decodeLongElement(descriptor, 0);
                  seenFields |= 1;
               } else {
                  if (index != 1) {
                     // Only indices 0 and 1 are valid for this structure. Any other index throws
                     // UnknownFieldException.
                     throw new UnknownFieldException(index);
                  }

                  // The earlier attributes value is passed as the previous value when the key
                  // repeats.
                  attributes = (Agreement)input.decodeSerializableElement(descriptor, 1, Agreement.Serializer.INSTANCE, attributes);
                  seenFields |= 2;
               }
            }
         }

         input.endStructure(descriptor);
         // The null marker only selects this decoding constructor.
         return new Data(seenFields, id, attributes, (SerializationConstructorMarker)null);
      }

      public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Data value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         kotlinx.serialization.descriptors.SerialDescriptor descriptor = this.getDescriptor();
         kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
         Data.write(value, output, descriptor);
         output.endStructure(descriptor);
      }
   }
}

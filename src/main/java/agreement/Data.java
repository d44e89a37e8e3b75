package agreement;

import Ja.k_2;
import Ja.t_2;

import kotlinx.serialization.UnknownFieldException;

import qb.D0_2;
import qb.I0_2;
import qb.N_2;
import qb.S0_2;
import qb.i0_2;

@mb.i_2
public final class Data {
   public static final Data.Companion Companion = new Data.Companion((k_2)null);
   private final Agreement attributes;
   private final long id;

   // Used by the generated serializer; each bit of seenFields marks a decoded property.
   public Data(int seenFields, long id, Agreement attributes, S0_2 marker) {
      // Both id (bit 1) and attributes (bit 2) are required; a missing either one fails here, so
      // getAttributes never returns an unset value from decoding.
      if (3 != (seenFields & 3)) {
         D0_2.a(seenFields, 3, Data.DataSerializer.INSTANCE.a());
      }

      this.id = id;
      this.attributes = attributes;
   }

   public static final void write(Data value, pb.d_2 output, ob.f_2 descriptor) {
      output.n(descriptor, 0, value.id);
      output.x(descriptor, 1, Agreement.Serializer.INSTANCE, value.attributes);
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

      public Companion(k_2 marker) {
         this();
      }

      public final mb.b_2 serializer() {
         return Data.DataSerializer.INSTANCE;
      }
   }

   public static final class DataSerializer implements N_2 {
      public static final Data.DataSerializer INSTANCE;
      private static final ob.f_2 descriptor;

      static {
         Data.DataSerializer serializer = new Data.DataSerializer();
         INSTANCE = serializer;
         // Element order fixes the indexes used by write: id at 0, attributes at 1.
         I0_2 serialDescriptor = new I0_2("ca.zalvorio.makeshift.shared.model.remote.Data", serializer, 2);
         serialDescriptor.q("id", false);
         serialDescriptor.q("attributes", false);
         descriptor = serialDescriptor;
      }

      private DataSerializer() {
      }

      @Override
      public ob.f_2 a() {
         return descriptor;
      }

      @Override
      public void c(pb.f_2 encoder, Object value) {
         this.serialize(encoder, (Data)value);
      }

      @Override
      public mb.b_2[] d() {
         return N_2.a_2.a(this);
      }

      @Override
      public final mb.b_2[] e() {
         return new mb.b_2[]{i0_2.a, Agreement.Serializer.INSTANCE};
      }

      @Override
      public final Data b(pb.e_2 decoder) {
         t_2.g(decoder, "decoder");
         ob.f_2 descriptor = this.a();
         pb.c_2 input = decoder.c(descriptor);
         boolean sequential = input.B();
         Agreement attributes = null;
         long id;
         int seenFields;
         if (sequential) {
            id = input.A(descriptor, 0);
            // Sequential input gives each element once, so attributes are decoded with no previous
            // value.
            attributes = (Agreement)input.f(descriptor, 1, Agreement.Serializer.INSTANCE, null);
            seenFields = 3;
         } else {
            // A zero id is only a placeholder; when the id key is absent, bit 1 stays clear and
            // the constructor rejects the object.
            id = 0L;
            boolean reading = true;
            seenFields = 0;
            while (reading) {
               int index = input.z(descriptor);
               if (index == -1) {
                  reading = false;
               } else if (index == 0) {
                  id = input.A(descriptor, 0);
                  seenFields |= 1;
               } else {
                  if (index != 1) {
                     throw new UnknownFieldException(index);
                  }

                  // The earlier attributes value is passed in so a repeated key is merged into
                  // what was already decoded.
                  attributes = (Agreement)input.f(descriptor, 1, Agreement.Serializer.INSTANCE, attributes);
                  seenFields |= 2;
               }
            }
         }

         input.b(descriptor);
         return new Data(seenFields, id, attributes, (S0_2)null);
      }

      public final void serialize(pb.f_2 encoder, Data value) {
         t_2.g(encoder, "encoder");
         t_2.g(value, "value");
         ob.f_2 descriptor = this.a();
         pb.d_2 output = encoder.c(descriptor);
         Data.write(value, output, descriptor);
         output.b(descriptor);
      }
   }
}

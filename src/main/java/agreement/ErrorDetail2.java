package agreement;

import Ja.k_2;
import Ja.t_2;

import kotlinx.serialization.UnknownFieldException;

import qb.I0_2;
import qb.N_2;
import qb.S0_2;
import qb.X0_2;

@mb.i_2
public final class ErrorDetail2 {
   public static final ErrorDetail2.Companion Companion = new ErrorDetail2.Companion((k_2)null);
   private final String code;
   private final String detail;
   private final String status;
   private final String title;

   // Used by the generated serializer; each bit of seenFields marks a decoded property.
   public ErrorDetail2(int seenFields, String detail, String title, String code, String status, S0_2 marker) {
      // Every property here is optional, so there is no required-field check; each one falls back
      // to null when its bit is clear.
      if ((seenFields & 1) == 0) {
         this.detail = null;
      } else {
         this.detail = detail;
      }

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

   public static final void write(ErrorDetail2 value, pb.d_2 output, ob.f_2 descriptor) {
      // Each optional property is only written when present or when defaults are encoded.
      if (output.D(descriptor, 0) || value.detail != null) {
         output.y(descriptor, 0, X0_2.a, value.detail);
      }

      if (output.D(descriptor, 1) || value.title != null) {
         output.y(descriptor, 1, X0_2.a, value.title);
      }

      if (output.D(descriptor, 2) || value.code != null) {
         output.y(descriptor, 2, X0_2.a, value.code);
      }

      if (output.D(descriptor, 3) || value.status != null) {
         output.y(descriptor, 3, X0_2.a, value.status);
      }
   }

   public final String getDetail() {
      return this.detail;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ErrorDetail2)) {
         return false;
      }
      ErrorDetail2 errorDetail = (ErrorDetail2)other;
      if (!t_2.b(this.detail, errorDetail.detail)) {
         return false;
      }
      if (!t_2.b(this.title, errorDetail.title)) {
         return false;
      }
      if (!t_2.b(this.code, errorDetail.code)) {
         return false;
      }
      if (!t_2.b(this.status, errorDetail.status)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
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

      // Status is added last without a further factor of 31, giving the same result as folding in
      // all four fields in order; a null field contributes 0.
      return statusHash + (((detailHash * 31 + titleHash) * 31 + codeHash) * 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text says ErrorDetail, not ErrorDetail2, matching the serial name used in the
      // descriptor.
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

      public Companion(k_2 marker) {
         this();
      }

      public final mb.b_2 serializer() {
         return ErrorDetail2.ErrorDetailSerializer.INSTANCE;
      }
   }

   public static final class ErrorDetailSerializer implements N_2 {
      public static final ErrorDetail2.ErrorDetailSerializer INSTANCE;
      private static final ob.f_2 descriptor;

      static {
         ErrorDetail2.ErrorDetailSerializer serializer = new ErrorDetail2.ErrorDetailSerializer();
         INSTANCE = serializer;
         // All four elements are marked optional, which is why the constructor checks no bits and
         // the decoder accepts an empty object.
         I0_2 serialDescriptor = new I0_2("ca.zalvorio.makeshift.shared.model.remote.ErrorDetail", serializer, 4);
         serialDescriptor.q("detail", true);
         serialDescriptor.q("title", true);
         serialDescriptor.q("code", true);
         serialDescriptor.q("status", true);
         descriptor = serialDescriptor;
      }

      private ErrorDetailSerializer() {
      }

      @Override
      public ob.f_2 a() {
         return descriptor;
      }

      @Override
      public void c(pb.f_2 encoder, Object value) {
         this.serialize(encoder, (ErrorDetail2)value);
      }

      @Override
      public mb.b_2[] d() {
         return N_2.a_2.a(this);
      }

      @Override
      public final mb.b_2[] e() {
         X0_2 stringSerializer = X0_2.a;
         // Each element is a nullable string, in descriptor order, so a null read for any key is
         // accepted.
         return new mb.b_2[]{nb.a_2.u(stringSerializer), nb.a_2.u(stringSerializer), nb.a_2.u(stringSerializer), nb.a_2.u(stringSerializer)};
      }

      @Override
      public final ErrorDetail2 b(pb.e_2 decoder) {
         t_2.g(decoder, "decoder");
         ob.f_2 descriptor = this.a();
         pb.c_2 input = decoder.c(descriptor);
         boolean sequential = input.B();
         String detail = null;
         String status;
         int seenFields;
         String code;
         String title;
         if (sequential) {
            X0_2 stringSerializer = X0_2.a;
            detail = (String)input.e(descriptor, 0, stringSerializer, null);
            title = (String)input.e(descriptor, 1, stringSerializer, null);
            code = (String)input.e(descriptor, 2, stringSerializer, null);
            status = (String)input.e(descriptor, 3, stringSerializer, null);
            // Sequential reading visits all four elements, so every bit (15) is set and no field
            // falls back to null.
            seenFields = 15;
         } else {
            boolean reading = true;
            seenFields = 0;
            title = null;
            code = null;
            status = null;
            while (reading) {
               int index = input.z(descriptor);
               if (index == -1) {
                  reading = false;
               } else if (index == 0) {
                  // The previous value is passed back so a repeated key keeps only one value.
                  detail = (String)input.e(descriptor, 0, X0_2.a, detail);
                  seenFields |= 1;
               } else if (index == 1) {
                  title = (String)input.e(descriptor, 1, X0_2.a, title);
                  seenFields |= 2;
               } else if (index == 2) {
                  code = (String)input.e(descriptor, 2, X0_2.a, code);
                  seenFields |= 4;
               } else {
                  // Index 3 is the last declared element, so any other index is rejected.
                  if (index != 3) {
                     throw new UnknownFieldException(index);
                  }

                  status = (String)input.e(descriptor, 3, X0_2.a, status);
                  seenFields |= 8;
               }
            }
         }

         input.b(descriptor);
         return new ErrorDetail2(seenFields, detail, title, code, status, (S0_2)null);
      }

      public final void serialize(pb.f_2 encoder, ErrorDetail2 value) {
         t_2.g(encoder, "encoder");
         t_2.g(value, "value");
         ob.f_2 descriptor = this.a();
         pb.d_2 output = encoder.c(descriptor);
         ErrorDetail2.write(value, output, descriptor);
         output.b(descriptor);
      }
   }
}

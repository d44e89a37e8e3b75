package agreement;

import Ja.k_2;
import Ja.t_2;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import qb.D0_2;
import qb.I0_2;
import qb.N_2;
import qb.S0_2;

/**
 * Wrapper around one required "data" list whose elements use the Data serializer.
 */
@mb.i_2
public final class AgreementResult {
    public static final Companion Companion = new Companion(null);
    // Serializer for the "data" list.
    private static final mb.b_2[] serializers = {new qb.f_2(Data.DataSerializer.INSTANCE)};

    private final List data;

    public static final mb.b_2[] getSerializers() {
        return serializers;
    }

    public static final class Companion {
        private Companion() {
        }

      public mb.b_2 serializer() {
        return Serializer.INSTANCE;
      }

        public Companion(k_2 defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Bit 0 marks "data" as read; without it the decoder reports the missing field.
     */
    public AgreementResult(int seen, List list, S0_2 serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            D0_2.a(seen, 1, Serializer.INSTANCE.a());
        }
        this.data = list;
    }

    public static final void write(AgreementResult self, pb.d_2 brojbac, ob.f_2 descriptor) {
        // Non-nullable element, so a null list is not written as null.
        brojbac.x(descriptor, 0, serializers[0], self.data);
    }

    public final List getData() {
        return this.data;
    }

    public static final class Serializer implements N_2 {
        public final static Serializer INSTANCE;
        private static final ob.f_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            I0_2 i0_2 = new I0_2("ca.zalvorio.makeshift.shared.model.remote.AgreementResult", serializer, 1);
            i0_2.q("data", false);
            descriptor = i0_2;
        }

      private Serializer() {
      }

        @Override
        public void c(pb.f_2 encoder, Object value) {
            writeResult(encoder, (AgreementResult) value);
        }

        @Override
        public ob.f_2 a() {
          return descriptor;
        }

        @Override
        public mb.b_2[] d() {
          return N_2.a_2.a(this);
        }

        @Override
        public mb.b_2[] e() {
          return new mb.b_2[]{AgreementResult.getSerializers()[0]};
        }

        @Override
        public AgreementResult b(pb.e_2 decoder) {
            Object list;
            int seen;
            t_2.g(decoder, "decoder");
            ob.f_2 descriptor = a();
            pb.c_2 composite = decoder.c(descriptor);
            mb.b_2[] serializers2 = AgreementResult.getSerializers();
            if (composite.B()) {
                // Passing null means there is no earlier value to merge with.
                list = composite.f(descriptor, 0, serializers2[0], null);
                seen = 1;
            } else {
                boolean reading = true;
                int seenInLoop = 0;
                Object readList = null;
                while (reading) {
                    int index = composite.z(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else {
                        // "data" is the only known index; anything else is rejected.
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // A repeated "data" key is decoded with the previous list passed in.
                        readList = composite.f(descriptor, 0, serializers2[0], readList);
                        seenInLoop |= 1;
                    }
                }
                list = readList;
                seen = seenInLoop;
            }

            composite.b(descriptor);
            // Unchecked cast; element types come from the Data serializer.
            return new AgreementResult(seen, (List) list, null);
        }

        public final void writeResult(pb.f_2 encoder, AgreementResult value) {
            t_2.g(encoder, "encoder");
            t_2.g(value, "value");
            ob.f_2 descriptor = a();
            pb.d_2 output = encoder.c(descriptor);
            AgreementResult.write(value, output, descriptor);
            output.b(descriptor);
        }
    }
}

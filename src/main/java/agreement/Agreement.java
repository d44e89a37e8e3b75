package agreement;

import Ja.k_2;
import Ja.t_2;

import kotlinx.serialization.UnknownFieldException;

import qb.D0_2;
import qb.I0_2;
import qb.N_2;
import qb.S0_2;
import qb.X0_2;

/**
 * Wire model with three required properties; the two field groups may be null in the payload but
 * must be present.
 */
@mb.i_2
public final class Agreement {
    public static final Companion Companion = new Companion(null);
    private final String content;
    private final AgreementFields fields;
    private final AgreementFields templateFields;

    public static final class Serializer implements N_2 {
        public final static Serializer INSTANCE;
        private static final ob.f_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Property order here fixes the indices 0, 1 and 2 used by the decoder and by write.
            I0_2 i0_2 = new I0_2("ca.zalvorio.makeshift.shared.model.remote.Agreement", serializer, 3);
            i0_2.q("content", false);
            i0_2.q("fields", false);
            i0_2.q("template_fields", false);
            descriptor = i0_2;
        }

      private Serializer() {
      }

        @Override
        public void c(pb.f_2 encoder, Object value) {
            writeAgreement(encoder, (Agreement) value);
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
            AgreementFields.Serializer serializer = AgreementFields.Serializer.INSTANCE;
            // Content is a non-null string; both field groups use a nullable wrapper, so an
            // explicit null is accepted.
            return new mb.b_2[]{X0_2.a, nb.a_2.u(serializer), nb.a_2.u(serializer)};
        }

        @Override
        public Agreement b(pb.e_2 decoder) {
            AgreementFields fields;
            AgreementFields templateFields;
            String content;
            int seen;
            t_2.g(decoder, "decoder");
            ob.f_2 descriptor = a();
            pb.c_2 composite = decoder.c(descriptor);
            // Sequential mode reads every index in order and marks all three bits (0b111 = 7) as
            // seen.
            if (composite.B()) {
                content = composite.j(descriptor, 0);
                AgreementFields.Serializer serializer = AgreementFields.Serializer.INSTANCE;
                fields = (AgreementFields) composite.e(descriptor, 1, serializer, null);
                templateFields = (AgreementFields) composite.e(descriptor, 2, serializer, null);
                // 7 sets bits 0, 1 and 2, one per property.
                seen = 7;
            } else {
                boolean reading = true;
                int seenInLoop = 0;
                content = null;
                AgreementFields readFields = null;
                AgreementFields readTemplateFields = null;
                // Otherwise properties may arrive in any order until the decoder returns -1; each
                // sets its own bit so the constructor can detect gaps.
                while (reading) {
                    int index = composite.z(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        content = composite.j(descriptor, 0);
                        seenInLoop |= 1;
                    } else if (index == 1) {
                        // The previous value is passed in so a repeated key can be merged rather
                        // than simply replaced.
                        readFields = (AgreementFields) composite.e(descriptor, 1, AgreementFields.Serializer.INSTANCE, readFields);
                        seenInLoop |= 2;
                    } else if (index == 2) {
                        readTemplateFields = (AgreementFields) composite.e(descriptor, 2, AgreementFields.Serializer.INSTANCE, readTemplateFields);
                        seenInLoop |= 4;
                    } else {
                        // Indices outside 0..2 are rejected instead of skipped.
                        throw new UnknownFieldException(index);
                    }
                }
                fields = readFields;
                templateFields = readTemplateFields;
                seen = seenInLoop;
            }
            // The composite must be closed before the instance is built, even though the seen
            // check comes after.
            composite.b(descriptor);
            return new Agreement(seen, content, fields, templateFields, null);
        }

        public final void writeAgreement(pb.f_2 encoder, Agreement value) {
            t_2.g(encoder, "encoder");
            t_2.g(value, "value");
            ob.f_2 descriptor = a();
            pb.d_2 output = encoder.c(descriptor);
            Agreement.write(value, output, descriptor);
            output.b(descriptor);
        }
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
     * Constructor for the decoder; seen is a bitmask of the properties actually read.
     */
    public Agreement(int seen, String content, AgreementFields fields, AgreementFields templateFields, S0_2 serializationConstructorMarker) {
        // All three properties are required.
        if (7 != (seen & 7)) {
            // Reports which of the three required properties were absent.
            D0_2.a(seen, 7, Serializer.INSTANCE.a());
        }
        this.content = content;
        this.fields = fields;
        this.templateFields = templateFields;
    }

    /**
     * Writes in descriptor order; the content string is written as non-null.
     */
    public static final void write(Agreement self, pb.d_2 brojbac, ob.f_2 descriptor2) {
        brojbac.f(descriptor2, 0, self.content);
        brojbac.y(descriptor2, 1, AgreementFields.Serializer.INSTANCE
            , self.fields);
        brojbac.y(descriptor2, 2, AgreementFields.Serializer.INSTANCE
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

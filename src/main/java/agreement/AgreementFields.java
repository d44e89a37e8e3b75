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
 * Wire model of nine required, non-null string properties.
 */
@mb.i_2
public final class AgreementFields {
    public static final Companion Companion = new Companion(null);
    private final String employeeName, departmentName,breakDate, firstMealBreakInitials, secondMealBreakInitials
            ,supervisorName, supervisorInitials, revocationInitials, revocationDate;

    public static final class Serializer implements N_2 {
        public final static Serializer INSTANCE;
        private static final ob.f_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Index i in this list corresponds to bit 1 << i in the seen mask, e.g.
            // revocation_date at index 8 is bit 256.
            I0_2 i0_2 = new I0_2("ca.zalvorio.makeshift.shared.model.remote.AgreementFields", serializer, 9);
            i0_2.q("employee_name", false);
            i0_2.q("department_name", false);
            i0_2.q("break_date", false);
            i0_2.q("first_meal_break_initials", false);
            i0_2.q("second_meal_break_initials", false);
            i0_2.q("supervisor_name", false);
            i0_2.q("supervisor_initials", false);
            i0_2.q("revocation_initials", false);
            i0_2.q("revocation_date", false);
            descriptor = i0_2;
        }

      private Serializer() {
      }

        @Override
        public void c(pb.f_2 encoder, Object value) {
            writeFields(encoder, (AgreementFields) value);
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
            // Every property uses the plain string serializer, so a null value is rejected rather
            // than stored.
            return new mb.b_2[]{X0_2.a, X0_2.a, X0_2.a, X0_2.a, X0_2.a, X0_2.a, X0_2.a, X0_2.a, X0_2.a};
        }

        @Override
        public AgreementFields b(pb.e_2 decoder) {
            t_2.g(decoder, "decoder");
            ob.f_2 descriptor = a();
            pb.c_2 composite = decoder.c(descriptor);
            String employeeName;
            String departmentName;
            String breakDate;
            String firstMealBreakInitials;
            String secondMealBreakInitials;
            String supervisorName;
            String supervisorInitials;
            String revocationInitials;
            String revocationDate;
            int seen;
            // In sequential mode all nine properties are read in descriptor order.
            if (composite.B()) {
                employeeName = composite.j(descriptor, 0);
                departmentName = composite.j(descriptor, 1);
                breakDate = composite.j(descriptor, 2);
                firstMealBreakInitials = composite.j(descriptor, 3);
                secondMealBreakInitials = composite.j(descriptor, 4);
                supervisorName = composite.j(descriptor, 5);
                supervisorInitials = composite.j(descriptor, 6);
                revocationInitials = composite.j(descriptor, 7);
                revocationDate = composite.j(descriptor, 8);
                // 511 = 2^9 - 1, all nine bits set.
                seen = 511;
            } else {
                boolean reading = true;
                int seenInLoop = 0;
                employeeName = null;
                departmentName = null;
                breakDate = null;
                firstMealBreakInitials = null;
                secondMealBreakInitials = null;
                supervisorName = null;
                supervisorInitials = null;
                revocationInitials = null;
                revocationDate = null;
                // Keys may arrive in any order; a repeated key overwrites the earlier value and
                // sets the same bit again.
                while (reading) {
                    int index = composite.z(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            employeeName = composite.j(descriptor, 0);
                            seenInLoop |= 1;
                            break;
                        case 1:
                            departmentName = composite.j(descriptor, 1);
                            seenInLoop |= 2;
                            break;
                        case 2:
                            breakDate = composite.j(descriptor, 2);
                            seenInLoop |= 4;
                            break;
                        case 3:
                            firstMealBreakInitials = composite.j(descriptor, 3);
                            seenInLoop |= 8;
                            break;
                        case 4:
                            secondMealBreakInitials = composite.j(descriptor, 4);
                            seenInLoop |= 16;
                            break;
                        case 5:
                            supervisorName = composite.j(descriptor, 5);
                            seenInLoop |= 32;
                            break;
                        case 6:
                            supervisorInitials = composite.j(descriptor, 6);
                            seenInLoop |= 64;
                            break;
                        case 7:
                            revocationInitials = composite.j(descriptor, 7);
                            seenInLoop |= 128;
                            break;
                        case 8:
                            revocationDate = composite.j(descriptor, 8);
                            seenInLoop |= 256;
                            break;
                        default:
                            // Any index above 8 aborts decoding instead of being ignored.
                            throw new UnknownFieldException(index);
                    }
                }
                seen = seenInLoop;
            }

            // Closes the composite before the presence check in the constructor runs.
            composite.b(descriptor);
            return new AgreementFields(seen, employeeName, departmentName, breakDate, firstMealBreakInitials, secondMealBreakInitials, supervisorName, supervisorInitials, revocationInitials, revocationDate, null);
        }

        public final void writeFields(pb.f_2 encoder, AgreementFields value) {
            t_2.g(encoder, "encoder");
            t_2.g(value, "value");
            ob.f_2 descriptor = a();
            pb.d_2 output = encoder.c(descriptor);
            AgreementFields.write(value, output, descriptor);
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
     * Constructor for the decoder; a missing property fails here instead of leaving a null field.
     */
    public AgreementFields(int seen, String employeeName, String departmentName, String breakDate, String firstMealBreakInitials, String secondMealBreakInitials, String supervisorName, String supervisorInitials, String revocationInitials, String revocationDate, S0_2 serializationConstructorMarker) {
        // All nine properties are required.
        if (511 != (seen & 511)) {
            D0_2.a(seen, 511, Serializer.INSTANCE.a());
        }
        this.employeeName = employeeName;
        this.departmentName = departmentName;
        this.breakDate = breakDate;
        this.firstMealBreakInitials = firstMealBreakInitials;
        this.secondMealBreakInitials = secondMealBreakInitials;
        this.supervisorName = supervisorName;
        this.supervisorInitials = supervisorInitials;
        this.revocationInitials = revocationInitials;
        this.revocationDate = revocationDate;
    }

    /**
     * The order must match the descriptor indices 0 through 8.
     */
    public static final void write(AgreementFields self, pb.d_2 brojbac, ob.f_2 descriptor2) {
        brojbac.f(descriptor2, 0, self.employeeName);
        brojbac.f(descriptor2, 1, self.departmentName);
        brojbac.f(descriptor2, 2, self.breakDate);
        brojbac.f(descriptor2, 3, self.firstMealBreakInitials);
        brojbac.f(descriptor2, 4, self.secondMealBreakInitials);
        brojbac.f(descriptor2, 5, self.supervisorName);
        brojbac.f(descriptor2, 6, self.supervisorInitials);
        brojbac.f(descriptor2, 7, self.revocationInitials);
        brojbac.f(descriptor2, 8, self.revocationDate);
    }

    public final String getBreakDate() {
        return this.breakDate;
    }

    public final String getDepartmentName() {
        return this.departmentName;
    }

    public final String getEmployeeName() {
        return this.employeeName;
    }

    public final String getFirstMealBreakInitials() {
        return this.firstMealBreakInitials;
    }

    public final String getRevocationDate() {
        return this.revocationDate;
    }

    public final String getRevocationInitials() {
        return this.revocationInitials;
    }

    public final String getSecondMealBreakInitials() {
        return this.secondMealBreakInitials;
    }

    public final String getSupervisorName() {
        return this.supervisorName;
    }

    public final String getSupervisorInitials() {
        return this.supervisorInitials;
    }
}

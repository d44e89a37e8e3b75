/*
 * Holds the nine string values of an agreement form, from the employee and department through
 * meal-break and supervisor initials to revocation details, and converts them with
 * kotlinx.serialization. The static descriptor fixes nine required elements with snake_case wire
 * names at indices 0 to 8. On decode, Serializer reads the strings either sequentially or through
 * an index loop and sets one bit per index seen. The constructor then throws unless the mask
 * equals 511, meaning all nine bits are set. On encode, writeFields opens a structure and the
 * static write emits the nine strings in index order. Because the descriptor, childSerializers,
 * deserialize and write all rely on the same index order, any field change must be made in all
 * four places.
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
public final class AgreementFields {
    /**
     * Entry point for looking up this class's serializer.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The declaration order matches element indices 0 to 8, from employee_name through
     * revocation_date.
     */
    private final String employeeName, departmentName,breakDate, firstMealBreakInitials, secondMealBreakInitials
            ,supervisorName, supervisorInitials, revocationInitials, revocationDate;

    /**
     * Single shared serializer, reached through INSTANCE or Companion.serializer.
     */
    public static final class Serializer implements GeneratedSerializer {
        public final static Serializer INSTANCE;
        private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            // INSTANCE is assigned first because the descriptor below is built with the serializer
            // passed in.
            INSTANCE = serializer;
            // The count 9 must match the nine addElement calls that follow.
            PluginGeneratedSerialDescriptor i0_2 = new PluginGeneratedSerialDescriptor("ca.zalvorio.makeshift.shared.model.remote.AgreementFields", serializer, 9);
            // Each wire name's position gives its index; moving a line here shifts every later
            // index.
            i0_2.addElement("employee_name", false);
            i0_2.addElement("department_name", false);
            i0_2.addElement("break_date", false);
            // The false flag marks the element as required, like the other eight.
            i0_2.addElement("first_meal_break_initials", false);
            i0_2.addElement("second_meal_break_initials", false);
            i0_2.addElement("supervisor_name", false);
            i0_2.addElement("supervisor_initials", false);
            i0_2.addElement("revocation_initials", false);
            // Index 8, the last element, maps to bit 256 in the mask.
            i0_2.addElement("revocation_date", false);
            descriptor = i0_2;
        }

      private Serializer() {
      }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            // The cast throws ClassCastException for any value that is not an AgreementFields.
            writeFields(encoder, (AgreementFields) value);
        }

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
          return descriptor;
        }

        @Override
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
          // The class has no type parameters, so this uses the library default.
          return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public kotlinx.serialization.KSerializer[] childSerializers() {
            // One plain string serializer per index; the array must keep exactly nine entries, in
            // element order.
            return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public AgreementFields deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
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
            // In sequential mode the decoder supplies all elements once and in order, so each
            // index is read directly.
            if (composite.decodeSequentially()) {
                employeeName = composite.decodeStringElement(descriptor, 0);
                departmentName = composite.decodeStringElement(descriptor, 1);
                breakDate = composite.decodeStringElement(descriptor, 2);
                firstMealBreakInitials = composite.decodeStringElement(descriptor, 3);
                secondMealBreakInitials = composite.decodeStringElement(descriptor, 4);
                supervisorName = composite.decodeStringElement(descriptor, 5);
                supervisorInitials = composite.decodeStringElement(descriptor, 6);
                revocationInitials = composite.decodeStringElement(descriptor, 7);
                revocationDate = composite.decodeStringElement(descriptor, 8);
                // 511 is binary 1 1111 1111, one bit for each of the nine elements.
                seen = 511;
            } else {
                boolean reading = true;
                // The mask starts at zero; the null starting values are only replaced by elements
                // that actually appear.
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
                while (reading) {
                    // The format chooses the order in which indices arrive, so this loop accepts
                    // elements in any order.
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        // The end-of-structure signal stops the loop.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            employeeName = composite.decodeStringElement(descriptor, 0);
                            // The bit for index i is 1 shifted left by i: index 0 gives 1, index 3
                            // gives 8 and index 8 gives 256.
                            seenInLoop |= 1;
                            break;
                        case 1:
                            departmentName = composite.decodeStringElement(descriptor, 1);
                            seenInLoop |= 2;
                            break;
                        case 2:
                            breakDate = composite.decodeStringElement(descriptor, 2);
                            seenInLoop |= 4;
                            break;
                        case 3:
                            firstMealBreakInitials = composite.decodeStringElement(descriptor, 3);
                            seenInLoop |= 8;
                            break;
                        case 4:
                            secondMealBreakInitials = composite.decodeStringElement(descriptor, 4);
                            // Index 4 sets bit 16; input that lacks this element leaves the bit
                            // clear, and the constructor reports it.
                            seenInLoop |= 16;
                            break;
                        case 5:
                            supervisorName = composite.decodeStringElement(descriptor, 5);
                            seenInLoop |= 32;
                            break;
                        case 6:
                            supervisorInitials = composite.decodeStringElement(descriptor, 6);
                            seenInLoop |= 64;
                            break;
                        case 7:
                            revocationInitials = composite.decodeStringElement(descriptor, 7);
                            seenInLoop |= 128;
                            break;
                        case 8:
                            revocationDate = composite.decodeStringElement(descriptor, 8);
                            // After all nine elements have been read, the mask is
                            // 1+2+4+8+16+32+64+128+256 = 511.
                            seenInLoop |= 256;
                            break;
                        default:
                            // Indices outside 0 to 8 fail here.
                            throw new UnknownFieldException(index);
                    }
                }
                seen = seenInLoop;
            }

            // The structure is closed before construction, so an exception from the constructor
            // comes after the input has been fully read.
            composite.endStructure(descriptor);
            return new AgreementFields(seen, employeeName, departmentName, breakDate, firstMealBreakInitials, secondMealBreakInitials, supervisorName, supervisorInitials, revocationInitials, revocationDate, null);
        }

        /**
         * Brackets the static write between beginStructure and endStructure on the same
         * descriptor.
         */
        public final void writeFields(kotlinx.serialization.encoding.Encoder encoder, AgreementFields value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
            AgreementFields.write(value, output, descriptor);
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
     * For example, input that lacks only revocation_date gives seen = 255; 255 & 511 = 255, which
     * is not 511, so the exception reports that element as missing.
     */
    public AgreementFields(int seen, String employeeName, String departmentName, String breakDate, String firstMealBreakInitials, String secondMealBreakInitials, String supervisorName, String supervisorInitials, String revocationInitials, String revocationDate, SerializationConstructorMarker serializationConstructorMarker) {
        // All nine properties are required.
        if (511 != (seen & 511)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 511, Serializer.INSTANCE.getDescriptor());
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
     * Emits the nine strings through brojbac in index order, matching the descriptor built above.
     */
    public static final void write(AgreementFields self, kotlinx.serialization.encoding.CompositeEncoder brojbac, kotlinx.serialization.descriptors.SerialDescriptor descriptor2) {
        brojbac.encodeStringElement(descriptor2, 0, self.employeeName);
        brojbac.encodeStringElement(descriptor2, 1, self.departmentName);
        brojbac.encodeStringElement(descriptor2, 2, self.breakDate);
        brojbac.encodeStringElement(descriptor2, 3, self.firstMealBreakInitials);
        brojbac.encodeStringElement(descriptor2, 4, self.secondMealBreakInitials);
        brojbac.encodeStringElement(descriptor2, 5, self.supervisorName);
        brojbac.encodeStringElement(descriptor2, 6, self.supervisorInitials);
        brojbac.encodeStringElement(descriptor2, 7, self.revocationInitials);
        brojbac.encodeStringElement(descriptor2, 8, self.revocationDate);
    }

    /**
     * The getters are listed alphabetically rather than in index order, and they return the stored
     * strings as they are.
     */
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

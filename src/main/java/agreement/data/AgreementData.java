/*
 * Holds one agreement template's id, status, break number, content text and field values, and
 * renders that content as HTML by replacing brace-delimited tokens such as {employee_name} with
 * HTML-escaped values wrapped in bold tags. renderContent chooses its substitutions by status. For
 * "new" it takes the employee name, department name and break date from the caller and may leave
 * meal-break initials as braced placeholders. For "requested" and "approved" it takes names from
 * the stored fields and leaves revocation initials as a placeholder, and any other status bolds
 * every stored value. Equality, hashing and text form cover all five fields.
 */
package agreement.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.text.TextUtils;

import agreement.AgreementFields;

public final class AgreementData {

  private final long templateId;
  private final String status;
  private final String breakNumber;
  private final String content;
  private final AgreementFields fields;

  public AgreementData(long templateId,
                       String status,
                       String breakNumber,
                       String content,
                       AgreementFields fields) {
    Intrinsics.checkNotNullParameter(status, "status");
    Intrinsics.checkNotNullParameter(breakNumber, "breakNumber");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(fields, "fields");
    this.templateId = templateId;
    this.status = status;
    this.breakNumber = breakNumber;
    this.content = content;
    this.fields = fields;
  }

  // Uses the default status and break number where the mask flags them
  public AgreementData(long templateId, String status, String breakNumber, String content, AgreementFields fields, int mask, DefaultConstructorMarker marker) {
    // Bit 2 of the mask swaps in "new" for the status and bit 4 swaps in "none" for the break
    // number; other bits are ignored. For example, mask 6 yields status "new" and break number
    // "none" whatever was passed. Content and fields go through unchanged, so the primary
    // constructor's null checks still reject them.
    this(templateId, (mask & 2) != 0 ? "new" : status, (mask & 4) != 0 ? "none" : breakNumber, content, fields);
  }

  public final String getStatus() {
    return status;
  }

  public final long getTemplateId() {
    return templateId;
  }

  /**
   * Escapes the value and wraps it in braces so it still reads as an unfilled slot; null becomes
   * the text "null", and "A&B" becomes "{A&amp;B}".
   */
  private static String placeholder(String value) {
    return "{" + TextUtils.htmlEncode(String.valueOf(value)) + "}";
  }

  public final String renderContent(
      boolean firstMealBreakAsPlaceholder,
      boolean secondMealBreakAsPlaceholder,
      String breakDate,
      String employeeName,
      String departmentName) {
    Intrinsics.checkNotNullParameter(breakDate, "breakDate");
    Intrinsics.checkNotNullParameter(employeeName, "employeeName");
    Intrinsics.checkNotNullParameter(departmentName, "departmentName");
    String currentStatus = status;
    // Each case below confirms the exact status with equals after the hash match, so any other
    // string, including one with the same hash, reaches the generic rendering at the end.
    switch(currentStatus.hashCode()) {
      case 108960:
        if (currentStatus.equals("new")) {
          // Ten case-sensitive replacements run innermost first, ending with newline to <br>. Each
          // meal-break flag chooses a braced placeholder over bold for that initials field.
          // Employee and department names come from the arguments rather than the fields, and an
          // empty breakDate argument falls back to the stored break date.
          return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(content, "{first_meal_break_initials}",
                  firstMealBreakAsPlaceholder ? placeholder(fields.getFirstMealBreakInitials())
                          : HtmlUtils.bold(fields.getFirstMealBreakInitials()), false),
              "{second_meal_break_initials}", secondMealBreakAsPlaceholder ?
                      placeholder(fields.getSecondMealBreakInitials())
                        : HtmlUtils.bold(fields.getSecondMealBreakInitials()), false), "{employee_name}",
              HtmlUtils.bold(employeeName), false), "{department_name}", HtmlUtils.bold(departmentName), false),
              "{supervisor_name}", HtmlUtils.bold(fields.getSupervisorName()), false),
              "{supervisor_initials}", HtmlUtils.bold(fields.getSupervisorInitials()), false),
              "{break_date}", HtmlUtils.bold(breakDate.length() == 0 ? fields.getBreakDate() : breakDate), false),
              "{revocation_initials}", HtmlUtils.bold(fields.getRevocationInitials()), false),
              "{revocation_date}", HtmlUtils.bold(fields.getRevocationDate()), false),
            "\n", "<br>", false);
        }
        // Reached when the hash matched but the text differs; control falls through to the generic
        // rendering.
        break;
      case 693933934:
        // Here the names come from the stored fields and revocation initials stay a braced
        // placeholder. The breakDate argument fills {revocation_date}, not {break_date}; when it
        // is empty, the stored revocation date is used. Both meal-break flags are ignored.
        if (currentStatus.equals("requested")) {
          return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(content, "{first_meal_break_initials}",
            HtmlUtils.bold(fields.getFirstMealBreakInitials()), false), "{second_meal_break_initials}",
            HtmlUtils.bold(fields.getSecondMealBreakInitials()), false), "{employee_name}",
            HtmlUtils.bold(fields.getEmployeeName()), false), "{department_name}", HtmlUtils.bold(fields.getDepartmentName()), false),
            "{supervisor_name}", HtmlUtils.bold(fields.getSupervisorName()), false),
            "{supervisor_initials}", HtmlUtils.bold(fields.getSupervisorInitials()), false),
            "{break_date}", HtmlUtils.bold(fields.getBreakDate()), false), "{revocation_initials}",
              placeholder(fields.getRevocationInitials()), false),
              "{revocation_date}", HtmlUtils.bold(breakDate.length() == 0 ? fields.getRevocationDate() : breakDate),
              false), "\n", "<br>", false);
        }
        break;
      case 1185244855:
        // Applies exactly the same substitutions as the "requested" branch.
        if (currentStatus.equals("approved")) {
          return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(content,
              "{first_meal_break_initials}", HtmlUtils.bold(fields.getFirstMealBreakInitials()), false), "{second_meal_break_initials}",
            HtmlUtils.bold(fields.getSecondMealBreakInitials()), false), "{employee_name}",
            HtmlUtils.bold(fields.getEmployeeName()), false), "{department_name}", HtmlUtils.bold(fields.getDepartmentName()), false),
            "{supervisor_name}", HtmlUtils.bold(fields.getSupervisorName()), false),
            "{supervisor_initials}", HtmlUtils.bold(fields.getSupervisorInitials()), false),
            "{break_date}", HtmlUtils.bold(fields.getBreakDate()), false), "{revocation_initials}",
            placeholder(fields.getRevocationInitials()), false),
            "{revocation_date}", HtmlUtils.bold(breakDate.length() == 0 ? fields.getRevocationDate() : breakDate),
            false), "\n", "<br>", false);
        }
    }

    // Generic rendering: every token takes the bolded stored field value, so the two flags and
    // three string arguments affect nothing beyond the null checks above.
    return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(content, "{first_meal_break_initials}",
        HtmlUtils.bold(fields.getFirstMealBreakInitials()), false), "{second_meal_break_initials}",
      HtmlUtils.bold(fields.getSecondMealBreakInitials()), false), "{employee_name}",
      HtmlUtils.bold(fields.getEmployeeName()), false), "{department_name}", HtmlUtils.bold(fields.getDepartmentName()), false),
      "{supervisor_name}", HtmlUtils.bold(fields.getSupervisorName()), false),
        "{supervisor_initials}", HtmlUtils.bold(fields.getSupervisorInitials()), false),
        "{break_date}", HtmlUtils.bold(fields.getBreakDate()), false),
        "{revocation_initials}", HtmlUtils.bold(fields.getRevocationInitials()), false),
        "{revocation_date}", HtmlUtils.bold(fields.getRevocationDate()), false),
      "\n", "<br>", false);
  }

  /**
   * Two instances are equal only when the id and all four reference fields match;
   * Intrinsics.areEqual compares with equals and treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AgreementData)) {
      return false;
    } else {
      AgreementData that = (AgreementData)other;
      if (this.templateId != that.templateId) {
        return false;
      } else if (!Intrinsics.areEqual(this.status, that.status)) {
        return false;
      } else if (!Intrinsics.areEqual(this.breakNumber, that.breakNumber)) {
        return false;
      } else if (!Intrinsics.areEqual(this.content, that.content)) {
        return false;
      } else if (!Intrinsics.areEqual(this.fields, that.fields)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // Folds the five fields with the usual multiply-by-31 scheme over the same fields equals
    // compares, so equal instances hash alike.
    int result = Long.hashCode(this.templateId);
    result = result * 31 + status.hashCode();
    result = result * 31 + breakNumber.hashCode();
    result = result * 31 + content.hashCode();
    result = result * 31 + fields.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Includes the whole template content, so the result can be long.
    return "AgreementData(templateId=" + templateId + ", " +
            "status=" + status + ", breakNumber=" + breakNumber + ", " +
            "content=" + content + ", fields=" + fields + ")";
  }
}

/*
 * Plain holder of display strings for one shift. The ShiftInterface constructor copies the
 * formatted values from the shift, its department and its job site. The empty constructor leaves
 * every field null for callers to fill through setters. summary and conflictDay are set only
 * through their setters.
 */
package app.roster.ui;

import ca.zalvorio.makeshift.data.Department;
import ca.zalvorio.makeshift.data.JobSite;
import ca.zalvorio.makeshift.data.ShiftInterface;

import app.roster.util.AppLog;

public class ShiftSummary {
    private static final String TAG = "a4.k";
    private String department;
    private String location;
    private String jobSite;
    private String address;
    private String date;
    private String time;
    private String overtimeMultiplier;
    private String notes;
    private String position;
    private String name;
    private String summary;
    private String conflictDay;

    public ShiftSummary() {}

    public ShiftSummary(ShiftInterface shift) {
        setName(shift.getName());
        setDate(shift.getFormattedLongShiftDate());
        setTime(shift.getFormattedShiftTime());
        setPosition(shift.getPosition());
        setOvertimeMultiplier(shift.getOvertimeMultiplier());
        // A missing department is logged with the shift id, department and location stay null, and
        // construction carries on.
        Department department = shift.getDepartment();

        if (department != null) {
            // A department whose location row is missing shows no location.
            setLocation(department.getLocation() != null ? department.getLocation().getName() : null);
            setDepartment(department.getName());
        } else {
            AppLog.error(TAG, "Department is missing from shift:" + shift.getId());
        }

        JobSite jobSite = shift.getJobSite();
        // A missing job site leaves jobSite and address null and logs nothing.
        if (jobSite != null) {
            setJobSite(jobSite.getName());
            setAddress(jobSite.getAddress());
        }

        setNotes(shift.getCompiledNotes());
    }

    /** The day a time-off request conflicts with; null hides the row. */
    public String getConflictDay() {
        return conflictDay;
    }

    public void setConflictDay(String conflictDay) {
        this.conflictDay = conflictDay;
    }

    /**
     * Never set by the shift constructor; stays null until setSummary is called.
     */
    public String getSummary() {
        return summary;
    }

    public String getDate() {
        return date;
    }

    public String getDepartment() {
        return department;
    }

    public String getNotes() {
        return notes;
    }

    public String getLocation() {
        return location;
    }

    public String getJobSite() {
        return jobSite;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getOvertimeMultiplier() {
        return overtimeMultiplier;
    }

    public String getPosition() {
        return position;
    }

    public String getTime() {
        return time;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setJobSite(String jobSite) {
        this.jobSite = jobSite;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOvertimeMultiplier(String overtimeMultiplier) {
        this.overtimeMultiplier = overtimeMultiplier;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTime(String time) {
        this.time = time;
    }

}

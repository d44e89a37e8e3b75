/*
 * Receives a date range's availabilities in two lists and writes them into the local database. The
 * setters flag each entry as it is deserialized: false for the plain list and true for the
 * excepted_availabilities list. Stored rows therefore record which list they came from. persist
 * clears the given range and then writes both lists.
 */
package ca.zalvorio.makeshift.api.calls.getavailabilities;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.greenrobot.dao.AbstractDao;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailabilitiesResponseBody {

    private List<Availability> mAvailabilities;
    private List<Availability> mExceptedAvailabilities;

    public List<Availability> getAvailabilities(){
        return mAvailabilities;
    }
    public List<Availability> getExceptedAvailabilities(){
        return mExceptedAvailabilities;
    }

    public void persist(Date startDate, Date endDate){
        List<Availability> availabilities = getAvailabilities();
        List<Availability> exceptedAvailabilities = getExceptedAvailabilities();
        // With neither list the body says nothing of the range; one missing list counts as empty.
        if(availabilities == null && exceptedAvailabilities == null){
            return;
        }
        // This runs before the inserts, so whatever it clears for the range cannot include the
        // rows written next.
        Availability.cleanStale(startDate, endDate);
        AbstractDao dao = MakeShiftApp.instance.daoSession.getAvailabilityDao();
        if(availabilities != null){
            // Each list is written in its own transaction.
            dao.insertOrReplaceInTx(availabilities);
        }
        if(exceptedAvailabilities != null){
            // This list is written second, so if an id appears in both lists, the excepted copy
            // replaces the plain one.
            dao.insertOrReplaceInTx(exceptedAvailabilities);
        }
    }

    /**
     * This setter has no annotation, so its JSON name is the one Jackson derives from it. A null
     * list stays null, and persist then skips it.
     */
    public void setAvailabilities(List<Availability> availabilities){
        if(availabilities != null){
            for(Availability availability : availabilities){
                availability.setIsException(false);
            }
        }
        mAvailabilities = availabilities;
    }

    @JsonProperty("excepted_availabilities")
    public void setExceptedAvailabilities(List<Availability> availabilities){
        if(availabilities != null){
            for(Availability availability : availabilities){
                availability.setIsException(true);
            }
        }
        mExceptedAvailabilities = availabilities;
    }
}

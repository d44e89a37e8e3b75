package ca.zalvorio.makeshift.api.calls.getrepeatingavailabilities;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AvailabilityRepeating;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.greenrobot.dao.AbstractDao;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RepeatingAvailabilitiesResponseBody {

    private List<AvailabilityRepeating> _mRepeatingAvailabilities;

    public List<AvailabilityRepeating> getRepeatingAvailabilities(){
        return _mRepeatingAvailabilities;
    }

    /**
     * The whole table is replaced. Every stored repeating availability is deleted first, so any
     * local-only rows are lost, and only the server's list remains. A body without the list
     * leaves the table as it is.
     */
    public void persist(){
        List<AvailabilityRepeating> availabilities = getRepeatingAvailabilities();
        if (availabilities == null) {
            return;
        }
        AbstractDao dao = MakeShiftApp.instance.daoSession.getAvailabilityRepeatingDao();
        dao.deleteAll();
        dao.insertInTx(availabilities);
    }

    @JsonProperty("recurring_availabilities")
    public void setRepeatingAvailabilities(List<AvailabilityRepeating> availabilities){
        _mRepeatingAvailabilities = availabilities;
    }
}

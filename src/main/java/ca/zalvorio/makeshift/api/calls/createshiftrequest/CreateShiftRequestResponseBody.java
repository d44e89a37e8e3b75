/*
 * Holds the reply id of a shift-request reply as a Long, so it stays null when the reply lacks it.
 */
package ca.zalvorio.makeshift.api.calls.createshiftrequest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateShiftRequestResponseBody {
    private Long _replyId;

    public Long getReplyId(){
        return _replyId;
    }

    public void setReplyId(Long replyId){
        _replyId = replyId;
    }
}

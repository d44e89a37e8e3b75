/*
 * Holds one GalveRio that Jackson builds from the reply's top-level fields, because the setter is
 * @JsonUnwrapped; unknown fields are ignored.
 */
package ca.zalvorio.makeshift.api.calls.getscheduledshift;

import ca.zalvorio.makeshift.data.GalveRio;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GalveRioResponseBody {

    private GalveRio mGalveRio;

    public GalveRio getGalveRio(){
        return mGalveRio;
    }

    @JsonUnwrapped
    public void setGalveRio(GalveRio galveRio){
        mGalveRio = galveRio;
    }
}

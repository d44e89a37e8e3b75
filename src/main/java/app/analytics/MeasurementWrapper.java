/*
 * Forwards every call unchanged to the one service object passed to the constructor. Each public
 * method is a one-line delegation, returning whatever the service returns, and the class keeps no
 * state beyond that reference.
 */
package app.analytics;

import app.measurement.BaseEventListener;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.h_2;

import java.util.List;
import java.util.Map;

public class MeasurementWrapper {

    /**
     * Set once in the constructor and read by every method, so a null passed in only surfaces as a
     * NullPointerException on the first call.
     */
    private final h_2 service;

    public MeasurementWrapper(h_2 service) {
        this.service = service;
    }

    public void logEvent(String origin, String event, Bundle params) {
        service.I(origin, event, params);
    }

    public List getConditionalUserProperties(String origin, String event) {
        return service.E(origin, event);
    }

    public int getMaxUserProperties(String event) {
        return service.P(event);
    }

    public Map getUserProperties(String origin, String event, boolean filter) {
        return service.h(origin, event, filter);
    }

    public void recordEvent(String origin, String event, Bundle params) {
        service.v(origin, event, params);
    }

    public void registerListener(EventListener event) {
        service.j(event);
    }

    public void setConditionalUserProperty(Bundle params) {
        service.m(params);
    }

    public void setUserProperty(String origin, String event, Object value) {
        service.y(origin, event, value);
    }

    /**
     * Adds no members of its own; it gives BaseEventListener a name under this class for
     * registerListener to accept.
     */
    public interface EventListener extends BaseEventListener {}
}

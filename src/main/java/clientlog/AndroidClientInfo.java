/*
 * Abstract read-only view of a device description: SDK level plus model, hardware, device,
 * product, OS build, manufacturer and fingerprint strings. Values are made by calling builder(),
 * chaining the setters, then calling build(), which returns an AndroidClientInfoValue holding the
 * fields as set.
 */
package clientlog;

public abstract class AndroidClientInfo {

    public abstract Integer getSdkVersion();

    public abstract String getModel();

    public abstract String getHardware();

    public abstract String getDevice();

    public abstract String getProduct();

    public abstract String getOsBuild();

    public abstract String getManufacturer();

    public abstract String getFingerprint();

    public static abstract class AndroidClientInfoBuilder {

        public abstract AndroidClientInfoBuilder setOsBuild(String value);

        public abstract AndroidClientInfoBuilder setSdkVersion(Integer value);

        public abstract AndroidClientInfoBuilder setModel(String value);

        public abstract AndroidClientInfoBuilder setHardware(String value);

        public abstract AndroidClientInfoBuilder setDevice(String value);

        public abstract AndroidClientInfoBuilder setProduct(String value);

        public abstract AndroidClientInfoBuilder setManufacturer(String value);

        public abstract AndroidClientInfoBuilder setFingerprint(String value);

        public abstract AndroidClientInfo build();
    }

    /**
     * Each call gives a new builder whose fields all start null. Any field left unset stays null
     * in the built value, since nothing is checked.
     */
    public static AndroidClientInfoBuilder builder() {
        return new AndroidClientInfoValue.AndroidClientInfoValueBuilder();
    }

}

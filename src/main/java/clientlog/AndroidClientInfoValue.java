/*
 * Immutable implementation of AndroidClientInfo, together with its builder. The builder gathers
 * the eight fields in mutable slots, and build() copies them into a new value object whose getters
 * return them unchanged. equals, hashCode and toString treat every field as nullable, so a value
 * with nothing set is still valid and comparable.
 */
package clientlog;

final class AndroidClientInfoValue extends AndroidClientInfo {
    private final Integer sdkVersion;
    private final String model;
    private final String hardware;
    private final String device;
    private final String product;
    private final String osBuild;
    private final String manufacturer;
    private final String fingerprint;
    /**
     * Package-private and reached through the builder. It accepts null for any argument and stores
     * the references as given.
     */
    AndroidClientInfoValue(
            Integer sdkVersion,
            String model,
            String hardware,
            String device,
            String product,
            String osBuild,
            String manufacturer,
            String fingerprint
        ) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
    }
    @Override
    public String getDevice() {
        return device;
    }
    @Override
    public String getFingerprint() {
        return fingerprint;
    }
    @Override
    public String getHardware() {
        return hardware;
    }
    @Override
    public String getManufacturer() {
        return manufacturer;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AndroidClientInfo, not just this class, and compares through the other
        // side's getters. So another implementation with the same field values is equal to this
        // one.
        if (o instanceof AndroidClientInfo) {
            AndroidClientInfo that = (AndroidClientInfo) o;
            // Each field is compared null-safely: two nulls match, a null against a non-null does
            // not, and otherwise equals decides. The && chain stops at the first mismatch.
            return ((this.sdkVersion == null) ? (that.getSdkVersion() == null) : this.sdkVersion.equals(that.getSdkVersion()))
                && ((this.model == null) ? (that.getModel() == null) : this.model.equals(that.getModel()))
                && ((this.hardware == null) ? (that.getHardware() == null) : this.hardware.equals(that.getHardware()))
                && ((this.device == null) ? (that.getDevice() == null) : this.device.equals(that.getDevice()))
                && ((this.product == null) ? (that.getProduct() == null) : this.product.equals(that.getProduct()))
                && ((this.osBuild == null) ? (that.getOsBuild() == null) : this.osBuild.equals(that.getOsBuild()))
                && ((this.manufacturer == null) ? (that.getManufacturer() == null) : this.manufacturer.equals(that.getManufacturer()))
                && ((this.fingerprint == null) ? (that.getFingerprint() == null) : this.fingerprint.equals(that.getFingerprint()));
        }
        return false;
    }
    @Override
    public String getProduct() {
        return product;
    }
    @Override
    public String getOsBuild() {
        return osBuild;
    }
    @Override
    public String getModel() {
        return model;
    }
    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 1000003 and then XORing
        // each field's hash, with 0 for null, so equal values give equal hashes. With all fields
        // null the result is 1000003 raised to the eighth power, wrapped to 32 bits by int
        // overflow. Reordering these steps changes the hash but not equality.
        int h = 1;
        h *= 1000003;
        h ^= (sdkVersion == null) ? 0 : this.sdkVersion.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : this.model.hashCode();
        h *= 1000003;
        h ^= (hardware == null) ? 0 : this.hardware.hashCode();
        h *= 1000003;
        h ^= (device == null) ? 0 : this.device.hashCode();
        h *= 1000003;
        h ^= (product == null) ? 0 : this.product.hashCode();
        h *= 1000003;
        h ^= (osBuild == null) ? 0 : this.osBuild.hashCode();
        h *= 1000003;
        h ^= (manufacturer == null) ? 0 : this.manufacturer.hashCode();
        h *= 1000003;
        h ^= (fingerprint == null) ? 0 : this.fingerprint.hashCode();
        return h;
    }
    @Override
    public Integer getSdkVersion() {
        return sdkVersion;
    }
    @Override
    public String toString() {
        // Prints the fields in declaration order under the AndroidClientInfo name, showing null as
        // the text null.
        return "AndroidClientInfo{"
            + "sdkVersion=" + sdkVersion + ", "
            + "model=" + model + ", "
            + "hardware=" + hardware + ", "
            + "device=" + device + ", "
            + "product=" + product + ", "
            + "osBuild=" + osBuild + ", "
            + "manufacturer=" + manufacturer + ", "
            + "fingerprint=" + fingerprint
            + "}";
    }
    /**
     * Mutable collector behind AndroidClientInfo.builder(). Each setter overwrites its slot and
     * returns this for chaining, so a repeated call keeps the last value.
     */
    static final class AndroidClientInfoValueBuilder extends AndroidClientInfo.AndroidClientInfoBuilder {
        private Integer sdkVersion;
        private String model;
        private String hardware;
        private String device;
        private String product;
        private String osBuild;
        private String manufacturer;
        private String fingerprint;
        AndroidClientInfoValueBuilder() {
        }
        @Override
        public AndroidClientInfo.AndroidClientInfoBuilder setOsBuild(String value) {
            this.osBuild = value;
            return this;
        }
        @Override
        public AndroidClientInfo.AndroidClientInfoBuilder setSdkVersion(Integer value) {
            this.sdkVersion = value;
            return this;
        }
        @Override
        public AndroidClientInfo.AndroidClientInfoBuilder setModel(String value) {
            this.model = value;
            return this;
        }
        @Override
        public AndroidClientInfo.AndroidClientInfoBuilder setHardware(String value) {
            this.hardware = value;
            return this;
        }
        @Override
        public AndroidClientInfo.AndroidClientInfoBuilder setDevice(String value) {
            this.device = value;
            return this;
        }
        @Override
        public AndroidClientInfo.AndroidClientInfoBuilder setProduct(String value) {
            this.product = value;
            return this;
        }
        @Override
        public AndroidClientInfo.AndroidClientInfoBuilder setManufacturer(String value) {
            this.manufacturer = value;
            return this;
        }
        @Override
        public AndroidClientInfo.AndroidClientInfoBuilder setFingerprint(String value) {
            this.fingerprint = value;
            return this;
        }
        @Override
        public AndroidClientInfo build() {
            // Copies the current slots into a new value. The builder stays usable, and later
            // setter calls do not affect values already built.
            return new AndroidClientInfoValue(
                this.sdkVersion,
                this.model,
                this.hardware,
                this.device,
                this.product,
                this.osBuild,
                this.manufacturer,
                this.fingerprint);
        }
    }
}

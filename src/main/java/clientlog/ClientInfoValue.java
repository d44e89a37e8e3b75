/*
 * Immutable ClientInfo pairing a client type with an AndroidClientInfo, plus the builder that
 * creates it. Either field may be null. equals, hashCode and toString handle that case and defer
 * to the nested AndroidClientInfo's own methods.
 */
package clientlog;

final class ClientInfoValue extends ClientInfo {
    private final ClientInfo.ClientType clientType;
    private final AndroidClientInfo androidClientInfo;
    ClientInfoValue(ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }
    @Override
    public AndroidClientInfo getAndroidClientInfo() {
        return androidClientInfo;
    }
    @Override
    public ClientInfo.ClientType getClientType() {
        return clientType;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClientInfo) {
            ClientInfo that = (ClientInfo) o;
            // Works against any ClientInfo through its getters. The device info is compared with
            // the stored object's own equals, so two clients match only if that nested comparison
            // also succeeds.
            return ((this.clientType == null) ? (that.getClientType() == null) : this.clientType.equals(that.getClientType()))
                && ((this.androidClientInfo == null) ? (that.getAndroidClientInfo() == null) : this.androidClientInfo.equals(that.getAndroidClientInfo()));
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as AndroidClientInfoValue, with null
        // counting as 0. With both fields null the result is 1000003 squared, wrapped to int.
        int h = 1;
        h *= 1000003;
        h ^= (clientType == null) ? 0 : this.clientType.hashCode();
        h *= 1000003;
        h ^= (androidClientInfo == null) ? 0 : this.androidClientInfo.hashCode();
        return h;
    }
    @Override
    public String toString() {
        return "ClientInfo{"
            + "clientType=" + clientType + ", "
            + "androidClientInfo=" + androidClientInfo
            + "}";
    }
    /**
     * Setters overwrite their slot and return this. build() supplies no defaults, so an unset type
     * or device info stays null.
     */
    static final class ClientInfoValueBuilder extends ClientInfo.ClientInfoBuilder {
        private ClientType clientType;
        private AndroidClientInfo androidClientInfo;
        ClientInfoValueBuilder() {
        }
        @Override
        public ClientInfo.ClientInfoBuilder setAndroidClientInfo(AndroidClientInfo value) {
            this.androidClientInfo = value;
            return this;
        }
        @Override
        public ClientInfo.ClientInfoBuilder setClientType(ClientType value) {
            this.clientType = value;
            return this;
        }
        @Override
        public ClientInfo build() {
            return new ClientInfoValue(clientType, androidClientInfo);
        }
    }
}

package phone.update;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for the phone update call. Jackson writes the private field as "phone_number".
 */
public class PhoneNumberRequest {

    /**
     * The phone number.
     */
    @JsonProperty("phone_number")
    private String mPhoneNumber;

    /**
     * Constructs a phone number request object.
     *
     * @param phoneNumber The provided phone number
     */
    public PhoneNumberRequest(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }
}

/*
 * Builds the request body for moving a punch onto a scheduled shift. The constructor's arguments
 * go down into Data and then into Attributes, so Jackson writes
 * {"data":{"type":"punch_transfer","attributes":{"user_id":…,"from_punch_id":…,"shift_id":…,"photo_url":…}}}.
 * The @JsonProperty annotations let private fields with no getters be written.
 */
package ca.zalvorio.makeshift.data;

/**
 *  This class a body in case of transfer punch for scheduled shift
 */

public class TransferScheduledRequestBody {

    @com.fasterxml.jackson.annotation.JsonProperty( "data" )
    private Data data;


    public TransferScheduledRequestBody ( Long userId , Long fromPunchId , Long shiftId, String photoURL ) {
        data = new Data(userId, fromPunchId, shiftId, photoURL);
    }


    /**
     * This is a non-static inner class, so instances are tied to the outer body and are created
     * only through its constructor.
     */
    public class Data{
        @com.fasterxml.jackson.annotation.JsonProperty( "type" )
        private String type = "punch_transfer";

        @com.fasterxml.jackson.annotation.JsonProperty( "attributes" )
        private Attributes attributes;

        public Data( Long userId , Long fromPunchId , Long shiftId, String photoURL) {
            this.attributes = new Attributes(userId, fromPunchId, shiftId, photoURL);
        }


        public class Attributes {
            @com.fasterxml.jackson.annotation.JsonProperty( "user_id" )
            private Long userId;

            @com.fasterxml.jackson.annotation.JsonProperty( "from_punch_id" )
            private Long fromPunchId;

            @com.fasterxml.jackson.annotation.JsonProperty( "shift_id" )
            private Long shiftId;

            @com.fasterxml.jackson.annotation.JsonProperty( "photo_url" )
            private String photoUrl;

            public Attributes(Long userId, Long fromPunchId, Long shiftId, String photoURL ) {
                this.userId = userId;
                this.fromPunchId = fromPunchId;
                this.shiftId = shiftId;
                // The photoURL parameter is sent under the JSON key "photo_url".
                this.photoUrl = photoURL;
            }
        }
    }

}

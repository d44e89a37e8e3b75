package ca.zalvorio.makeshift.data;

/**
 *  This class a body in case of transfer punch for scheduled shift
 */

public class TransferScheduledRequestBody {

    @com.google.gson.annotations.SerializedName( "data" )
    private Data data;


    public TransferScheduledRequestBody ( Long userId , Long fromPunchId , Long shiftId, String photoURL ) {
        data = new Data(userId, fromPunchId, shiftId, photoURL);
    }


    /**
     * The type value is fixed as "punch_transfer" for every request and is not a constructor
     * argument.
     */
    public class Data{
        @com.google.gson.annotations.SerializedName( "type" )
        private String type = "punch_transfer";

        @com.google.gson.annotations.SerializedName( "attributes" )
        private Attributes attributes;

        public Data( Long userId , Long fromPunchId , Long shiftId, String photoURL) {
            this.attributes = new Attributes(userId, fromPunchId, shiftId, photoURL);
        }


        /**
         * The transfer targets an existing shift by shiftId, unlike the unscheduled body, which
         * sends department, job site and position ids instead.
         */
        public class Attributes {
            @com.google.gson.annotations.SerializedName( "user_id" )
            private Long userId;

            @com.google.gson.annotations.SerializedName( "from_punch_id" )
            private Long fromPunchId;

            @com.google.gson.annotations.SerializedName( "shift_id" )
            private Long shiftId;

            @com.google.gson.annotations.SerializedName( "photo_url" )
            private String photoUrl;

            public Attributes(Long userId, Long fromPunchId, Long shiftId, String photoURL ) {
                this.userId = userId;
                this.fromPunchId = fromPunchId;
                this.shiftId = shiftId;
                this.photoUrl = photoURL;
            }
        }
    }

}

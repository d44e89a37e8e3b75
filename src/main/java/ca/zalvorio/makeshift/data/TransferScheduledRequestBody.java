package ca.zalvorio.makeshift.data;

/**
 *  This class a body in case of transfer punch for scheduled shift
 */

public class TransferScheduledRequestBody {

    @q8.c_2( "data" )
    private Data data;


    public TransferScheduledRequestBody ( Long userId , Long fromPunchId , Long shiftId, String photoURL ) {
        data = new Data(userId, fromPunchId, shiftId, photoURL);
    }


    /**
     * The type value is fixed as "punch_transfer" for every request and is not a constructor
     * argument.
     */
    public class Data{
        @q8.c_2( "type" )
        private String type = "punch_transfer";

        @q8.c_2( "attributes" )
        private Attributes attributes;

        public Data( Long userId , Long fromPunchId , Long shiftId, String photoURL) {
            this.attributes = new Attributes(userId, fromPunchId, shiftId, photoURL);
        }


        /**
         * The transfer targets an existing shift by shiftId, unlike the unscheduled body, which
         * sends department, job site and position ids instead.
         */
        public class Attributes {
            @q8.c_2( "user_id" )
            private Long userId;

            @q8.c_2( "from_punch_id" )
            private Long fromPunchId;

            @q8.c_2( "shift_id" )
            private Long shiftId;

            @q8.c_2( "photo_url" )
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

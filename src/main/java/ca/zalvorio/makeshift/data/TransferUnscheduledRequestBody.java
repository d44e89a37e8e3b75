package ca.zalvorio.makeshift.data;

/**
 *  This class a body in case of transfer punch for unscheduled shift
 */

public class TransferUnscheduledRequestBody {

    @com.google.gson.annotations.SerializedName( "data" )
    private Data data;


    public TransferUnscheduledRequestBody ( Long userId , Long fromPunchId , Long departmentId , Long jobsiteId, Long positionId, String photoURL ) {
        data = new Data(userId, fromPunchId, departmentId, jobsiteId, positionId, photoURL);
    }


    /**
     * Same envelope as the scheduled transfer body, with the same fixed "punch_transfer" type.
     */
    public class Data{
        @com.google.gson.annotations.SerializedName( "type" )
        private String type = "punch_transfer";

        @com.google.gson.annotations.SerializedName( "attributes" )
        private Attributes attributes;

        public Data( Long userId , Long fromPunchId , Long departmentId , Long jobsiteId, Long positionId, String photoURL) {
            this.attributes = new Attributes(userId, fromPunchId, departmentId, jobsiteId, positionId, photoURL);
        }


        /**
         * Department, job site and position stand in for a shift id because no scheduled shift
         * exists. The job site is sent under the key "job_site_id".
         */
        public class Attributes {
            @com.google.gson.annotations.SerializedName( "user_id" )
            private Long userId;

            @com.google.gson.annotations.SerializedName( "from_punch_id" )
            private Long fromPunchId;

            @com.google.gson.annotations.SerializedName( "department_id" )
            private Long departmentId;

            @com.google.gson.annotations.SerializedName( "job_site_id" )
            private Long jobSiteId;

            @com.google.gson.annotations.SerializedName( "position_id" )
            private Long positionId;

            @com.google.gson.annotations.SerializedName( "photo_url" )
            private String photoUrl;

            public Attributes( Long userId , Long fromPunchId , Long departmentId , Long jobSiteId, Long positionId, String photoURL) {
                this.userId = userId;
                this.fromPunchId = fromPunchId;
                this.departmentId = departmentId;
                this.jobSiteId = jobSiteId;
                this.positionId = positionId;
                this.photoUrl = photoURL;
            }
        }
    }

}

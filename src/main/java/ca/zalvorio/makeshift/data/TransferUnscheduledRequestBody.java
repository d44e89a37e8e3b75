/*
 * Builds the request body for moving a punch when there is no scheduled shift, naming a
 * department, job site and position instead of a shift. The arguments pass through Data into
 * Attributes, and Jackson writes them under data.attributes next to the fixed type
 * "punch_transfer". The identifiers are all Long, so swapped arguments still compile; callers must
 * keep the order userId, fromPunchId, departmentId, jobsiteId, positionId, photoURL.
 */
package ca.zalvorio.makeshift.data;

/**
 *  This class a body in case of transfer punch for unscheduled shift
 */

public class TransferUnscheduledRequestBody {

    @com.fasterxml.jackson.annotation.JsonProperty( "data" )
    private Data data;


    public TransferUnscheduledRequestBody ( Long userId , Long fromPunchId , Long departmentId , Long jobsiteId, Long positionId, String photoURL ) {
        data = new Data(userId, fromPunchId, departmentId, jobsiteId, positionId, photoURL);
    }


    public class Data{
        /**
         * This is the same type string the scheduled-shift body sends; only the attribute set
         * differs.
         */
        @com.fasterxml.jackson.annotation.JsonProperty( "type" )
        private String type = "punch_transfer";

        @com.fasterxml.jackson.annotation.JsonProperty( "attributes" )
        private Attributes attributes;

        public Data( Long userId , Long fromPunchId , Long departmentId , Long jobsiteId, Long positionId, String photoURL) {
            this.attributes = new Attributes(userId, fromPunchId, departmentId, jobsiteId, positionId, photoURL);
        }


        public class Attributes {
            @com.fasterxml.jackson.annotation.JsonProperty( "user_id" )
            private Long userId;

            @com.fasterxml.jackson.annotation.JsonProperty( "from_punch_id" )
            private Long fromPunchId;

            @com.fasterxml.jackson.annotation.JsonProperty( "department_id" )
            private Long departmentId;

            /**
             * The JSON key is "job_site_id", with an underscore between job and site, even though
             * the constructor parameters spell it jobsiteId or jobSiteId.
             */
            @com.fasterxml.jackson.annotation.JsonProperty( "job_site_id" )
            private Long jobSiteId;

            @com.fasterxml.jackson.annotation.JsonProperty( "position_id" )
            private Long positionId;

            @com.fasterxml.jackson.annotation.JsonProperty( "photo_url" )
            private String photoUrl;

            /**
             * Each argument is stored without checks; whatever value arrives, including null, is
             * what Jackson writes for that key.
             */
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

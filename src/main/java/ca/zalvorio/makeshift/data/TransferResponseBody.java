/*
 * Holds the parsed reply to a punch transfer call, nested as data, then attributes, then the
 * from_punch and to_punch objects. Jackson builds it from the inside out through the @JsonCreator
 * constructors, and each constructor receives the already-built object for its JSON key. Once
 * built, the object only exposes getters.
 */
package ca.zalvorio.makeshift.data;

/**
 *  This class is used to get the replacement punch from transfer punch api call
 */

public class TransferResponseBody {

    private Data data;


    @com.fasterxml.jackson.annotation.JsonCreator
    public TransferResponseBody ( @com.fasterxml.jackson.annotation.JsonProperty( "data" ) Data data ) {
        this.data = data;
    }

    public TransferResponseBody.Data getData ( ) {
        return data;
    }


    public static class Data{
        private Attributes attributes;

        @com.fasterxml.jackson.annotation.JsonCreator
        public Data( @com.fasterxml.jackson.annotation.JsonProperty( "attributes" ) Attributes attributes) {
            this.attributes = attributes;
        }

        public Attributes getAttributes ( ) {
            return attributes;
        }


        public static class Attributes {
            /**
             * The Gson names match the Jackson constructor keys, so the two fields map the same
             * way whichever library parses the reply; Jackson fills them through the constructor
             * and Gson fills the fields directly.
             */
            @com.google.gson.annotations.SerializedName( "from_punch" )
            private TimeClockPunch fromPunch;

            @com.google.gson.annotations.SerializedName( "to_punch" )
            private TimeClockPunch toPunch;


            @com.fasterxml.jackson.annotation.JsonCreator
            public Attributes(@com.fasterxml.jackson.annotation.JsonProperty( "from_punch" ) TimeClockPunch fromPunch, @com.fasterxml.jackson.annotation.JsonProperty( "to_punch" ) TimeClockPunch toPunch) {

                this.fromPunch = fromPunch;
                this.toPunch = toPunch;
            }

            public TimeClockPunch getFromPunch ( ) {
                return fromPunch;
            }

            public TimeClockPunch getToPunch(){
                return toPunch;
            }
        }
    }
}

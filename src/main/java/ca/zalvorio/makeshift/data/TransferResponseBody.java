package ca.zalvorio.makeshift.data;

/**
 *  This class is used to get the replacement punch from transfer punch api call
 */

public class TransferResponseBody {

    private Data data;


    public TransferResponseBody ( Data data ) {
        this.data = data;
    }

    public TransferResponseBody.Data getData ( ) {
        return data;
    }


    /**
     * Non-static inner class, so each Data belongs to an enclosing TransferResponseBody instance.
     */
    public class Data{
        private Attributes attributes;

        public Data( Attributes attributes) {
            this.attributes = attributes;
        }

        public Attributes getAttributes ( ) {
            return attributes;
        }


        /**
         * fromPunch is the punch being transferred and toPunch is the replacement punch returned
         * by the transfer call, read from "from_punch" and "to_punch".
         */
        public class Attributes {
            @com.google.gson.annotations.SerializedName( "from_punch" )
            private TimeClockPunch fromPunch;

            @com.google.gson.annotations.SerializedName( "to_punch" )
            private TimeClockPunch toPunch;


            public Attributes(TimeClockPunch fromPunch, TimeClockPunch toPunch) {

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

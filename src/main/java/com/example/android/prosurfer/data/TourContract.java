/*
 * Names the tour table and its columns. TourDBHelper creates the table with stop name, points,
 * result and contest columns, and TourAdapter reads stop name, result and points.
 */
package com.example.android.prosurfer.data;

import android.provider.BaseColumns;

public final class TourContract {

    private TourContract() {}


    public static final class TourEntry implements BaseColumns {
        public final static String _ID = BaseColumns._ID;

        public final static String TABLE_NAME = " tour";


        public final static String COLUMN_STOP_NAME = "stop_name";

        public final static String COLUMN_YOUR_POINTS = "yourPoints";

        public final static String COLUMN_GABRIEL_POINTS = "gabrielPoints";

        public final static String COLUMN_CHUMP_POINTS = "chumpPoints";

        public final static String COLUMN_JIM_POINTS = "jimPoints";

        public final static String COLUMN_RESULT_VALUE = "result_value";

        public final static String COLUMN_POINTS_VALUE = "points_value";

        /**
         * Holds 1 for the stop currently in play and 0 otherwise, as seeded by TourDBHelper.
         */
        public final static String COLUMN_ACTIVE_CONTEST = "contest";


    }
}

/*
 * Names the table and columns of the surfer table that AIDBHelper creates and seeds and
 * StandingsAdapter reads; it holds only static constants and is never instantiated.
 */
package com.example.android.prosurfer.data;

import android.provider.BaseColumns;

public final class AIContract {
    private AIContract(){}

    public static final class AIEntry implements BaseColumns {
        public final static String _ID = BaseColumns._ID;

        public final static String TABLE_NAME = " AI";

        public final static String COLUMN_AI_NAME = "name";

        public final static String COLUMN_AI_SKILL = "AISkill";

        public final static String COLUMN_AI_TOUR_POINTS_VALUE = "AIPoints";
    }
}

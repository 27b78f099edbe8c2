/*
 * Names the stats table and its two data columns, a stat name and its numeric value, used by
 * StatsDBHelper.
 */
package com.example.android.prosurfer.data;

import android.provider.BaseColumns;

public final class StatsContract {

    private StatsContract() {}


    public static final class StatEntry implements BaseColumns {
        public final static String _ID = BaseColumns._ID;

        public final static String TABLE_NAME = " stats";


        public final static String COLUMN_STAT_NAME = "name";


        public final static String COLUMN_STAT_VALUE = "value";
    }
}

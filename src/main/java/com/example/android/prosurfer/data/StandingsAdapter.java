/*
 * Binds rows of a surfer-table cursor to standings list items, showing each surfer's name and tour
 * points. The adapter reads the cursor in place rather than copying it, so list positions map
 * straight to cursor rows. swapCursor replaces the data and closes the old cursor.
 */
package com.example.android.prosurfer.data;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android.prosurfer.R;

public class StandingsAdapter extends RecyclerView.Adapter<StandingsAdapter.StandingsViewHolder>{
    private Context mContext;
    private Cursor mCursor;

    public StandingsAdapter(Context context, Cursor cursor) {
        this.mContext = context;
        this.mCursor = cursor;
    }

    public class StandingsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, countText;
        public StandingsViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.surfer_name);
            countText = itemView.findViewById(R.id.surfer_points);
        }
    }

    @NonNull
    @Override
    public StandingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.standings_item, parent, false);
        return new StandingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StandingsViewHolder holder, int position) {
        // A position the cursor cannot reach leaves the holder with whatever text it last showed.
        if (!mCursor.moveToPosition(position)) {
            return;
        }
        // The cursor must include the name and points columns; column order does not matter
        // because indexes are looked up by name.
        String name = mCursor.getString(mCursor.getColumnIndex(AIContract.AIEntry.COLUMN_AI_NAME));
        int points = mCursor.getInt(mCursor.getColumnIndex(AIContract.AIEntry.COLUMN_AI_TOUR_POINTS_VALUE));


        holder.nameText.setText(name);
        holder.countText.setText(String.valueOf(points));
    }

    @Override
    public int getItemCount() {
        return mCursor.getCount();
    }

    public void swapCursor(Cursor newCursor) {
        if (this.mCursor != null) {
            // The old cursor is closed here, so callers must not keep using it after the swap.
            this.mCursor.close();
        }

        this.mCursor = newCursor;

        if (newCursor != null) {
            this.notifyDataSetChanged();
        }
    }
}

/*
 * Binds rows of a tour-table cursor to list items, one per tour stop, showing the stop name, the
 * result value and the points value. Positions map directly to cursor rows. swapCursor swaps in a
 * new cursor, closing the previous one, and refreshes the whole list.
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

public class TourAdapter extends RecyclerView.Adapter<TourAdapter.TourViewHolder> {
    private Context mContext;
    private Cursor mCursor;

    public TourAdapter(Context context, Cursor cursor) {
        this.mContext = context;
        this.mCursor = cursor;
    }

    public class TourViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, countText, pointsText;
        public TourViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.stop_name);
            // Despite its name, countText shows the stop's result value, not a count.
            countText = itemView.findViewById(R.id.stop_result);
            pointsText = itemView.findViewById(R.id.stop_points);
        }
    }
    @NonNull
    @Override
    public TourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.tour_item, parent, false);
        return new TourViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TourViewHolder holder, int position) {
        // Leaves the holder unchanged when the position is past the cursor's rows.
        if (!mCursor.moveToPosition(position)) {
            return;
        }
        // Columns are found by name, so the query must project stop name, result and points;
        // getColumnIndex gives -1 for any that is missing.
        String name = mCursor.getString(mCursor.getColumnIndex(TourContract.TourEntry.COLUMN_STOP_NAME));
        int result = mCursor.getInt(mCursor.getColumnIndex(TourContract.TourEntry.COLUMN_RESULT_VALUE));
        int points = mCursor.getInt(mCursor.getColumnIndex(TourContract.TourEntry.COLUMN_POINTS_VALUE));


        holder.nameText.setText(name);
        holder.countText.setText(String.valueOf(result));
        holder.pointsText.setText(String.valueOf(points));
    }

    @Override
    public int getItemCount() {
        return mCursor.getCount();
    }

    public void swapCursor(Cursor newCursor) {
        if (this.mCursor != null) {
            // Closing here means the adapter owns a cursor once it is passed in; a null new cursor
            // skips the refresh.
            this.mCursor.close();
        }

        this.mCursor = newCursor;

        if (newCursor != null) {
            this.notifyDataSetChanged();
        }
    }
}

/*
 * Shows scheduled tasks as rows with a title, a description, priority stars and a time converted
 * from 24-hour to 12-hour form. Tapping a row opens TaskOption with the task's fields passed as
 * intent extras, and plays a slide transition. The font is loaded at holder creation into a shared
 * field. Each bind records its index in the holder, so the click handler reads the current row's
 * task when tapped.
 */
package com.tormevex.maidassist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.ListMsg;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.TaskOption;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PlanScheduleItemAdapter extends RecyclerView.Adapter {
    private List<ListMsg> list_data = null;
    ListMsg data;
    private Activity mContext;
    private Typeface content;

    /*To fill the data*/
    public PlanScheduleItemAdapter(Activity mContext, List<ListMsg> list_data) {
        this.mContext = mContext;
        this.list_data = list_data;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        content = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_content));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.postion = i;
        data = list_data.get(i);
        holder1.description.setTypeface(content);
        holder1.textCatname.setTypeface(content);
        holder1.time.setTypeface(content);
        holder1.description.setText(data.getDescription());
        holder1.textCatname.setText(data.getTitle());
        // The task's priority value is shown directly as the RatingBar's rating.
        holder1.rating.setRating(data.getPriority());

        String _24HourTime = data.getTime();
        // New formats are built on each bind. For example, "14:30:00" parses with HH:mm:ss and
        // formats with hh:mm aa as "02:30 PM", with the AM/PM marker taken from the default
        // locale.
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm aa");
        Date _24HourDt = null;
        // If the stored time does not match HH:mm:ss, the ParseException is swallowed. The time
        // view then keeps whatever text it held before, which for a recycled holder is an earlier
        // row's time.
        try {
            _24HourDt = _24HourSDF.parse(_24HourTime);
            String time24to12hrs= _12HourSDF.format(_24HourDt);
            ((ViewHolder)holder).time.setText(time24to12hrs);
            Log.e("Time",time24to12hrs);
        } catch (ParseException e) {
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Priority goes out twice: in its own type under Cat_Preority, and as a String
                // under Task_preority. Task_Id and Repeat are also sent as Strings, while date,
                // time and language pass through as stored.
                Intent intent = new Intent(mContext, TaskOption.class);
                intent.putExtra("Cat_Name", list_data.get(((ViewHolder) holder).postion).getTitle());
                intent.putExtra("Cat_Preority", list_data.get(((ViewHolder) holder).postion).getPriority());
                intent.putExtra("Cat_Desc", list_data.get(((ViewHolder) holder).postion).getDescription());
                intent.putExtra("Task_Id", String.valueOf(list_data.get(((ViewHolder) holder).postion).getId()));
                intent.putExtra("Task_Date", list_data.get(((ViewHolder) holder).postion).getDate());
                intent.putExtra("Task_Time", list_data.get(((ViewHolder) holder).postion).getTime());
                intent.putExtra("Task_preority", String.valueOf(list_data.get(((ViewHolder) holder).postion).getPriority()));
                intent.putExtra("Repeat", String.valueOf(list_data.get(((ViewHolder) holder).postion).getRepeat()));
                intent.putExtra("Lang_Code", list_data.get(((ViewHolder) holder).postion).getLanguage());
                mContext.startActivity(intent);
                // overridePendingTransition must come right after startActivity to apply the
                // left_to_right enter and right_to_left exit animations to this switch.
                mContext.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the list held by reference from the constructor.
        return list_data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public int postion;
        TextView description, textCatname, time;
        RatingBar rating;

        public ViewHolder(View itemView) {
            super(itemView);
            description = (TextView) itemView.findViewById(R.id.txt_tasks_details);
            textCatname = (TextView) itemView.findViewById(R.id.txt_tasks_title);
            rating = (RatingBar) itemView.findViewById(R.id.rating);
            time = (TextView) itemView.findViewById(R.id.txt_time);
            postion = 0;
        }
    }
}

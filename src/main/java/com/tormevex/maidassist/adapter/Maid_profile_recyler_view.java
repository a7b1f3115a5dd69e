/*
 * Shows a list of SkillSet entries as rows, each filling four text fields from the entry's area,
 * willingness, experience and years of experience. The adapter holds the caller's list and
 * Activity. The inner ViewHolder reads that Activity to load the content font, so the constructor
 * must have stored it before RecyclerView asks for any holder.
 */
package com.tormevex.maidassist.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.SkillSet;
import com.tormevex.maidassist.R;

import java.util.List;

public class Maid_profile_recyler_view  extends RecyclerView.Adapter<Maid_profile_recyler_view.ViewHolder> {
    private List<SkillSet> skillSet;
    private LayoutInflater inflater;
    private Activity context1;
    /**
     * Non-static, so it can reach context1 of its adapter. The font is loaded once per created
     * holder here, not on each bind, and recycled holders keep it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_infant_child;
        public TextView txt_yes;
        public TextView txt_experience;
        public TextView txt_no_maid;
        public ViewHolder(View view) {
            super(view);
            txt_infant_child=(TextView)view.findViewById(R.id.txt_infant_child);
            txt_yes=(TextView)view.findViewById(R.id.txt_yes);
            txt_experience=(TextView)view.findViewById(R.id.txt_experience);
            txt_no_maid=(TextView)view.findViewById(R.id.txt_no_maid);
            Typeface myFont = Typeface.createFromAsset(context1.getAssets(), context1.getResources().getString(R.string.font_file_content));
            txt_infant_child.setTypeface(myFont);
            txt_yes.setTypeface(myFont);
            txt_experience.setTypeface(myFont);
            txt_no_maid.setTypeface(myFont);
        }
        }
    public Maid_profile_recyler_view(Activity mContext,List<SkillSet> skillSet) {
        this.skillSet = skillSet;
        this.context1=mContext;
    }
    @Override
    public Maid_profile_recyler_view.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context1);
        inflater = (LayoutInflater) context1
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, but leaves attaching the row to RecyclerView itself.
        View itemView = inflater.inflate(R.layout.maid_profile_list_row,
                parent, false);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txt_infant_child.setText(skillSet.get(position).getArea());
        holder.txt_yes.setText(skillSet.get(position).getWilling());
        holder.txt_experience.setText(skillSet.get(position).getExp());
        holder.txt_no_maid.setText(skillSet.get(position).getExpYr());

    }
    @Override
    public int getItemCount() {
        // The list reference is kept as given, not copied. Once RecyclerView is notified, the row
        // count follows any change the caller makes to that list.
        return skillSet.size();
    }
    }

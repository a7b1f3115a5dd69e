/*
 * Lists recipes from a list of AllFoodlist items, showing each thumbnail through Picasso and each
 * title in the content typeface. Tapping a row starts FoodRecipesDetailsActivity with the recipe's
 * id and title as the String extras "id" and "name", using a slide transition. The position stored
 * in each holder at bind time links a tap back to its list item.
 */
package com.tormevex.maidassist.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.AllFoodlist;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.FoodRecipesDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FoodRecipesRviewAdapter extends RecyclerView.Adapter
{
    private Activity mContext;
    private List<AllFoodlist> list_data = null;
    private Typeface content;

    /**
     * Holds the item bound last and is overwritten per bind, so the click handler reads from
     * list_data instead.
     */
    AllFoodlist data;


    public FoodRecipesRviewAdapter(Activity mContext, List<AllFoodlist> list_data) {
        this.mContext = mContext;
        this.list_data = list_data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        content = Typeface.createFromAsset(mContext.getAssets(), mContext.getResources().getString(R.string.font_file_content));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foodrecipesrecylerviewlayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int postion)
    {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position is kept so the click handler can find this row's item.
        viewHolder.postion = postion;
        data = list_data.get(postion);

        // Picasso shows ic_launcher_round while loading and ic_launcher on error, and resizes the
        // image to 200 by 150 pixels before setting it on the view.
        Picasso.with(mContext).load(data.getThumbnail())
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher)

                .resize(200,150)
                .into(viewHolder.foodrecipeslstviewimg);

        viewHolder.foodrecipeslstviewtxt.setTypeface(content);
        viewHolder.foodrecipeslstviewtxt.setText(data.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                System.out.println(list_data.get(viewHolder.postion).getId()+"   vvvvvvvvvvvv   "+list_data.get(viewHolder.postion).getTitle());
                Intent food_recipe_detail_intent=new Intent(mContext,FoodRecipesDetailsActivity.class);
                // Both extras are put as Strings through String.valueOf, so a null title arrives
                // as the text "null".
                food_recipe_detail_intent.putExtra("id",String.valueOf(list_data.get(viewHolder.postion).getId()));
                food_recipe_detail_intent.putExtra("name", String.valueOf(list_data.get(viewHolder.postion).getTitle()));
                mContext.startActivity(food_recipe_detail_intent);
                // overridePendingTransition is called directly after startActivity so the slide
                // animation applies to this launch.
                mContext.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView foodrecipeslstviewimg;
        TextView foodrecipeslstviewtxt;

        public int postion = 0;

        public ViewHolder(View itemView) {
            super(itemView);
            foodrecipeslstviewimg =  itemView.findViewById(R.id.foodrecipeslstviewimg);
            foodrecipeslstviewtxt =  itemView.findViewById(R.id.foodrecipeslstviewtxt);

        }
    }
}

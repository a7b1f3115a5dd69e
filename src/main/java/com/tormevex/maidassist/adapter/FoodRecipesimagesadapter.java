/*
 * Shows food categories in a grid with each thumbnail and name. Tapping a tile checks "USERID" in
 * "LOGIN_INFO". When it is empty, a dialog offers to open LoginActivity. Otherwise the category's
 * id and name are committed to the "FOOD_INFO" preferences and FoodRecipesList_Activity is started
 * with a slide transition. "FOOD_INFO" is how the chosen category reaches the next screen.
 */
package com.tormevex.maidassist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.maidassist.ModelClass.AllFoodcat;
import com.tormevex.maidassist.R;
import com.tormevex.maidassist.activity.FoodRecipesList_Activity;
import com.tormevex.maidassist.activity.LoginActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FoodRecipesimagesadapter extends RecyclerView.Adapter

{
    private List<AllFoodcat> allFoodcat=null;
    Activity mcontext;
    private Typeface content;
    /**
     * Holds the category bound last and is overwritten per bind, so taps read allFoodcat by the
     * holder's position instead.
     */
    AllFoodcat itm_position;
    /**
     * Holds the dialog built most recently, and both button handlers dismiss it through this
     * field.
     */
    AlertDialog alertDialog;

    public FoodRecipesimagesadapter(Activity   mcontext,List<AllFoodcat> food_cat)
    {
        this.mcontext=mcontext;
        this.allFoodcat=food_cat;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        content = Typeface.createFromAsset(mcontext.getAssets(), mcontext.getResources().getString(R.string.font_file_content));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foodrecipes_gridcontent_layout, parent, false);
        return new FoodRecipesHolder(view);
}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int postion)
    {
        FoodRecipesHolder foodRecipesHolder = (FoodRecipesHolder) holder;
        foodRecipesHolder.postion = postion;
        itm_position = allFoodcat.get(postion);

       // Unlike the recipe list, the image is not resized, and the placeholder and error images
       // are launcher icons.
       Picasso.with(mcontext).load(itm_position.getThumbnail())
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher)
                .into(foodRecipesHolder.imageView);
         foodRecipesHolder.textView.setTypeface(content);
        foodRecipesHolder.textView.setText(itm_position.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences signin_prefs = mcontext.getSharedPreferences("LOGIN_INFO", Context.MODE_PRIVATE);
                String userid=signin_prefs.getString("USERID", "");

                // A missing key also yields the default "", so a user who never logged in gets the
                // prompt.
                if (userid.isEmpty())
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mcontext, R.style.dialog);
                    builder.setTitle("Oops!");
                    builder.setMessage("You have to login in the app to see details\nDo you want to login?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                    Intent loginintent = new Intent(mcontext, LoginActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing LoginActivity in
                                    // the task and closes the activities above it.
                                    loginintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    mcontext.startActivity(loginintent);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    alertDialog.dismiss();
                                }
                            });
                    // The field is set before show(), so it already refers to this dialog when a
                    // button is pressed.
                    alertDialog = builder.create();
                    alertDialog.show();
                } else {

                    System.out.println("gdgfdgfdg   " + allFoodcat.get(foodRecipesHolder.postion).getId());

                    SharedPreferences foodprefs = mcontext.getSharedPreferences("FOOD_INFO", Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefs_edit = foodprefs.edit();
                    prefs_edit.putString("FOOD_CAT_ID", String.valueOf(allFoodcat.get(foodRecipesHolder.postion).getId()));
                    prefs_edit.putString("FOOD_CAT_NAME", String.valueOf(allFoodcat.get(foodRecipesHolder.postion).getName()));
                    // commit is synchronous, so "FOOD_INFO" holds the category before the list
                    // screen starts.
                    prefs_edit.commit();

                    Intent food_recipe_list_intent = new Intent(view.getContext(), FoodRecipesList_Activity.class);
                    mcontext.startActivity(food_recipe_list_intent);
                    mcontext.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                }
            }
        });

    }


    @Override
    public int getItemCount()
    {
        return allFoodcat.size();
    }

    public class FoodRecipesHolder extends RecyclerView.ViewHolder
    {
        TextView textView;
        ImageView imageView;
        public int postion;


        public FoodRecipesHolder(View view)
       {
        super(view);
        textView = view.findViewById(R.id.txtnews_cat);
        imageView = view.findViewById(R.id.grid_images);
        // The position starts at 0, and each bind overwrites it.
        postion = 0;


        }
    }
}

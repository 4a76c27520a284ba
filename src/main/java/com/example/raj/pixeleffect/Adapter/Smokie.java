/*
 * Backs an AdapterView with the caller's list of drawable ids, one row each. getView pairs the
 * static MainActivity bitmap with the thumbnail that Picasso loads for that position. Rows use the
 * shared frame item layout, so both image views are found by the same ids as in the frame adapter.
 */
package com.example.raj.pixeleffect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.raj.pixeleffect.Activity.MainActivity;
import com.example.raj.pixeleffect.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Smokie extends BaseAdapter {

    ArrayList<Integer> collage;
    ImageView image_main,image_edit;
    Context context;
    private LayoutInflater inflater;


    /**
     * The list is held by reference, so the caller must not shrink it without notifying the
     * adapter. Otherwise getView can be asked for a stale position.
     */
    public Smokie(Context context, ArrayList<Integer> collage) {
        this.context = context;
        this.collage = collage;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return collage.size();
    }

    @Override
    public Object getItem(int position) {
        return collage.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated only when there is none to reuse. The lookups below run for
        // every row because the views are not cached in a holder.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.edit_framitem,parent,false);
        }
        image_main = convertView.findViewById(R.id.icon_main_edit);
        image_edit = convertView.findViewById(R.id.image_edit);
        image_main.setImageBitmap(MainActivity.bitmap);
        Picasso.get().load(collage.get(position)).into(image_edit);

        System.gc();
        return convertView;
    }
}

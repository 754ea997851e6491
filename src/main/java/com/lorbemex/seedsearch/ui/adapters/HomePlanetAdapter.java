/*
 * Feeds movie names to the home page's planet view, which asks getCount for the number of tags and
 * getView for each tag.
 */
package com.lorbemex.seedsearch.ui.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.seedsearch.R;

import java.util.ArrayList;
import java.util.List;

import me.haowen.soulplanet.adapter.PlanetAdapter;

/**
 * One tag per movie on the home page's planet view, showing the movie name.
 */
public class HomePlanetAdapter extends PlanetAdapter {
    private List<Movie> list = new ArrayList<>();

    public void setList(List<Movie> list) {
        // A null list becomes an empty one, so getCount and getView never touch null; the list
        // passed in is kept, not copied, so later changes to it show through.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        // Each call builds a new TextView with white, centred text showing the movie's name.
        TextView tag = new TextView(context);
        tag.setText(list.get(position).getName());
        tag.setTextColor(ContextCompat.getColor(context, R.color.white));
        tag.setGravity(Gravity.CENTER);
        return tag;
    }
}

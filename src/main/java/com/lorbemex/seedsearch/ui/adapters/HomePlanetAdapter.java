package com.lorbemex.seedsearch.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbemex.btmovieiter.Movie;

import java.util.ArrayList;
import java.util.List;

import me.haowen.soulplanet.adapter.PlanetAdapter;

/**
 * One tag per movie on the home planet, showing its name in white on the black page.
 */
public class HomePlanetAdapter extends PlanetAdapter {
    private List<Movie> list = new ArrayList<>();

    public void setList(List<Movie> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        TextView tag = new TextView(context);
        tag.setText(list.get(position).getName());
        tag.setTextColor(Color.WHITE);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tag;
    }
}

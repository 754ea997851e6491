/*
 * Binds Movie items into item_find_movie rows, loading each poster from its image URL with Glide
 * and showing the movie name. A poster that fails to load is replaced by ic_load_error.
 */
package com.lorbemex.seedsearch.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.seedsearch.R;

import java.util.List;

public class FindAdapter extends BaseQuickAdapter<Movie, BaseViewHolder> {
    private Context context;

    public FindAdapter(@Nullable List<Movie> data, Context context) {
        super(R.layout.item_find_movie, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Movie item) {

        // Loading is asynchronous; when a row is recycled, Glide replaces the previous request on
        // that ImageView with this one.
        Glide.with(context)
                .load(item.getImageUrl())
                .error(R.drawable.ic_load_error)
                .into((ImageView) helper.getView(R.id.iv_movie_icon));

        helper.setText(R.id.tv_movie_name, item.getName());

    }
}

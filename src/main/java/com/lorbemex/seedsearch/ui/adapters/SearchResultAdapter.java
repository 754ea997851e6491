/*
 * Binds Movie search results into item_search_result rows: the poster is fetched from the item's
 * image URL with Glide, falling back to ic_load_error on failure, and the name fills the title
 * text.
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

public class SearchResultAdapter extends BaseQuickAdapter<Movie, BaseViewHolder> {
    private Context context;

    public SearchResultAdapter(@Nullable List<Movie> data, Context context) {
        super(R.layout.item_search_result, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Movie item) {

        // The image loads in the background, so the name below is set before the poster appears.
        Glide.with(context)
                .load(item.getImageUrl())
                .error(R.drawable.ic_load_error)
                .into((ImageView) helper.getView(R.id.iv_movie_icon));

        helper.setText(R.id.tv_movie_name, item.getName());

    }
}

/*
 * Binds a list of SearchEntity favourites to RecyclerView rows. The adapter keeps the caller's
 * list by reference, treats null as empty and redraws everything when updateList swaps in a new
 * list; the caller's row layout must contain the three text views the holder looks up.
 */
package com.velsania.magnetsearch.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsania.magnetsearch.R;

import java.util.List;

/**
 * Lists saved favourites in rows of the given layout: title, size and date, and the source site
 * when showSource is set.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    private final Context context;
    private final int layoutId;
    private final boolean showSource;
    private List<SearchEntity> favorites;

    public FavoriteAdapter(Context context, List<SearchEntity> favorites, int layoutId, boolean showSource) {
        this.context = context;
        this.favorites = favorites;
        this.layoutId = layoutId;
        this.showSource = showSource;
    }

    public void updateList(List<SearchEntity> favorites) {
        this.favorites = favorites;
        // A full refresh, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return favorites == null ? 0 : favorites.size();
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches it itself.
        return new FavoriteViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        SearchEntity entity = favorites.get(position);
        holder.titleText.setText(entity.title);
        // favorite_info is formatted with size and then date as its arguments.
        holder.infoText.setText(context.getString(R.string.favorite_info, entity.size, entity.date));
        holder.sourceText.setText(entity.source);
        // The source is set even when hidden, and visibility is reset on every bind, so a recycled
        // row never keeps an earlier state.
        holder.sourceText.setVisibility(showSource ? View.VISIBLE : View.GONE);
    }

    public static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView infoText;
        final TextView sourceText;

        FavoriteViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.favoriteTitleText);
            infoText = itemView.findViewById(R.id.favoriteInfoText);
            sourceText = itemView.findViewById(R.id.favoriteSourceText);
        }
    }
}

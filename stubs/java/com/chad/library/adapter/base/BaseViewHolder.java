/*
 * Stand-in for com.chad.library.adapter.base.BaseViewHolder (BaseRecyclerViewAdapterHelper, not
 * served by any registry): finds a row's views by id, sets their text, and registers child views
 * whose taps go to the adapter's OnItemChildClickListener with the row's position.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

  private final SparseArray<View> views = new SparseArray<>();
  private BaseQuickAdapter adapter;

  public BaseViewHolder(View view) {
    super(view);
  }

  void setAdapter(BaseQuickAdapter adapter) {
    this.adapter = adapter;
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(@IdRes int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }

  public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
    TextView view = getView(viewId);
    view.setText(value);
    return this;
  }

  public BaseViewHolder addOnClickListener(@IdRes int viewId) {
    getView(viewId).setOnClickListener(v -> {
      BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
      int position = getAdapterPosition();
      if (listener != null && position != RecyclerView.NO_POSITION) {
        listener.onItemChildClick(adapter, v, position);
      }
    });
    return this;
  }
}

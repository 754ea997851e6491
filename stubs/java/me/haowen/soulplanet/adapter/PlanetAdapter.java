/*
 * Stand-in for me.haowen.soulplanet.adapter.PlanetAdapter (the SoulPlanet library, not served by
 * any registry): supplies SoulPlanetsView with one view per tag.
 */
package me.haowen.soulplanet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class PlanetAdapter {

  public abstract int getCount();

  public abstract View getView(Context context, int position, ViewGroup parent);
}

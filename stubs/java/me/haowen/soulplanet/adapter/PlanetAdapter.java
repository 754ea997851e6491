/*
 * Stand-in for the SoulPlanet library's PlanetAdapter (me.haowen.soulplanet, not served by any
 * registry): supplies the tag count and one view per tag to SoulPlanetsView.
 */
package me.haowen.soulplanet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class PlanetAdapter {

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);
}

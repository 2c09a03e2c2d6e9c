/*
 * A list adapter in which the base TAdapter builds or recycles each row, and getView then hands
 * that row's TeamAnnounceHolder the listener stored through the setter. The cast assumes the
 * delegate always tags rows with a TeamAnnounceHolder.
 */
package com.netease.nim.uikit.business.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.business.team.viewholder.TeamAnnounceHolder;
import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;

import java.util.List;

public class TeamAnnounceAdapter extends TAdapter {

    private TeamAnnounceHolder.TeamAnnounceHolderEventListener teamAnnounceHolderEventListener;

    public void setTeamAnnounceHolderEventListener(TeamAnnounceHolder.TeamAnnounceHolderEventListener teamAnnounceHolderEventListener) {
        this.teamAnnounceHolderEventListener = teamAnnounceHolderEventListener;
    }

    public TeamAnnounceAdapter(Context context, List data, TAdapterDelegate delegate) {
        super(context, data, delegate);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View viewItem = super.getView(position, convertView, parent);
        // Reapplied on every getView, so recycled rows also get the current listener; when it is
        // null, holders keep whatever listener they had.
        if(teamAnnounceHolderEventListener!=null){
            ((TeamAnnounceHolder) viewItem.getTag()).setTeamAnnounceHolderEventListener(teamAnnounceHolderEventListener);
        }
        return viewItem;
    }
}

// Stand-in for the NetEase NIM uikit module, which no registry serves: a row of a team's
// announcement list, showing the announcement's text.
package com.netease.nim.uikit.business.team.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.adapter.TViewHolder;

public class TeamAnnounceHolder extends TViewHolder {

    /** Events of an announcement row; the stand-in's rows raise none. */
    public interface TeamAnnounceHolderEventListener {
    }

    private TextView textView;
    private TeamAnnounceHolderEventListener listener;

    public void setTeamAnnounceHolderEventListener(TeamAnnounceHolderEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected View inflate(Context context, ViewGroup parent) {
        textView = new TextView(context);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    protected void refresh(Object item) {
        textView.setText(String.valueOf(item));
    }
}

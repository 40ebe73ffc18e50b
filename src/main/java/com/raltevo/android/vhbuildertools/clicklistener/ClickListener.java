/*
 * Adapts Android's View click callback to a shared ViewClickHandler, passing along the sourceId
 * fixed at construction and the clicked View, so one handler can tell its listeners apart.
 */
package com.raltevo.android.vhbuildertools.clicklistener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    final ViewClickHandler listener;
    final int sourceId;

    public ClickListener(ViewClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        listener.onViewClicked(sourceId, v);
    }

    /**
     * Click events with a common interface.
     */
    public interface ViewClickHandler {
        void onViewClicked(int id, View view);
    }

}

package com.fenronia.csjt.widget.RecyclerViewCardGallery;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Turns a horizontal RecyclerView into a card gallery: a fling stops with one card centred, and
 * cards shrink a little the further they are from the centre.
 */
public class CardScaleHelper {

    /** Scale of a card one card-width or more away from the centre. */
    private static final float SIDE_SCALE = 0.9f;

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                scaleCards(view);
            }
        });
    }

    private void scaleCards(RecyclerView recyclerView) {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View card = recyclerView.getChildAt(i);
            if (card.getWidth() == 0) {
                continue;
            }
            float cardCenter = (card.getLeft() + card.getRight()) / 2f;
            float fraction = Math.min(1f, Math.abs(cardCenter - center) / card.getWidth());
            float scale = 1f - (1f - SIDE_SCALE) * fraction;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }
}

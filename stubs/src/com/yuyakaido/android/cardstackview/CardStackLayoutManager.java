// Stand-in for the CardStackView library: lays out the adapter's cards as a stack and swipes the top one.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private final float density;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    SwipeAnimationSetting swipeAnimationSetting =
            new SwipeAnimationSetting(Direction.Right, Duration.Normal.duration, new AccelerateInterpolator());
    private int topPosition;
    // Offset of the top card, from a drag or a running animation
    private float dragX;
    private float dragY;
    private ValueAnimator animator;
    private boolean appearPending;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public void setStackFrom(StackFrom stackFrom) {
        // None is the only kind: cards behind sit centred under the top card.
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /** Downward step between stacked cards, in dp. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    /** Share of the width a dragged card must pass to be swiped on release. */
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        // AutomaticAndManual is the only method: swipe() and drags both work.
    }

    public void setOverlayInterpolator(Interpolator interpolator) {
        // Cards here carry no overlay views, so there is nothing to fade.
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Cards behind are added first so the top card is drawn last
        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int behind = position - topPosition;
            float scale = 1f - behind * (1f - scaleInterval);
            view.setScaleX(scale);
            view.setScaleY(scale);
            if (behind == 0) {
                place(view);
            } else {
                view.setTranslationX(0f);
                view.setTranslationY(behind * translationInterval * density);
                view.setRotation(0f);
            }
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        if (appearPending) {
            appearPending = false;
            View top = findViewByPosition(topPosition);
            if (top != null) {
                listener.onCardAppeared(top, topPosition);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        topPosition = position;
        appearPending = true;
        dragX = 0f;
        dragY = 0f;
        requestLayout();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(dx, 0) ? dx : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(0, dy) ? dy : 0;
    }

    /** A released drag swipes the card past the threshold, or puts it back. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || animator != null || (dragX == 0f && dragY == 0f)) {
            return;
        }
        // Only Left or Right is ever picked, and only horizontal travel is tested against the
        // threshold. The real library also swipes Top and Bottom when the vertical drag is larger.
        Direction direction = dragX < 0 ? Direction.Left : Direction.Right;
        if (Math.abs(ratio()) >= swipeThreshold && directions.contains(direction)) {
            swipe(direction);
        } else {
            animateTo(0f, 0f, swipeAnimationSetting.duration, new DecelerateInterpolator(), new Runnable() {
                @Override
                public void run() {
                    listener.onCardCanceled();
                }
            });
        }
    }

    /** Moves the top card off; at the animation's end the next card becomes the top one. */
    void swipe(final Direction direction) {
        final View top = findViewByPosition(topPosition);
        if (top == null || animator != null) {
            return;
        }
        float toX = (direction == Direction.Left ? -1.5f : 1.5f) * getWidth();
        animateTo(toX, dragY, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator, new Runnable() {
            @Override
            public void run() {
                listener.onCardDisappeared(top, topPosition);
                dragX = 0f;
                dragY = 0f;
                topPosition++;
                appearPending = true;
                listener.onCardSwiped(direction);
                requestLayout();
            }
        });
    }

    private boolean drag(int dx, int dy) {
        View top = findViewByPosition(topPosition);
        if (top == null || animator != null) {
            return false;
        }
        dragX -= dx;
        dragY -= dy;
        // Only the top card moves in this stub, and the cards behind keep their layout place until
        // the next layout. The real library also slides and scales them toward their next slot as
        // the drag ratio grows.
        place(top);
        // The real library also reports Top or Bottom here when the drag is mostly vertical.
        listener.onCardDragging(dragX < 0 ? Direction.Left : Direction.Right, Math.abs(ratio()));
        return true;
    }

    private void animateTo(final float toX, final float toY, int duration, Interpolator interpolator, final Runnable end) {
        final float fromX = dragX;
        final float fromY = dragY;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                dragX = fromX + (toX - fromX) * f;
                dragY = fromY + (toY - fromY) * f;
                View top = findViewByPosition(topPosition);
                if (top != null) {
                    place(top);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                end.run();
            }
        });
        animator.start();
    }

    private float ratio() {
        return getWidth() == 0 ? 0f : Math.max(-1f, Math.min(1f, dragX / getWidth()));
    }

    private void place(View top) {
        top.setTranslationX(dragX);
        top.setTranslationY(dragY);
        top.setRotation(maxDegree * ratio());
    }
}

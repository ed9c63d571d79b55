/*
 * Keeps a row of tab views in a container in step with a list of data items, and reuses removed
 * views through a pool. syncViews first grows or shrinks the list of views to match the item
 * count, then binds each item to the view at the same index. Although the class is generic,
 * syncViews casts itself to QMUITabSegment.j_2, the items to QMUITabSegment.i_2 and the views to
 * TabItemView, and it reads selection, mode and text size from the owning QMUITabSegment.
 * recycleViews creates the pool lazily, so views made before the first shrink are always new.
 */
package app.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pools;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class ViewPoolAdapter<T, V extends View> {
    /**
     * Parent view that receives each added view and loses each recycled one.
     */
    public ViewGroup container;
    public List<T> dataItems = new ArrayList<>();
    public Pools.Pool<V> recycledPool;
    /**
     * Views in item order. Index i is bound to dataItems index i.
     */
    public List<V> itemViews = new ArrayList<>();

    public ViewPoolAdapter(ViewGroup viewGroup) {
        container = viewGroup;
    }

    public void syncViews() {
        int itemCount = dataItems.size();
        int childCount = itemViews.size();
        if (childCount > itemCount) {
            // With 2 items and 5 views, the last 3 views are removed from the end.
            recycleViews(childCount - itemCount);
        } else if (childCount < itemCount) {
            View view;
            // With 5 items and 3 views, 2 views are added, each taken from the pool if one is free
            // and built fresh otherwise.
            for (int i = 0; i < itemCount - childCount; i++) {
                if (recycledPool != null) {
                    view = recycledPool.acquire();
                } else {
                    view = null;
                }
                if (view == null) {
                    QMUITabSegment.j_2 adapter = (QMUITabSegment.j_2) this;
                    QMUITabSegment segment = adapter.this$0;
                    view = segment.new TabItemView(segment.getContext());
                }
                container.addView(view);
                itemViews.add((V) view);
            }
        }
        for (int i = 0; i < itemCount; i++) {
            View view = itemViews.get(i);
            T item = dataItems.get(i);
            QMUITabSegment.j_2 adapter = (QMUITabSegment.j_2) this;
            QMUITabSegment.i_2 tab = (QMUITabSegment.i_2) item;
            QMUITabSegment.TabItemView tabView = (QMUITabSegment.TabItemView) view;
            TextView textView = tabView.getTextView();
            QMUITabSegment segment = adapter.this$0;
            // The view at mCurrentSelectedIndex gets the selected typeface and decoration, and
            // every other view gets the unselected style.
            segment.setTextViewTypeface(textView, segment.mCurrentSelectedIndex == i);
            List<View> customViews = tab.d;
            if (customViews != null && customViews.size() > 0) {
                // Tabs holding custom views must not go back into the pool
                tabView.setTag(R.id.qmui_view_can_not_cache_tag, Boolean.TRUE);
                for (View customView : customViews) {
                    // Only views with no parent are added, because a custom view already attached,
                    // such as on an earlier bind of this tab, cannot be added again.
                    if (customView.getParent() == null) {
                        tabView.addView(customView);
                    }
                }
            }
            // In mode 1, the left and right alignment rules are cleared and the text is centred
            // horizontally.
            if (segment.mMode == 1) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                textView.setLayoutParams(layoutParams);
            }
            textView.setText(tab.c);
            textView.setTextSize(0, segment.getTabTextSize(tab));
            tabView.updateDecoration(tab, segment.mCurrentSelectedIndex == i);
            // The tag is set to the position i, and every view shares the segment's single click
            // listener.
            tabView.setTag(Integer.valueOf(i));
            tabView.setOnClickListener(segment.mTabOnClickListener);
        }
        // Asks the container to redraw and lay out again after the views change.
        container.invalidate();
        container.requestLayout();
    }


    /**
     * Returns null when the list is null or the position is outside 0 to size - 1.
     */
    public T getItem(int position) {
        if (dataItems == null) {
            return null;
        }
        if (position >= 0 && position < dataItems.size()) {
            return dataItems.get(position);
        }
        return null;
    }


    /**
     * Removes up to count views from the end of itemViews and stops early when none are left.
     * Every removed view leaves the container, whether or not it was pooled.
     */
    public void recycleViews(int count) {
        while (itemViews.size() > 0 && count > 0) {
            V v = itemViews.remove(itemViews.size() - 1);
            if (recycledPool == null) {
                // The pool holds up to 12 views and is created on the first removal.
                recycledPool = new Pools.SimplePool<>(12);
            }
            // 判断接下来是否需要添加到对象池里
            Object tag = v.getTag(R.id.qmui_view_can_not_cache_tag);
            boolean canNotCache = tag != null && (boolean) tag;
            if (!canNotCache) {
                try {
                    // Release errors are swallowed, so a view that cannot be pooled is still
                    // removed and the loop goes on.
                    recycledPool.release(v);
                } catch (Exception ignored) {
                }
            }
            container.removeView(v);
            count--;
        }
    }
}

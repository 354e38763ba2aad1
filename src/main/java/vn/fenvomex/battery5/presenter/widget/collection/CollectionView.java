package vn.fenvomex.battery5.presenter.widget.collection;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import collection.scroll.LayoutType;

/**
 * The app's list view: a RecyclerView that takes its layout from a LayoutType (grids use the
 * {@code spanCount} attribute, 2 by default) and its items from the app's list adapters.
 */
public class CollectionView extends RecyclerView {
    /** View types below this are the adapters' own empty, load-more and loading rows. */
    private static final int FIRST_ITEM_VIEW_TYPE = 3;

    private final int spanCount;

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollectionView);
        spanCount = a.getInt(R.styleable.CollectionView_spanCount, 2);
        a.recycle();
    }

    public void setupLayout(LayoutType layoutType) {
        setupLayout(layoutType, 0);
    }

    /** Sets the layout manager for the type and scrolls to {@code position}. */
    public void setupLayout(LayoutType layoutType, int position) {
        Context context = getContext();
        LayoutManager layoutManager;
        switch (layoutType) {
            case LINEARLAYOUT_VERTICAL:
                layoutManager = new LinearLayoutManager(context, VERTICAL, false);
                break;
            case LINEARLAYOUT_HORIZONTAL:
                layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
                break;
            case STAGGERED_VERTICAL:
                layoutManager = new StaggeredGridLayoutManager(spanCount, VERTICAL);
                break;
            default:
                GridLayoutManager grid = new GridLayoutManager(context, spanCount,
                        layoutType == LayoutType.GRIDLAYOUT_HORIZONTAL ? HORIZONTAL : VERTICAL, false);
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        Adapter<?> adapter = getAdapter();
                        return adapter != null && adapter.getItemViewType(position) < FIRST_ITEM_VIEW_TYPE
                                ? spanCount : 1;
                    }
                });
                layoutManager = grid;
        }
        setLayoutManager(layoutManager);
        if (position > 0) {
            scrollToPosition(position);
        }
    }

    /** Home's form of {@link #setupLayout(LayoutType, int)}; the item gap is left to the item layouts. */
    public static void setupLayout(CollectionView view, LayoutType layoutType, int position, int spacing) {
        view.setupLayout(layoutType, position);
    }

    public Adapter<?> getBaseAdapter() {
        return getAdapter();
    }

    public void setBaseAdapter(Adapter<?> adapter) {
        setAdapter(adapter);
    }
}

package vn.fenvomex.battery5.presenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.widget.RatingClickListener;
import com.batterycharger.artcharginganimation.themebatteryscreen.R;

/** A row of five stars; {@link #rating} of them show filled. */
public class CustomRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    /** Told of each new rating. */
    public interface OnRatingChangeListener {
        void onRatingChanged(int rating, boolean fromUser);
    }

    public int rating;
    public OnRatingChangeListener ratingChangeListener;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            addView(new ImageView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            getChildAt(i).setOnClickListener(new RatingClickListener(this, i));
        }
        refreshStars();
    }

    public void setRatingChangeListener(OnRatingChangeListener listener) {
        ratingChangeListener = listener;
    }

    /** Shows the first {@link #rating} stars filled and the others empty. */
    public void refreshStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(
                    i < rating ? R.drawable.ic_star_selected : R.drawable.ic_star_unselected);
        }
    }
}

/*
 * Binds a text page made of six title-and-content pairs under a back button, collected into a
 * fifteen-slot array whose root ConstraintLayout is slot 0. Only the back button and the six
 * content views are handed to the parent binding. At construction, dirtyFlags is set to 1 under
 * the lock and a rebind is requested. executeBindings clears it and hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.batterycharger.artcharginganimation.themebatteryscreen.R;

import androidx.databinding.ViewDataBinding;

public final class PolicyContentBinding extends ViewBindingBase {
    public long dirtyFlags;

    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();

    public PolicyContentBinding(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 15, viewIds));
    }

    private PolicyContentBinding(@NonNull View rootView, @NonNull Object[] viewMap) {
        // Content views sit in the even slots 4 to 14. Pair k has its title at slot 2k+1 and its
        // content at slot 2k+2, so pair 3 uses slots 7 and 8.
        super(rootView, (ImageView) viewMap[1], (TextView) viewMap[4], (TextView) viewMap[6],
                (TextView) viewMap[8], (TextView) viewMap[10], (TextView) viewMap[12],
                (TextView) viewMap[14]);
        TextView navTitle = (TextView) viewMap[2];
        TextView title1 = (TextView) viewMap[3];
        TextView title2 = (TextView) viewMap[5];
        TextView title3 = (TextView) viewMap[7];
        TextView title4 = (TextView) viewMap[9];
        TextView title5 = (TextView) viewMap[11];
        TextView title6 = (TextView) viewMap[13];
        this.dirtyFlags = -1L;
        // Slot 0 has no viewIds entry; it is the root, and its tag is cleared here.
        ConstraintLayout constraintLayout = (ConstraintLayout) viewMap[0];
        constraintLayout.setTag(null);
        setRootTag(rootView);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }


    static {
        viewIds.put(R.id.back_btn, 1);
        viewIds.put(R.id.nav_title, 2);
        viewIds.put(R.id.tvTitle1, 3);
        viewIds.put(R.id.tvContent1, 4);
        viewIds.put(R.id.tvTitle2, 5);
        viewIds.put(R.id.tvContent2, 6);
        viewIds.put(R.id.tvTitle3, 7);
        viewIds.put(R.id.tvContent3, 8);
        viewIds.put(R.id.tvTitle4, 9);
        viewIds.put(R.id.tvContent4, 10);
        viewIds.put(R.id.tvTitle5, 11);
        viewIds.put(R.id.tvContent5, 12);
        viewIds.put(R.id.tvTitle6, 13);
        viewIds.put(R.id.tvContent6, 14);
    }

}
